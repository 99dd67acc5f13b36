/*
 * Hands LinkClickListener a fixed Facebook profile address, which is opened on each click.
 */
package app.core.listener;

import android.app.Activity;

/** Opens the maker's Facebook page; ornek.hesap is a placeholder account. */
public class FacebookClickListener extends LinkClickListener {

    public FacebookClickListener(Activity activity) {
        super(activity, "https://www.facebook.com/ornek.hesap");
    }
}
