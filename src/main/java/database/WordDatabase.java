/*
 * createDatabase copies the database from the asset of the same name into the app's databases
 * folder, and it must run before openDatabase. Queries then read the english and punjabi columns
 * of the words table, in _id order, into ListItem lists.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ac.englishtopanjabitranslator.model.ListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The words database: words.db, copied from assets once and then opened read-only.
 */
public class WordDatabase {

    private static final String NAME = "words.db";

    private final Context context;
    private SQLiteDatabase database;

    public WordDatabase(Context context) {
        this.context = context;
    }

    public void createDatabase() throws IOException {
        File path = context.getDatabasePath(NAME);
        // An existing file is kept, so the copy happens once per install.
        if (path.exists()) {
            return;
        }
        // The databases folder may not exist yet on a first run.
        path.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            // Copies 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        database.close();
    }

    public List<ListItem> getAllWords() {
        return query("SELECT english, punjabi FROM words ORDER BY _id", null);
    }

    /**
     * The words whose English starts with text.
     */
    public List<ListItem> searchWords(String text) {
        // The text is bound as a parameter. For wa the pattern is wa%, which matches water or warm
        // but not away.
        return query("SELECT english, punjabi FROM words WHERE english LIKE ? ORDER BY _id", new String[]{text + "%"});
    }

    private List<ListItem> query(String sql, String[] args) {
        List<ListItem> words = new ArrayList<>();
        // No matching row gives an empty list, never null; the cursor closes either way.
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                words.add(new ListItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return words;
    }
}
