/*
 * Image loader callbacks that drive the owner's progress bar. The bar is reset to 0 and shown when
 * a load starts, and hidden when the load finishes or fails.
 */
package com.easy.wallpaper.hotgirls.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LoadingListener extends SimpleImageLoadingListener {
    final LoadingImageView owner;

    LoadingListener(LoadingImageView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The bar is reset before it is shown so a reused view does not briefly show the previous
        // load's progress.
        this.owner.progressBar.setProgress(0);
        this.owner.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.owner.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.owner.progressBar.setVisibility(View.GONE);
    }
}
