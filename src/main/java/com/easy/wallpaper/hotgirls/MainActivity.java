package com.easy.wallpaper.hotgirls;

import android.app.Activity;
import android.os.Bundle;

import com.easy.wallpaper.hotgirls.common.LoadingImageView;
import com.easy.wallpaper.hotgirls.common.RateDialog;
import com.easy.wallpaper.hotgirls.common.WallpaperDatabase;
import com.easy.wallpaper.hotgirls.common.WallpaperItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Launcher: shows the newest wallpaper and the rate prompt.
 */
public class MainActivity extends Activity {

    /**
     * Page 1 of queryPage holds the newest rows, so item 0 below is the latest wallpaper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caching on disk is what makes the loader report bytes to the progress bar. A second
        // init is ignored by ImageLoader.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());

        WallpaperDatabase database = new WallpaperDatabase(this);
        ArrayList<WallpaperItem> page = database.queryPage(1, database.countImages());
        LoadingImageView imageView = new LoadingImageView(this);
        setContentView(imageView);
        // queryPage gives null for a page past the last row; the view is then left without a
        // picture.
        if (page != null) {
            imageView.setUrl(page.get(0).url);
        }
        // The prompt opens over the content set above, on every start until its preference is
        // stored.
        RateDialog.show(this);
    }
}
