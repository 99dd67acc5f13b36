/*
 * Loads the rows of a SQLite table named data into a list of SalavatEntry objects and shows them
 * page by page in a ViewPager, with options-menu actions to share the current entry as text or
 * jump to a page number. onCreateView reads layout, font, theme and browsing settings, builds the
 * page-number list for the jump dialog and starts a FragmentTask. onResume re-reads the same
 * settings, compares them with the copies saved earlier and, on any change, returns the pager to
 * the stored page and posts a PageRunnable 100 ms later. Several fields are static, so every
 * instance shares them and each onCreateView overwrites them.
 */
package uyg.fetvalarfree.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.db.DbHelper;
import app.core.util.Utils;

import common.FragmentClickListener;
import common.FragmentKeyListener;
import common.PrefNames;

import data.PageAdapter;
import data.PageItem;
import data.SalavatEntry;

import java.util.ArrayList;

import listener.DialogShowListener;
import listener.PageGoClickListener;
import listener.PageInputWatcher;
import listener.SalavatPageListener;

import runnable.PageRunnable;

import task.FragmentTask;

import uyg.fetvalarfree.activty.SettingsActivity;
import uyg.fetvalarfree.com.MainActivity;
import uyg.fetvalarfree.com.R;

@SuppressLint({"NewApi", "InflateParams"})
public class SalavatlarFragment extends Fragment {

    public RelativeLayout headerProgress;
    public PageAdapter pageAdapter;
    public long currentId = 0;
    // Static and reassigned in every onCreateView, so these point at the views of whichever
    // instance was created last.
    public static ViewPager pager;
    public static TextView totalView;
    public static int themeMode, fontMode;
    // Copies of the settings as last seen; onResume compares fresh values against them to decide
    // whether the page must be reloaded.
    public int savedLayoutMode, savedFontMode, savedThemeMode;
    public static FragmentActivity hostActivity;
    public boolean browsingEnabled = true;
    // Replaced as a whole by loadEntries; share reads it by pager position, so item i must match
    // page i.
    public ArrayList entries = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hadis_layout, container, false);
        // Enables the options menu for this fragment
        setHasOptionsMenu(true);
        hostActivity = getActivity();
        // Page numbers offered in the jump-to-page dialog
        ArrayList pageList = new ArrayList();
        // Builds 199 items numbered as text from one: i = 0 gives "1" and i = 198 gives "199".
        for (int i = 0; i < 199; i++) {
            PageItem pageItem = new PageItem();
            pageItem.number = String.valueOf(i + 1);
            pageList.add(pageItem);
        }

        pageAdapter = new PageAdapter(hostActivity, pageList);
        headerProgress = view.findViewById(R.id.header_prog);
        totalView = view.findViewById(R.id.txt_toplam);
        pager = view.findViewById(R.id.pager);
        savedLayoutMode = SettingsActivity.Prefs.getLayoutMode(getActivity());
        fontMode = SettingsActivity.Prefs.getFontMode(getActivity());
        savedFontMode = fontMode;
        themeMode = SettingsActivity.Prefs.getThemeMode(getActivity());
        savedThemeMode = themeMode;
        // A missing "gezinme" key counts as true.
        browsingEnabled = getActivity().getSharedPreferences(PrefNames.defaultName(getActivity()), Context.MODE_PRIVATE).getBoolean("gezinme", true);

        // Started only after the views and settings fields above are assigned.
        new FragmentTask(this, 2).execute();

        // Registers the page change listener on the pager
        pager.addOnPageChangeListener(new SalavatPageListener(this));

        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this fragment's menu items.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int ipos;
        String text, totalText;
        AlertDialog.Builder builder;
        View dialogView;
        AlertDialog dialog;
        AppCompatAutoCompleteTextView page;
        switch (item.getItemId()) {
            case R.id.menu_paylas:
                // The pager position indexes entries directly, so it assumes one page per loaded
                // entry.
                ipos = pager.getCurrentItem();
                currentId = 0;
                // Nothing is shared while no entries are loaded.
                if (entries.size() > 0) {
                    currentId = ((SalavatEntry) entries.get(ipos)).id;
                } else {
                    break;
                }

                // A field equal to "-" (the blank marker from loadEntries) stays on the label
                // line, as "KAYNAK:-"; any other value goes on the next line, as "KAYNAK:\n" plus
                // the text.
                text = ((SalavatEntry) entries.get(ipos)).source.equals("-") ? "KAYNAK:-" : "KAYNAK:\n" + ((SalavatEntry) entries.get(ipos)).source;
                totalText = text + (((SalavatEntry) entries.get(ipos)).topic.equals("-") ? "\n\nKONU:-" : "\n\nKONU:\n" + ((SalavatEntry) entries.get(ipos)).topic);
                totalText = totalText + (((SalavatEntry) entries.get(ipos)).salavat.equals("-") ? "\n\nSALAVAT:-" : "\n\nSALAVAT:\n" + ((SalavatEntry) entries.get(ipos)).salavat);
                totalText = totalText + (((SalavatEntry) entries.get(ipos)).translation.equals("-") ? "\n\nTÜRKÇE:-" : "\n\nTÜRKÇE:\n" + ((SalavatEntry) entries.get(ipos)).translation);
                // Puts a header with the row id in front, so id 12 gives "\n[Salavât-ı Şerife :
                // 12]\n\n" and then the four labelled fields.
                totalText = "\n[Salavât-ı Şerife : " + currentId + "]\n\n" + totalText;

                // Appends a fixed signature line to the text; the second argument is the title of
                // the share prompt.
                Utils.shareApp(getActivity(), totalText + "\n\nDemo Yazılım  destek@demo.example", "Salavât-ı Şerife Paylaşımı");
                break;
            case R.id.menu_sayfa:
                builder = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
                builder.setTitle(getActivity().getResources().getString(R.string.menu_sayfa));
                dialogView = getLayoutInflater().inflate(R.layout.dialog_search, null);
                builder.setView(dialogView);

                page = dialogView.findViewById(R.id.auto_page);
                // With threshold 0 and a filter over a null constraint, the full 1–199 list can be
                // offered before anything is typed.
                page.setThreshold(0);
                page.setAdapter(pageAdapter);
                pageAdapter.pageFilter.filter(null);

                builder.setPositiveButton(getActivity().getResources().getString(R.string.alert_ok), new PageGoClickListener(page));
                builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel_button), new FragmentClickListener(2, this));
                dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener(dialog));
                dialog.show();

                // The watcher receives the dialog, so it is attached only once the dialog has been
                // created and shown.
                page.addTextChangedListener(new PageInputWatcher(dialog));
                break;
            default:
                break;
        }
        // Returns false for every item, including handled ones, so the selection is not marked as
        // consumed here.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus for the key listener set next to receive
        // key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new FragmentKeyListener(1, this));
        fontMode = SettingsActivity.Prefs.getFontMode(getActivity());
        themeMode = SettingsActivity.Prefs.getThemeMode(getActivity());
        browsingEnabled = getActivity().getSharedPreferences(PrefNames.defaultName(getActivity()), Context.MODE_PRIVATE).getBoolean("gezinme", true);
        // Layout, theme and font are each checked; any single difference sets the flag and updates
        // that saved copy.
        boolean isChanged = false;
        int layoutNow = SettingsActivity.Prefs.getLayoutMode(getActivity());
        if (layoutNow != savedLayoutMode) {
            savedLayoutMode = layoutNow;
            isChanged = true;
        }
        if (themeMode != savedThemeMode) {
            savedThemeMode = themeMode;
            isChanged = true;
        }
        if (fontMode != savedFontMode) {
            savedFontMode = fontMode;
            isChanged = true;
        }

        // Settings changed: reload the current page
        if (isChanged) {
            try {
                // Any exception while restoring the page is swallowed, leaving the pager where it
                // is.
                int pageNow = MainActivity.utils.currentPage(getActivity());
                pager.setCurrentItem(pageNow);
                // The page reload runs on a Handler 100 ms after setCurrentItem rather than inside
                // this call.
                new Handler().postDelayed(new PageRunnable(pageNow, 2, this), 100);
            } catch (Exception ignored) {

            }
        }
    }

    // Opens the database file at databasePath plus databaseName read-write, reads every row of
    // data in ascending _id order and assigns the resulting list to the fragment's entries.
    public static void loadEntries(SalavatlarFragment fragment) {

        DbHelper dbConnect = new DbHelper(fragment.getActivity());
        String source = dbConnect.sourceColumn;
        String topic = dbConnect.topicColumn;
        String salavat = dbConnect.salavatColumn;
        String translation = dbConnect.translationColumn;

        ArrayList entryList = new ArrayList();
        Cursor dbCursor = null;
        dbConnect.database = SQLiteDatabase.openDatabase(dbConnect.databasePath + DbHelper.databaseName, null, SQLiteDatabase.OPEN_READWRITE);

        try {
            dbCursor = dbConnect.database.rawQuery("SELECT * FROM data ORDER BY _id asc", null);
            if (dbCursor.moveToFirst()) {
                do {
                    SalavatEntry entry = new SalavatEntry();
                    entry.id = dbCursor.getLong(dbCursor.getColumnIndex(dbConnect.idColumn));
                    // The trim is used only for the blank test and the stored value keeps its
                    // spaces: "  " becomes "-", while " abc " is kept as " abc ". A null column
                    // makes trim() throw, which ends the loop at that row.
                    entry.source = dbCursor.getString(dbCursor.getColumnIndex(source)).trim().length() == 0 ? "-" : dbCursor.getString(dbCursor.getColumnIndex(source));
                    entry.topic = dbCursor.getString(dbCursor.getColumnIndex(topic)).trim().length() == 0 ? "-" : dbCursor.getString(dbCursor.getColumnIndex(topic));
                    entry.salavat = dbCursor.getString(dbCursor.getColumnIndex(salavat)).trim().length() == 0 ? "-" : dbCursor.getString(dbCursor.getColumnIndex(salavat));
                    entry.translation = dbCursor.getString(dbCursor.getColumnIndex(translation)).trim().length() == 0 ? "-" : dbCursor.getString(dbCursor.getColumnIndex(translation));

                    entryList.add(entry);
                } while (dbCursor.moveToNext());
            }

            // Closes the cursor on the normal path; the catch below closes it when reading stops
            // on an exception.
            if (!dbCursor.isClosed()) {
                dbCursor.close();
            }
        } catch (Exception ignored) {

            if (dbCursor != null && !dbCursor.isClosed()) {
                dbCursor.close();
            }
        }

        // Assigned even after a failure, so entries then holds only the rows read before the
        // exception, possibly none.
        fragment.entries = entryList;
        dbConnect.close();
    }
}
