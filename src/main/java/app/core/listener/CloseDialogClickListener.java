/*
 * Dismisses the activity's infoDialog on click; the field is read at click time, so it must
 * already hold the dialog.
 */
package app.core.listener;

import android.view.View;

import uyg.fetvalarfree.com.MainActivity;

/** Closes the about dialog. */
public class CloseDialogClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public CloseDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.infoDialog.dismiss();
    }
}
