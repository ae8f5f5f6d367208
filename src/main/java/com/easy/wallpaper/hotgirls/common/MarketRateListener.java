/*
 * Click handler for a rating prompt. It opens a store details page through a market: URI, and
 * then, whether or not an app could handle that URI, sets the "dontshowagain" preference and
 * dismisses the dialog. It writes the same preference key as DontShowAgainListener, so either
 * button stores the same flag.
 */
package com.easy.wallpaper.hotgirls.common;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class MarketRateListener implements View.OnClickListener {
    final Context context;
    final Dialog dialog;
    final SharedPreferences.Editor editor;

    MarketRateListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.beautiful.girls.wallpaper")));
        } catch (ActivityNotFoundException e) {
            // No store app: the prompt is still stopped and closed.
        }
        // A null editor skips only the preference write, so the dialog still closes.
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }
        this.dialog.dismiss();
    }
}
