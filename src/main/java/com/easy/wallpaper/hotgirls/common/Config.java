/*
 * Holds shared settings as public static fields that are not final, so any code can reassign them
 * at run time.
 */
package com.easy.wallpaper.hotgirls.common;

/**
 * Class for some const or variant
 *
 */
public class Config {
    public static String idKey = "id";
    public static String folderPath = "/BeautifulGirls";
    public static String sharePath = "/girl_share2.jpg";
    public static String cropFileName = "girl_crop2.jpg";
    public static int defaultValue = 0;
}
