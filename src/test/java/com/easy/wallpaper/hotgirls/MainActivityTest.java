/*
 * Seeds the wallpaper table with two rows, starts MainActivity through Robolectric, waits for the
 * image loader to finish, then prints and checks what the screen shows. The first row points at a
 * file that is never written and the second at a real 300x200 PNG. A 300x200 drawable on screen
 * therefore proves the activity picked the newer row.
 */
package com.easy.wallpaper.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.easy.wallpaper.hotgirls.common.LoadingImageView;
import com.easy.wallpaper.hotgirls.common.TestImages;
import com.easy.wallpaper.hotgirls.common.WallpaperDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher does and prints what the screen holds; the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsNewestWallpaperAndRatePrompt() throws Exception {
        SQLiteDatabase rows = new WallpaperDatabase(RuntimeEnvironment.getApplication())
                .getWritableDatabase();
        // This file is never created, so had the activity shown the older row the load would fail
        // and no 300x200 picture would appear.
        rows.execSQL("INSERT INTO ImageWallpaper (url) VALUES (?)",
                new Object[]{"file://" + folder.getRoot() + "/older.png"});
        rows.execSQL("INSERT INTO ImageWallpaper (url) VALUES (?)",
                new Object[]{TestImages.png(folder.getRoot(), 300, 200)});
        rows.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView makes the LoadingImageView the first child of the content frame.
        LoadingImageView screen = (LoadingImageView) ((ViewGroup) activity
                .findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the LoadingImageView is its progress bar. The wait ends once the bar is GONE,
        // which LoadingImageViewTest shows happens after success and after failure alike.
        View bar = screen.getChildAt(1);
        TestImages.awaitHidden(bar);

        Drawable picture = screen.getImageView().getDrawable();
        // The prompt comes from RateDialog.show at the end of onCreate, and nothing in this test
        // sets the flag that would suppress it.
        boolean prompt = ShadowDialog.getLatestDialog().isShowing();
        System.out.println("MainActivity shows: picture " + picture.getIntrinsicWidth() + "x"
                + picture.getIntrinsicHeight() + ", progress bar hidden: "
                + (bar.getVisibility() == View.GONE) + ", rate prompt showing: " + prompt);
        assertEquals(300, picture.getIntrinsicWidth());
        assertEquals(200, picture.getIntrinsicHeight());
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(prompt);
    }
}
