/*
 * Writes a version-68 SQLite file holding a one-column t_image_etag table, then lets DbHelper open
 * it and checks that the database ends at version 69 with t_image_etag carrying the etag,
 * imageRefreshTime and lastModified columns.
 */
package com.sydevan.me.data.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void anOlderDatabaseIsRebuiltWithTheImageEtagTable() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the singleton so init opens the file anew instead of reusing an instance from
        // earlier.
        DbHelper.instance = null;
        // Same file name DbHelper opens, so it finds this older database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("hrd_db"), null);
        old.execSQL("CREATE TABLE t_image_etag (imageName TEXT)");
        old.setVersion(68);
        old.close();

        DbHelper.init(context);
        SupportSQLiteDatabase db = DbHelper.getInstance().getOpenHelper().getWritableDatabase();

        assertEquals(69, db.getVersion());
        db.execSQL("INSERT INTO t_image_etag (imageName, etag, imageRefreshTime) VALUES (?, ?, ?)",
                new Object[]{"banner.png", "\"e1\"", 5L});
        try (Cursor c = db.query("SELECT etag, lastModified FROM t_image_etag WHERE imageName = ?", new Object[]{"banner.png"})) {
            c.moveToFirst();
            assertEquals("\"e1\"", c.getString(0));
            // lastModified was not inserted, so it reads back as SQL null.
            assertEquals(null, c.getString(1));
        }
    }
}
