/*
 * Stacks a zoomable image view and a horizontal progress bar in one RelativeLayout and loads
 * images into them through Universal Image Loader. setUrl passes the URL, the current display
 * options and two listeners to the shared ImageLoader. LoadingListener resets and shows the bar
 * when a load starts and hides it when the load completes or fails, while ProgressListener moves
 * the bar as data arrives. Both listeners reach the bar through the protected progressBar field,
 * so the bar must exist before any load starts; the constructor ensures this by calling initViews.
 */
package com.easy.wallpaper.hotgirls.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Zoomable image view with a horizontal progress bar shown while the image loads.
 */
public class LoadingImageView extends RelativeLayout {

    protected ZoomImageView imageView;
    protected ProgressBar progressBar;
    protected Context context;
    /**
     * Left null until setOption is called, and a change only affects loads started afterwards.
     */
    DisplayImageOptions option;

    public LoadingImageView(Context context) {
        super(context);
        this.context = context;
        // Children are created in the constructor so getImageView and setUrl never see a null
        // image view.
        initViews();
    }

    protected void initViews() {
        imageView = new ZoomImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // The image view is added first so the progress bar, added later, draws on top of it.
        addView(imageView);

        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        // Margins are raw pixels, not density-independent units.
        layoutParams.setMargins(30, 0, 30, 0);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setIndeterminate(false);
        // A maximum of 100 matches the percentage that ProgressListener computes.
        progressBar.setMax(100);
        addView(progressBar);
    }

    public ZoomImageView getImageView() {
        return imageView;
    }

    public void setOption(DisplayImageOptions option) {
        this.option = option;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /**
     * Starts the load through ImageLoader with the current option; the listeners show, update and
     * hide the progress bar.
     */
    public void setUrl(String url) {
        ImageLoader.getInstance().displayImage(url, imageView, option,
                new LoadingListener(this), new ProgressListener(this));
    }
}
