/*
 * Dialog button listener whose click does nothing but dismiss the dialog it is attached to,
 * whichever button calls it.
 */
package common;

import android.content.DialogInterface;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** Cancel of the go-to-page dialog: closes the dialog. */
public class FragmentClickListener implements DialogInterface.OnClickListener {

    public FragmentClickListener(int kind, SalavatlarFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
