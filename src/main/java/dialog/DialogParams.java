package dialog;

import android.content.DialogInterface;

/** What DialogBuilder puts on the dialog. */
public class DialogParams {

    public String title, positiveText, negativeText;
    public DialogInterface.OnClickListener positiveListener, negativeListener;
}
