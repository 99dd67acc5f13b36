/*
 * Opens the app's SQLite file through SQLiteOpenHelper and can replace that file with the one
 * bundled in the assets. The constructor fixes the directory of the helper's database file, and
 * copyDatabase streams the asset into it. close shuts both a database a caller stored in the
 * database field and any the helper opened itself. Creating and upgrading the schema do nothing,
 * so the tables come only from the copied file.
 */
package app.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled salavat database: table data with _id and the four text columns. copyDatabase
 * writes the copy from the assets over the helper's database file.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String databaseName = "salavat.db";
    public final String idColumn = "_id";
    public final String sourceColumn = "source";
    public final String topicColumn = "topic";
    public final String salavatColumn = "salavat";
    public final String translationColumn = "translation";
    public final String databasePath;
    public SQLiteDatabase database;
    private final Context context;

    public DbHelper(Context context) {
        super(context, databaseName, null, 1);
        this.context = context;
        // Ends with a slash, so copyDatabase can append the file name directly.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    public void copyDatabase() throws IOException {
        InputStream input = context.getAssets().open(databaseName);
        OutputStream output = new FileOutputStream(databasePath + databaseName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each write passes only
        // the bytes read, so a last partial buffer adds no extra bytes.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    // Also closes the database that a reader opened itself through the database field.
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
