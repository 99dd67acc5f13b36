/*
 * Hosts a preference screen built from R.xml.ayarlar in place of the activity's content, and
 * offers static readers that other classes call for the stored list values. ListPreference stores
 * its choice as a string, so read parses it to an int. The screen and the readers share the
 * default preferences file through PrefNames.
 */
package uyg.fetvalarfree.activty;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import common.PrefNames;

import uyg.fetvalarfree.com.R;

/** The settings screen: layout, font and theme mode of the salavat pages and "gezinme". */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace rather than add, so a recreated activity swaps the fragment instead of stacking
        // a second one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.ayarlar, rootKey);
        }
    }

    /** Reads the list settings as ints; the defaults are those of res/xml/ayarlar.xml. */
    public static class Prefs {

        public static int getLayoutMode(Context context) {
            return read(context, "duzen", "0");
        }

        public static int getFontMode(Context context) {
            // The default 1 becomes a text size of 18 in SalavatPagerAdapter.
            return read(context, "yazi", "1");
        }

        public static int getThemeMode(Context context) {
            return read(context, "tema", "0");
        }

        private static int read(Context context, String key, String defaultValue) {
            return Integer.parseInt(context.getSharedPreferences(PrefNames.defaultName(context), Context.MODE_PRIVATE).getString(key, defaultValue));
        }
    }
}
