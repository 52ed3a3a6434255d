/*
 * Dialog button handler that cancels the dialog it belongs to, so any cancel listener set on that
 * dialog runs as well.
 */
package com.obvinix.decoration.mod;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final InstallActivity installActivity;
    DialogCancelListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
