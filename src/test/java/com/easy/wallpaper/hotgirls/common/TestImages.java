package com.easy.wallpaper.hotgirls.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Test helper: a PNG on disk as a file:// url, and a wait for the image loader to finish.
 */
public class TestImages {

    public static String png(File dir, int width, int height) throws IOException {
        File file = new File(dir, width + "x" + height + ".png");
        // Only the size matters; tests read it back from the drawable.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getAbsolutePath();
    }

    public static void awaitHidden(View bar) throws InterruptedException {
        // Up to 500 waits of 20 ms, about 10 seconds; on timeout it returns quietly and the
        // caller's asserts fail.
        for (int i = 0; i < 500 && bar.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            // Runs posted main-thread work, where the loader's callbacks hide the bar.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
