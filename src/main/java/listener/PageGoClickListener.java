/*
 * Takes the typed text of the auto-complete field and moves the static pager to that number minus
 * one.
 */
package listener;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** OK of the go-to-page dialog: moves the pager to the typed page, counted from 1. */
public class PageGoClickListener implements DialogInterface.OnClickListener {

    private final AppCompatAutoCompleteTextView page;

    public PageGoClickListener(AppCompatAutoCompleteTextView page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Typing 2 selects item 1, the second entry; PageInputWatcher keeps OK off while the field
        // is empty.
        SalavatlarFragment.pager.setCurrentItem(Integer.parseInt(page.getText().toString()) - 1);
    }
}
