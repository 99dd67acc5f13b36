/*
 * Runs on show, because that is when the AlertDialog's buttons exist; PageInputWatcher turns the
 * button on again later.
 */
package listener;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** OK stays off until a page number is typed. */
public class DialogShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }
}
