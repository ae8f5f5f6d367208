/*
 * Holds one ImageWallpaper row as public fields. The database queries return these, the tests read
 * id, url and liked (1 or 0), and MainActivity reads url.
 */
package com.easy.wallpaper.hotgirls.common;

/**
 * One row of the ImageWallpaper table.
 */
public class WallpaperItem {
    public int id;
    public String url;
    public int liked;
    public int downloaded;
    public int type;

    public WallpaperItem(int id, String url, int liked, int downloaded, int type) {
        this.id = id;
        this.url = url;
        this.liked = liked;
        this.downloaded = downloaded;
        this.type = type;
    }
}
