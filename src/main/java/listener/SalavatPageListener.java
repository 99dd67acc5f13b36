/*
 * Runs on every page change of the static pager: it rewrites the shared counter view and stores
 * the position under sayfa, where Utils.currentPage reads it on the next load.
 */
package listener;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import common.PrefNames;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** Shows "n / total" and saves the page that the user turned to. */
public class SalavatPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final SalavatlarFragment fragment;

    public SalavatPageListener(SalavatlarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from 0 while the counter counts from 1, so position 2 of three entries
        // shows 3 / 3.
        SalavatlarFragment.totalView.setText((position + 1) + " / " + fragment.entries.size());
        SalavatlarFragment.hostActivity.getSharedPreferences(PrefNames.defaultName(SalavatlarFragment.hostActivity), Context.MODE_PRIVATE)
                .edit().putInt("sayfa", position).apply();
    }
}
