/*
 * Hands LinkClickListener a market search by publisher name, which is opened on click.
 */
package app.core.listener;

import android.app.Activity;

/** Opens the maker's apps in the store app. */
public class OtherAppsClickListener extends LinkClickListener {

    public OtherAppsClickListener(Activity activity) {
        super(activity, "market://search?q=pub:Örnek Yazılım");
    }
}
