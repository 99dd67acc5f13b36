/*
 * Robolectric tests that launch the main activity with its bundled database and drive the salavat
 * pager, menus, drawer, dialogs and settings. Most state is reached through SalavatlarFragment's
 * static pager and totalView, so each launch clears totalView and waits until the load writes it.
 * Helpers then idle the main looper, find the visible page by its position, fire drawer items and
 * unwrap share choosers. The controller field lets a test pause and resume the activity so that it
 * reads changed preferences.
 */
package uyg.fetvalarfree.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static uyg.fetvalarfree.fragment.SalavatlarFragment.pager;
import static uyg.fetvalarfree.fragment.SalavatlarFragment.totalView;

import android.content.Intent;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.preference.ListPreference;

import com.google.android.material.navigation.NavigationView;

import common.PrefNames;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import uyg.fetvalarfree.activty.SettingsActivity;
import uyg.fetvalarfree.fragment.SalavatlarFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set before launch; one test swaps in NoAssetsActivity to start without a bundled database.
     */
    Class<? extends MainActivity> type = MainActivity.class;
    ActivityController<? extends MainActivity> controller;
    MainActivity activity;
    SalavatlarFragment fragment;

    // Launches the app and waits until the salavat pages are loaded.
    void launch() throws InterruptedException {
        // The static view survives the previous launch, so it is cleared to tell when this launch
        // has written the counter.
        SalavatlarFragment.totalView = null;
        controller = Robolectric.buildActivity(type).setup();
        activity = controller.get();
        // Polls up to 500 times, about 5 s in all, idling the main looper each time so the
        // finished load can post its result.
        for (int i = 0; i < 500 && (totalView == null || totalView.length() == 0); i++) {
            Thread.sleep(10);
            idle(0);
        }
        // The salavat fragment is the primary fragment inside the primary navigation host
        // fragment.
        fragment = (SalavatlarFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The text of the page that the pager is on.
    TextView shownPage() {
        // Lets a page change finish scrolling first.
        idle(1000);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, one pager width each, so the page at index 2 starts at 2 ×
            // width.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (TextView) ((ScrollView) pager.getChildAt(i)).getChildAt(0);
            }
        }
        return null;
    }

    void drawer(int id) {
        // Runs the drawer menu item as if it were tapped, through the navigation view's item
        // listener.
        activity.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(id, 0);
    }

    String sentText() {
        // Share intents are wrapped in a chooser, and the text sits in the intent stored under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    boolean press(int keyCode) {
        // Returns whether a listener consumed the key.
        return fragment.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void startShowsTheFirstSalavatWithTheDrawerOpenOnce() throws Exception {
        launch();
        assertEquals("Salavatlar", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The bundled database holds three entries, and the first is shown.
        assertEquals("1 / 3", totalView.getText().toString());
        assertTrue(shownPage().getText().toString().startsWith("KAYNAK:\nDelâilü'l-Hayrât\n\nKONU:\nSalavât-ı Tefriciyye"));

        // A second launch in the same test keeps the preferences of the first, so the drawer no
        // longer opens by itself.
        launch();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    // Its copy of the database fails: the assets hold none.
    public static class NoAssetsActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // An empty AssetManager, so opening the database asset throws and nothing is copied.
            return new AssetManager();
        }
    }

    @Test
    public void databaseIsCopiedUntilTheMarkerIsStored() throws Exception {
        type = NoAssetsActivity.class;
        launch();
        // No entries load, so the counter counts the page from 1 over a total of 0.
        assertEquals("1 / 0", totalView.getText().toString());
        // The marker under prefsName stays unset after the failed copy.
        assertNull(activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).getString(activity.prefsName, null));
        shadowOf(activity).clickMenuItem(R.id.menu_paylas);
        // With no entry to send, sharing starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type = MainActivity.class;
        launch();
        // A successful copy stores the marker value under the same key.
        assertEquals("200", activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).getString(activity.prefsName, null));
        File database = activity.getDatabasePath("salavat.db");
        assertTrue(database.delete());

        // With the marker stored, the next launch does not copy again, so the deleted file stays
        // gone.
        launch();
        assertFalse(database.exists());
    }

    @Test
    public void pagesFollowIdOrderWithBlankFieldsAsDash() throws Exception {
        launch();
        pager.setCurrentItem(2);
        // The third entry's empty source is shown as a dash.
        assertTrue(shownPage().getText().toString().startsWith("KAYNAK:\n-\n\nKONU:\nSalavât-ı Kâmile"));
        assertEquals("3 / 3", totalView.getText().toString());
    }

    @Test
    public void shareSendsTheShownEntry() throws Exception {
        launch();
        pager.setCurrentItem(2);
        shadowOf(activity).clickMenuItem(R.id.menu_paylas);
        // The shared text numbers the entry from 1 and puts the source on the KAYNAK line itself.
        assertTrue(sentText().startsWith("\n[Salavât-ı Şerife : 3]\n\nKAYNAK:-\n\nKONU:\nSalavât-ı Kâmile\n\nSALAVAT:\n"));
    }

    @Test
    public void goToPageTakesOnlyATypedNumber() throws Exception {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menu_sayfa);
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // OK starts disabled and turns on once a number is typed; page 2 is index 1.
        assertFalse(ok.isEnabled());
        TextView page = dialog.findViewById(R.id.auto_page);
        page.setText("2");
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle(0);
        assertTrue(shownPage().getText().toString().startsWith("KAYNAK:\nKasîde-i Bürde"));
    }

    @Test
    public void changedSettingsRedrawThePageTheUserWasOn() throws Exception {
        launch();
        pager.setCurrentItem(1);
        // The default font mode 1 gives 14 + 4 × 1 = 18.
        assertEquals(18f, shownPage().getTextSize(), 0);
        activity.getSharedPreferences(PrefNames.defaultName(activity), Context.MODE_PRIVATE).edit().putString("yazi", "2").commit();
        // Pausing and resuming makes the activity read the settings again and redraw; font mode 2
        // gives 22 on the same page.
        controller.pause().resume();
        idle(100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(22f, shownPage().getTextSize(), 0);
    }

    @Test
    public void volumeKeysTurnPagesOnlyWhileGezinmeIsOn() throws Exception {
        launch();
        // From page 0: down, down, up ends on page 1.
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(1, pager.getCurrentItem());
        // Keys other than the volume keys are not consumed.
        assertFalse(press(KeyEvent.KEYCODE_BACK));

        activity.getSharedPreferences(PrefNames.defaultName(activity), Context.MODE_PRIVATE).edit().putBoolean("gezinme", false).commit();
        controller.pause().resume();
        // With gezinme off after a resume, volume keys are not consumed and the page stays.
        assertFalse(press(KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void settingsOpenFromTheDrawerAndAreReadBack() throws Exception {
        launch();
        drawer(R.id.nav_set);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SettingsActivity.SettingsFragment screen = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Setting a ListPreference value stores it as a string, and Prefs reads it back as an int.
        screen.<ListPreference>findPreference("yazi").setValue("2");
        screen.<ListPreference>findPreference("tema").setValue("1");
        assertEquals(2, SettingsActivity.Prefs.getFontMode(settings));
        assertEquals(1, SettingsActivity.Prefs.getThemeMode(settings));
    }

    @Test
    public void aboutDialogShowsTheVersionAndItsLinks() throws Exception {
        launch();
        drawer(R.id.nav_info);
        assertEquals("Version 1.0", activity.infoDialog.<TextView>findViewById(R.id.txt_version).getText().toString());
        int[] links = {R.id.img_yildiz, R.id.img_plus, R.id.img_facebook, R.id.img_inst, R.id.img_store};
        String[] starts = {"market://details?id=", "market://search?q=pub:", "https://www.facebook.com/",
                "https://www.instagram.com/", "https://play.google.com/store/apps/details?id="};
        // Each icon in turn must open an ACTION_VIEW intent whose link starts with the matching
        // prefix.
        for (int i = 0; i < links.length; i++) {
            activity.infoDialog.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith(starts[i]));
        }
        activity.infoDialog.findViewById(R.id.close_button).performClick();
        // The close button dismisses the dialog.
        assertFalse(activity.infoDialog.isShowing());
    }

    @Test
    public void shareAppSendsTheStoreLink() throws Exception {
        launch();
        drawer(R.id.nav_share);
        // The shared text ends with the store link built from the package name.
        assertTrue(sentText().endsWith("https://play.google.com/store/apps/details?id=uyg.fetvalarfree.com"));
    }

    @Test
    public void backClosesAnOpenDrawer() throws Exception {
        launch();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // The drawer slides as it is drawn.
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 20 ms give the close animation a full second.
            idle(20);
            activity.getWindow().getDecorView().draw(new Canvas());
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
