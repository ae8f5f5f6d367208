/*
 * Gathers drawable resource IDs from the generated R class into named int constants for the rotate
 * icons, the crop button states, the autocrop indicator and the crop edge images.
 */
package eu.janmuller.android.simplecropimage;

public final class DrawableResources {

    /**
     * Each value equals the matching R.drawable field, so it follows whatever IDs the build
     * generates.
     */
    public static final int ic_rotate_left = R.drawable.ic_rotate_left;
    public static final int ic_rotate_right = R.drawable.ic_rotate_right;
    public static final int btn_crop_operator = R.drawable.btn_crop_operator;
    public static final int btn_crop_pressed = R.drawable.btn_crop_pressed;
    public static final int indicator_autocrop = R.drawable.indicator_autocrop;
    public static final int camera_crop_height = R.drawable.camera_crop_height;
    public static final int camera_crop_width = R.drawable.camera_crop_width;
    public static final int selector_crop_button = R.drawable.selector_crop_button;
}
