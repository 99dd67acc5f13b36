package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Builds an AppDialog with the title, the view and the two buttons of params. */
public class DialogBuilder {

    public DialogParams params = new DialogParams();
    private final Context context;
    private final int theme;
    private View view;

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public void setView(View view) {
        this.view = view;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, theme);
        dialog.setTitle(params.title);
        dialog.setView(view);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        return dialog;
    }
}
