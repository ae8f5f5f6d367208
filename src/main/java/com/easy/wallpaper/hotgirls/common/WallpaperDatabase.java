/*
 * Reads and updates the ImageWallpaper table of a SQLite database that SQLiteAssetHelper supplies
 * from the app's assets. Each method opens the database, runs one query or update, maps rows to
 * WallpaperItem objects or reads a count, and closes the database in a finally block, so every
 * call opens it again. Paging uses blocks of 20 rows ordered by descending _id, and queryPage
 * needs the row total from countImages to decide whether a page exists. SQLException is caught and
 * ignored in every method.
 */
package com.easy.wallpaper.hotgirls.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Class for managing database
 *
 */
public class WallpaperDatabase extends SQLiteAssetHelper {

    public WallpaperDatabase(Context context) {
        // SQLiteAssetHelper uses this file name and version number to locate and version the
        // bundled database.
        super(context, "SexyGirl.sqlite", null, 1);
    }

    /**
     * Query the 20 images of the given page, newest first.
     *
     * @param aPage    page number, starting at 1
     * @param totalImg total number of images
     * @return the images, or null if the page starts beyond totalImg
     */
    public ArrayList<WallpaperItem> queryPage(int aPage, int totalImg) {
        ArrayList<WallpaperItem> list = null;
        Cursor cursor = null;
        // The offset is zero-based: page 1 starts at row 0, and page 3 starts at row 40.
        int begin = (aPage - 1) * 20;
        // With totalImg 45, page 3 (begin 40) runs the query and returns 5 rows, while page 4
        // (begin 60) skips it and returns null. Callers must therefore tell null (no such page)
        // apart from an empty list.
        if (begin < totalImg) {
            list = new ArrayList<>();
            SQLiteDatabase database = getReadableDatabase();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // LIMIT begin,20 is SQLite's shorthand for LIMIT 20 OFFSET begin, applied after the
            // descending _id sort.
            String sql = "SELECT * FROM ImageWallpaper ORDER BY _ID DESC LIMIT " + begin
                    + ",20";

            builder.setTables("ImageWallpaper");
            try {
                cursor = database.rawQuery(sql, null);

                if (cursor != null) {
                    // moveToFirst is false for an empty result, which leaves the list empty but
                    // not null.
                    if (cursor.moveToFirst()) {
                        // Columns are looked up by name on every row, so _id, url, liked,
                        // downloaded and type must all exist in the table.
                        int id = cursor.getInt(cursor
                                .getColumnIndex("_id"));
                        String url = cursor.getString(cursor
                                .getColumnIndex("url"));
                        int liked = cursor.getInt(cursor
                                .getColumnIndex("liked"));
                        int downloaded = cursor.getInt(cursor
                                .getColumnIndex("downloaded"));
                        int type = cursor.getInt(cursor
                                .getColumnIndex("type"));
                        WallpaperItem item = new WallpaperItem(id, url, liked,
                                downloaded, type);
                        list.add(item);
                        // get data of the items list
                        while (cursor.moveToNext()) {
                            // Applies the same mapping as for the first row to each remaining row,
                            // in query order.
                            id = cursor.getInt(cursor.getColumnIndex("_id"));
                            url = cursor.getString(cursor
                                    .getColumnIndex("url"));
                            liked = cursor.getInt(cursor
                                    .getColumnIndex("liked"));
                            downloaded = cursor.getInt(cursor
                                    .getColumnIndex("downloaded"));
                            type = cursor
                                    .getInt(cursor.getColumnIndex("type"));
                            item = new WallpaperItem(id, url, liked,
                                    downloaded, type);
                            list.add(item);
                        }
                    }
                }
            } catch (SQLException e) {
            } finally {
                cursor.close();
                // Closing the database here means the next method opens it again through the
                // helper.
                database.close();
            }
        }
        return list;
    }

    /**
     * Query favorite images from SQLite
     */
    public ArrayList<WallpaperItem> queryLiked() {
        Cursor cursor = null;
        // Unlike queryPage, the list is created before the query, so having no liked rows gives an
        // empty list, never null.
        ArrayList<WallpaperItem> list = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Only rows whose liked value is exactly 1 count as favorites, newest _id first, with no
        // paging or limit.
        String sql = "SELECT * FROM ImageWallpaper WHERE liked=1 ORDER BY _ID DESC";
        builder.setTables("ImageWallpaper");
        try {
            cursor = database.rawQuery(sql, null);

            if (cursor != null) {
                // moveToFirst is false when nothing is liked, and the list stays empty.
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String url = cursor.getString(cursor
                            .getColumnIndex("url"));
                    int liked = cursor.getInt(cursor
                            .getColumnIndex("liked"));
                    int downloaded = cursor.getInt(cursor
                            .getColumnIndex("downloaded"));
                    int type = cursor.getInt(cursor
                            .getColumnIndex("type"));
                    WallpaperItem item = new WallpaperItem(id, url, liked,
                            downloaded, type);
                    list.add(item);
                    // get data of the items list
                    while (cursor.moveToNext()) {
                        id = cursor.getInt(cursor.getColumnIndex("_id"));
                        url = cursor.getString(cursor
                                .getColumnIndex("url"));
                        liked = cursor.getInt(cursor
                                .getColumnIndex("liked"));
                        downloaded = cursor.getInt(cursor
                                .getColumnIndex("downloaded"));
                        type = cursor
                                .getInt(cursor.getColumnIndex("type"));
                        item = new WallpaperItem(id, url, liked, downloaded,
                                type);
                        list.add(item);
                    }
                }
            }
        } catch (SQLException e) {
        } finally {
            cursor.close();
            database.close();
        }
        return list;
    }

    /**
     * Set like with state for an image on SqLite
     *
     * @param aID    image id
     * @param aState new liked state
     */
    public void setLiked(int aID, int aState) {
        ContentValues values = null;
        // This is the only method here that needs a writable handle, because it is the only one
        // that changes data.
        SQLiteDatabase database = getWritableDatabase();
        try {
            values = new ContentValues();
            // aState is stored as given. queryLiked and countLiked treat only 1 as liked, so 0 or
            // any other value reads as not liked. The update matches _id through a bound argument,
            // and an unknown id changes no row.
            values.put("liked", aState);
            // update data to database
            database.update("ImageWallpaper", values, "_id = ?",
                    new String[]{String.valueOf(aID)});
        } catch (SQLException e) {
        } finally {
            database.close();
        }
    }

    /**
     * Count images on database
     */
    public int countImages() {
        SQLiteDatabase database = getReadableDatabase();
        // Stays 0 when no cursor is returned.
        int count = 0;
        new SQLiteQueryBuilder().setTables("ImageWallpaper");
        Cursor cursor = null;
        try {
            // Counts by fetching every row and reading the cursor's size; the result fits
            // queryPage's totalImg argument.
            cursor = database.rawQuery("SELECT * FROM ImageWallpaper", null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (SQLException e) {
        } finally {
            cursor.close();
            database.close();
        }
        return count;
    }

    /**
     * Count favorite images on SQLite
     */
    public int countLiked() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;
        int count = 0;
        new SQLiteQueryBuilder().setTables("ImageWallpaper");

        try {
            // Uses the same liked=1 filter as queryLiked, so this count equals the size of that
            // list.
            cursor = database.rawQuery("SELECT * FROM ImageWallpaper WHERE liked=1", null);
            if (cursor != null) {
                count = cursor.getCount();
            }
        } catch (SQLException e) {
        } finally {
            cursor.close();
            database.close();
        }
        return count;
    }

    /**
     * Check state of an image on database
     *
     * @param aID image id
     * @return the liked state, 0 if not found
     */
    public int isLiked(int aID) {
        // This default is returned when no row has the given id.
        int isLiked = 0;
        SQLiteDatabase database = getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        Cursor cursor = null;

        // aID is an int, so the built SQL always compares _id against a number.
        String sql = "SELECT liked FROM ImageWallpaper WHERE _id=" + aID;
        builder.setTables("ImageWallpaper");
        try {
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                // Returns the stored liked value itself, which can be any integer that setLiked
                // wrote, not only 0 or 1.
                isLiked = cursor.getInt(cursor.getColumnIndex("liked"));
            }

        } catch (SQLException e) {
        } finally {
            cursor.close();
            database.close();
        }
        return isLiked;
    }

}
