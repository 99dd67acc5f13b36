/*
 * Hosts the app's single-activity shell: a toolbar, a navigation drawer and a navigation host
 * fragment, wired together in onCreate through a NavController and an AppBarConfiguration. Drawer
 * taps skip the navigation graph and go to handleMenuItem, which exits, opens settings, builds an
 * about dialog with rating, store and social links, or shares a store link, and then closes the
 * drawer. On start the activity checks a version marker in shared preferences and, when it is not
 * "200", runs DbInitTask, which shows a blocking progress dialog, copies the bundled database on a
 * worker thread and stores the marker. Back closes an open drawer or ends the process.
 */
package uyg.fetvalarfree.com;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.core.db.DbHelper;
import app.core.listener.CloseDialogClickListener;
import app.core.listener.FacebookClickListener;
import app.core.listener.InstagramClickListener;
import app.core.listener.OtherAppsClickListener;
import app.core.listener.RateClickListener;
import app.core.listener.StoreClickListener;
import app.core.util.Utils;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;

import uyg.fetvalarfree.activty.SettingsActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every MainActivity instance and replaced with a new Utils each
     * time onCreate runs.
     */
    static public Utils utils;
    public NavController navController;
    public DrawerLayout drawerLayout;
    public AppBarConfiguration appBarConfiguration;
    /**
     * Kept as fields so that other objects given the activity, such as the close listener and
     * DbInitTask, can reach the dialog that was shown.
     */
    public Dialog infoDialog = null;
    public Dialog progressDialog = null;
    public String prefsName = "uyg.hadisiseriffree.com.Version";

    /**
     * Static and given the activity explicitly, so it works on that instance's fields; an id with
     * no branch here, such as nav_app, only closes the drawer.
     */
    public static void handleMenuItem(MainActivity activity, int id) {
        if (id == R.id.nav_cikis) {
            // The process ends here, so the drawer close at the end of the method is never reached
            // for this item.
            System.exit(0);
        }
        else if (id == R.id.nav_set) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.nav_info) {
            activity.infoDialog = new Dialog(activity, R.style.GameDialogTheme2);
            // The dialog window's attributes are set before setContentView, so the open and close
            // animation applies when show() is called.
            activity.infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.infoDialog.setContentView(R.layout.dialog_hakkinda);
            final Button close_button = activity.infoDialog.getWindow().findViewById(R.id.close_button);
            final TextView title = activity.infoDialog.getWindow().findViewById(R.id.title);
            title.setText(activity.getResources().getString(R.string.menu_hakkinda));

            final ImageView img_yildiz = activity.infoDialog.getWindow().findViewById(R.id.img_yildiz);
            final ImageView img_plus = activity.infoDialog.findViewById(R.id.img_plus);
            final ImageView img_facebook = activity.infoDialog.findViewById(R.id.img_facebook);
            final ImageView img_inst = activity.infoDialog.findViewById(R.id.img_inst);
            final Button img_store = activity.infoDialog.getWindow().findViewById(R.id.img_store);
            final TextView txt_about = activity.infoDialog.getWindow().findViewById(R.id.txt_about);
            final TextView txt_version = activity.infoDialog.getWindow().findViewById(R.id.txt_version);
            final TextView txt_copy = activity.infoDialog.getWindow().findViewById(R.id.txt_copy);

            final ImageView img_icon = activity.infoDialog.findViewById(R.id.img_aboutIcon);

            // Shows the app's own launcher icon in the about dialog.
            Drawable icon = activity.getBaseContext().getPackageManager().getApplicationIcon(activity.getBaseContext().getApplicationInfo());
            img_icon.setImageDrawable(icon);

            txt_copy.setText("2014 - Örnek Yazılım");

            PackageManager packageManager = activity.getBaseContext().getApplicationContext().getPackageManager();
            try {
                // If the package cannot be found, the version text keeps whatever the layout
                // already holds, because the catch below does nothing.
                String version = packageManager.getPackageInfo(activity.getBaseContext().getPackageName(), 0).versionName;
                txt_version.setText("Version " + version);
            } catch (PackageManager.NameNotFoundException e) {
            }
            txt_about.setText(activity.getBaseContext().getResources().getString(R.string.app_name));

            img_yildiz.setOnClickListener(new RateClickListener(activity));
            img_plus.setOnClickListener(new OtherAppsClickListener(activity));
            img_facebook.setOnClickListener(new FacebookClickListener(activity));
            img_inst.setOnClickListener(new InstagramClickListener(activity));
            img_store.setOnClickListener(new StoreClickListener(activity));
            close_button.setOnClickListener(new CloseDialogClickListener(activity));
            activity.infoDialog.show();
        } else if (id == R.id.nav_share) {
            final String text = activity.getResources().getString(R.string.paylas_uygulama_yazi) + "\n\n";
            final String app = activity.getResources().getString(R.string.paylas_uygulama);
            // The shared text is the share message, a blank line, then the Play Store link with
            // this app's package name as the id parameter.
            Utils.shareApp(activity, text + "https://play.google.com/store/apps/details?id=" +
                    activity.getPackageName(), app);
        }
        activity.drawerLayout.closeDrawers();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // This method is called when the up button is pressed.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Because the drawer layout was given to appBarConfiguration, navigating up from a
        // top-level destination opens the drawer rather than popping the back stack.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press, with the drawer shut, ends the
        // process.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
        {
            System.exit(0);
            ExitHelper.onExit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundled database is prepared only until the version marker is stored. It is
        // queued before setContentView creates the salavat fragment, whose loading task runs after it.
        if(!getSharedPreferences(prefsName, MODE_PRIVATE).getString(prefsName,"0").equals("200"))
            new DbInitTask().execute();

        setContentView(R.layout.activity_main);

        try {
            // setStatusBarColor needs API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
            // for the color to be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch(Exception e) {}

        utils = new Utils();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_app,R.id.nav_set,R.id.nav_info,R.id.nav_share,R.id.nav_cikis)
                .setDrawerLayout(drawerLayout)
                .build();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Brings the toolbar's drawer icon into line with the drawer's current open or closed
        // state.
        drawerToggle.syncState();

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Open the drawer once, on the first launch.
        boolean drawerShown = getSharedPreferences("islamiuyg.util", MODE_PRIVATE).getBoolean("menu", false);
        // commit writes synchronously, so the flag is stored before onCreate continues, and the
        // drawer opens by itself only on the first launch.
        if (drawerLayout != null && !drawerShown) {
            drawerLayout.openDrawer(Gravity.LEFT);
            SharedPreferences.Editor editor = getSharedPreferences("islamiuyg.util", MODE_PRIVATE).edit();
            editor.putBoolean("menu", true);
            editor.commit();
        }

        // Set after setupWithNavController, this listener replaces the one NavigationUI installed,
        // so drawer taps are handled only by handleMenuItem and do not navigate.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                handleMenuItem(MainActivity.this, id);
                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false;
            }
        });
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread;
     * they share the outer activity's progressDialog field.
     */
    public class DbInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            progressDialog = new Dialog(MainActivity.this, R.style.TransparentProgressDialog);
            // requestFeature must run before setContentView, or the window rejects it.
            progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.progressbar_handler);
            // Neither back nor an outside touch can dismiss the dialog, so the user waits until
            // onPostExecute runs.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            DbHelper myDbHelper = new DbHelper(MainActivity.this);
            // Opens the database once through the helper before closing it and copying the bundled
            // file.
            myDbHelper.getReadableDatabase();
            try {
                myDbHelper.close();
                myDbHelper.copyDatabase();

            } catch (IOException ioe) {
                return null;
            }
            myDbHelper.close();

            // The marker is written only after the copy succeeds, so a failed copy is tried again
            // at the next start.
            SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
            editor.putString(prefsName, "200");
            editor.commit();

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs whether the copy succeeded or failed, since both paths of doInBackground return
            // null.
            progressDialog.dismiss();
        }
    }
}
