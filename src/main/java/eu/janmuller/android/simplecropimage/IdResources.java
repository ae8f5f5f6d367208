/*
 * Copies five view IDs from the generated R.id into constants, so callers can use them without R.
 */
package eu.janmuller.android.simplecropimage;

public final class IdResources {

    public static final int discard = R.id.discard;
    public static final int image = R.id.image;
    public static final int rotateLeft = R.id.rotateLeft;
    public static final int rotateRight = R.id.rotateRight;
    public static final int save = R.id.save;
}
