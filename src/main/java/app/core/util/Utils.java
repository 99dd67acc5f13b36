/*
 * Small helpers for the main screen: one wraps text in a share chooser, and the other reads the
 * saved page index.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import common.PrefNames;

public class Utils {

    /** Sends the text as text/plain through a chooser titled title. */
    public static void shareApp(Activity activity, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** The salavat page that the user saw last, as SalavatPageListener saves it. */
    public int currentPage(Context context) {
        // Reads the int key sayfa from the default preferences file; returns 0, the first page,
        // when nothing has been saved yet.
        return context.getSharedPreferences(PrefNames.defaultName(context), Context.MODE_PRIVATE).getInt("sayfa", 0);
    }
}
