/*
 * Builds a market details URI from the running app's package name, so it always points to this
 * app.
 */
package app.core.listener;

import android.app.Activity;

/** Opens the app's page in the store app. */
public class RateClickListener extends LinkClickListener {

    public RateClickListener(Activity activity) {
        super(activity, "market://details?id=" + activity.getPackageName());
    }
}
