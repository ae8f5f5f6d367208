/*
 * Click handler that stores the "dontshowagain" preference as true through the given editor and
 * then closes the dialog.
 */
package com.easy.wallpaper.hotgirls.common;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DontShowAgainListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    DontShowAgainListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null editor skips only the preference write; the dialog is still dismissed.
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is stored before the dialog goes away.
            this.editor.commit();
        }
        this.dialog.dismiss();
    }
}
