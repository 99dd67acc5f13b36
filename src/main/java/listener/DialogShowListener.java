package listener;

import android.content.DialogInterface;

import dialog.AppDialog;

/** OK stays off until a page number is typed. */
public class DialogShowListener implements DialogInterface.OnShowListener {

    private final AppDialog dialog;

    public DialogShowListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
    }
}
