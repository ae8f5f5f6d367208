/*
 * Each test starts MainActivity, whose onCreate shows the prompt once. It then clicks prompt
 * buttons and reads the "dontshowagain" preference and the number of dialogs shown. A show
 * suppressed by the flag adds no dialog, so an unchanged count after RateDialog.show means it
 * returned early.
 */
package com.easy.wallpaper.hotgirls.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.easy.wallpaper.hotgirls.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    MainActivity activity;

    @Before
    public void start() {
        // The app's start shows the prompt.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks button 1 (Rate), 2 (Later) or 3 (No thanks) of the latest prompt.
     */
    private Dialog click(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
                .getChildAt(button).performClick();
        // Every button closes the prompt, whatever else it does.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    private boolean dontShowAgain() {
        return PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("dontshowagain", false);
    }

    @Test
    public void rateOpensStoreAndStopsPrompt() {
        click(1);
        assertEquals("market://details?id=com.beautiful.girls.wallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(dontShowAgain());
        RateDialog.show(activity);
        // Only the dialog from onCreate counts, because the second show returned on the flag.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateWithoutStoreStillStopsPrompt() {
        // With checkActivities on, Robolectric makes startActivity throw when nothing handles the
        // intent, as on a device without a store. The flag must still end up saved.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(1);
        assertTrue(dontShowAgain());
    }

    @Test
    public void laterComesBackAndNoThanksStopsPrompt() {
        click(2);
        assertFalse(dontShowAgain());
        RateDialog.show(activity);
        // Later left the flag unset, so this call showed a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        click(3);
        assertTrue(dontShowAgain());
        RateDialog.show(activity);
        // Still two, because No thanks stored the flag before this call.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
