/*
 * Fills ImageWallpaper with 45 rows and checks paging, the liked flag and the favourites query.
 * The ids run 1 to 45 in insert order. queryPage takes a page number from 1 and the total count.
 * The asserts show 20 rows a page ordered by id falling, and a page past the end gives null rather
 * than an empty list.
 */
package com.easy.wallpaper.hotgirls.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDatabaseTest {
    WallpaperDatabase database;

    @Before
    public void insertRows() {
        database = new WallpaperDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase rows = database.getWritableDatabase();
        for (int i = 1; i <= 45; i++) {
            rows.execSQL("INSERT INTO ImageWallpaper (url) VALUES (?)",
                    new Object[]{"file:///wallpaper" + i + ".png"});
        }
        rows.close();
    }

    private static int id(ArrayList<WallpaperItem> list, int index) {
        return list.get(index).id;
    }

    @Test
    public void pagesTwentyNewestFirstAndNullPastTheEnd() {
        assertEquals(45, database.countImages());
        ArrayList<WallpaperItem> first = database.queryPage(1, 45);
        assertEquals(20, first.size());
        assertEquals(45, id(first, 0));
        assertEquals("file:///wallpaper45.png", first.get(0).url);
        // Page 1 holds the twenty ids 45 down to 26.
        assertEquals(26, id(first, 19));
        // Page 3 starts after 40 rows, so it holds ids 5 down to 1, five rows.
        ArrayList<WallpaperItem> last = database.queryPage(3, 45);
        assertEquals(5, last.size());
        assertEquals(1, id(last, 4));
        assertNull(database.queryPage(4, 45));
    }

    @Test
    public void likeAndUnlike() {
        database.setLiked(7, 1);
        assertEquals(1, database.isLiked(7));
        database.setLiked(7, 0);
        assertEquals(0, database.isLiked(7));
        // An id with no row reads as not liked rather than failing.
        assertEquals(0, database.isLiked(999));
    }

    @Test
    public void favouritesAreLikedRowsNewestFirst() {
        database.setLiked(2, 1);
        database.setLiked(30, 1);
        database.setLiked(11, 1);
        // Unliking 11 drops it from the favourites, leaving 30 then 2, newest first.
        database.setLiked(11, 0);
        ArrayList<WallpaperItem> liked = database.queryLiked();
        assertEquals(2, liked.size());
        assertEquals(30, id(liked, 0));
        assertEquals(2, id(liked, 1));
        assertEquals(1, liked.get(0).liked);
        assertEquals(2, database.countLiked());
    }
}
