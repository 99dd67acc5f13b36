/*
 * Uses the same package-name target as RateClickListener, but as an https store address that a
 * browser can open too.
 */
package app.core.listener;

import android.app.Activity;

/** Opens the app's store page on the web. */
public class StoreClickListener extends LinkClickListener {

    public StoreClickListener(Activity activity) {
        super(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }
}
