/*
 * Only afterTextChanged acts: after every edit it sets the dialog's positive button from the
 * field's length. It works with DialogShowListener, which turns the button off when the dialog
 * appears.
 */
package listener;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

/** OK is on only while the page field is not empty. */
public class PageInputWatcher implements TextWatcher {

    private final AlertDialog dialog;

    public PageInputWatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Typing 2 turns OK on and deleting it turns OK off again; any non-empty text counts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(text.length() > 0);
    }
}
