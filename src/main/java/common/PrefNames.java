/*
 * Gives every reader and writer in the app the same preferences file name, derived from the
 * package name.
 */
package common;

import android.content.Context;

public class PrefNames {

    /** The default preferences file, where the settings screen stores its values. */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
