/*
 * Loads in three steps. The progress view is shown on the main thread, loadEntries runs in the
 * background, and back on the main thread the progress view is hidden and the pager gets a new
 * adapter at the saved page.
 */
package task;

import android.os.AsyncTask;
import android.view.View;

import runnable.PageRunnable;

import uyg.fetvalarfree.com.MainActivity;
import uyg.fetvalarfree.fragment.SalavatlarFragment;

/** Loads the entries off the main thread, then fills the pager and goes to the saved page. */
public class FragmentTask extends AsyncTask<Void, Void, Void> {

    private final SalavatlarFragment fragment;
    private final int kind;

    public FragmentTask(SalavatlarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPreExecute() {
        fragment.headerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public Void doInBackground(Void... params) {
        // A database that can't be opened leaves the entries as they were.
        try {
            SalavatlarFragment.loadEntries(fragment);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        fragment.headerProgress.setVisibility(View.GONE);
        new PageRunnable(MainActivity.utils.currentPage(SalavatlarFragment.hostActivity), kind, fragment).run();
        // Written here because the page listener reports only a change of page, and restoring the
        // same page fires none; with no entries this reads 1 / 0.
        SalavatlarFragment.totalView.setText((SalavatlarFragment.pager.getCurrentItem() + 1) + " / " + fragment.entries.size());
    }
}
