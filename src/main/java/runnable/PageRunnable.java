/*
 * A new adapter makes the pager rebuild every page with the settings the fragment now holds; the
 * page is set only afterwards, so that it applies to the new adapter.
 */
package runnable;

import data.SalavatPagerAdapter;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** Draws the pages again with the current settings and goes to the given page. */
public class PageRunnable implements Runnable {

    private final int page;
    private final SalavatlarFragment fragment;

    public PageRunnable(int page, int kind, SalavatlarFragment fragment) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SalavatlarFragment.pager.setAdapter(new SalavatPagerAdapter(fragment));
        SalavatlarFragment.pager.setCurrentItem(page);
    }
}
