/*
 * Builds the rate prompt in code as a vertical layout with a message and three buttons, each wired
 * to a listener that is given the dialog. RateDialogTest shows what the buttons do. Rate opens the
 * store page and No thanks both leave "dontshowagain" set, so later calls return at once. Later
 * only closes the dialog, so the prompt comes back on the next call.
 */
package com.easy.wallpaper.hotgirls.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rate prompt: shows a dialog with Rate, Later and No thanks buttons until "dontshowagain" is
 * stored in the app's preferences.
 */
public class RateDialog {

    public static void show(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returning here means no dialog is built at all once the flag is stored.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // One editor is shared by the Rate and No thanks listeners, which both write through it.
        SharedPreferences.Editor editor = prefs.edit();
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText("If you like these wallpapers, please take a moment to rate the app.");
        layout.addView(text);
        // Button order matters: RateDialogTest clicks layout children 1, 2 and 3, with the message
        // text at index 0.
        addButton(layout, "Rate", new MarketRateListener(context, editor, dialog));
        addButton(layout, "Later", new DismissListener(dialog));
        addButton(layout, "No thanks", new DontShowAgainListener(editor, dialog));
        dialog.setContentView(layout);
        dialog.show();
    }

    private static void addButton(LinearLayout layout, String label, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        layout.addView(button);
    }
}
