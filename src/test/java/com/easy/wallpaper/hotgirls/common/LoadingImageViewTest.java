/*
 * Drives LoadingImageView through one good and one missing file url and checks the progress bar
 * each time. Right after setUrl the bar is visible at 0. When the load ends the bar is GONE, at
 * 100 after success and at 0 after failure.
 */
package com.easy.wallpaper.hotgirls.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.easy.wallpaper.hotgirls.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void barShowsLoadAndHidesOnSuccessAndFailure() throws Exception {
        // The app's start initialises the image loader.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A separate view from the one MainActivity shows, so only these two loads touch its bar.
        LoadingImageView view = new LoadingImageView(activity);

        view.setUrl(TestImages.png(folder.getRoot(), 60, 40));
        assertEquals(0, view.progressBar.getProgress());
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        TestImages.awaitHidden(view.progressBar);
        assertEquals(100, view.progressBar.getProgress());
        assertEquals(60, view.getImageView().getDrawable().getIntrinsicWidth());

        // The same view is reused, so the bar must turn visible again even though the first load
        // hid it.
        view.setUrl("file://" + folder.getRoot() + "/missing.png");
        assertEquals(View.VISIBLE, view.progressBar.getVisibility());
        TestImages.awaitHidden(view.progressBar);
        assertEquals(View.GONE, view.progressBar.getVisibility());
        assertEquals(0, view.progressBar.getProgress());
    }
}
