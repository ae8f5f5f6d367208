/*
 * Click handler that closes the dialog given at construction, whatever view was clicked.
 */
package com.easy.wallpaper.hotgirls.common;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {
    final Dialog dialog;

    DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
