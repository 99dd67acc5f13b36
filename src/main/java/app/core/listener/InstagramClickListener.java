/*
 * Hands LinkClickListener a fixed Instagram profile address, which is opened on each click.
 */
package app.core.listener;

import android.app.Activity;

/** Opens the maker's Instagram page; ornek.hesap is a placeholder account. */
public class InstagramClickListener extends LinkClickListener {

    public InstagramClickListener(Activity activity) {
        super(activity, "https://www.instagram.com/ornek.hesap");
    }
}
