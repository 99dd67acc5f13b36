/*
 * Keeps one link, fixed at construction, and on every click parses it into a URI and starts an
 * ACTION_VIEW intent from the activity; subclasses only pass their link to this constructor.
 */
package app.core.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a link in the app that handles it: the store app or a browser. */
class LinkClickListener implements View.OnClickListener {

    private final Activity activity;
    private final String link;

    LinkClickListener(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
