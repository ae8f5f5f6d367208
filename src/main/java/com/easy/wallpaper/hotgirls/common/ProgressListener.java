/*
 * Converts the loader's current and total counts into the 0 to 100 range of the owner's progress
 * bar.
 */
package com.easy.wallpaper.hotgirls.common;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ProgressListener implements ImageLoadingProgressListener {
    final LoadingImageView owner;

    ProgressListener(LoadingImageView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math avoids integer division, which would give 0 until the last chunk; for
        // example, 30000 of 120000 gives 25.
        this.owner.progressBar.setProgress(Math.round(100.0F * current / total));
    }
}
