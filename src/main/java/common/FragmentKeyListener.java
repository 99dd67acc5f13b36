/*
 * Moves the shared static pager one page per volume key press while the fragment's browsingEnabled
 * flag is on, and passes every other key on by returning false.
 */
package common;

import android.view.KeyEvent;
import android.view.View;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** Volume down turns to the next page and volume up to the previous one while gezinme is on. */
public class FragmentKeyListener implements View.OnKeyListener {

    private final SalavatlarFragment fragment;

    public FragmentKeyListener(int kind, SalavatlarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (!fragment.browsingEnabled || (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP)) {
            return false;
        }
        // Both the down and the up event are consumed, but only the down moves the pager, so one
        // press turns one page and the volume stays unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int step = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1 : -1;
            // From page 0, the keys down, down, up end on page 1.
            SalavatlarFragment.pager.setCurrentItem(SalavatlarFragment.pager.getCurrentItem() + step);
        }
        return true;
    }
}
