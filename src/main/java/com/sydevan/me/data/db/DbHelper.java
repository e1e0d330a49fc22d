package com.sydevan.me.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.IOException;

import app.common.core.shared.internal.data.ImageEtagDao;
import app.common.w96;
import app.common.x77;

/**
 * Holds one process-wide database. init must run before getInstance2, which throws
 * IllegalStateException while instance is still null.
 */
public abstract class DbHelper extends RoomDatabase {

    public static DbHelper instance;

    public static synchronized DbHelper getInstance2() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before getInstance()");
        }
        return instance;
    }

    /**
     * Only the first call builds the database; later calls, even with another Context, return
     * without effect. The lock stops two threads from building two instances.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = (DbHelper) w96.a(context, DbHelper.class, "hrd_db")
                    .e()
                    .a(new RoomDatabase.b() {
                        @Override
                        public void a(x77 db) throws IOException {
                            super.a(db);
                        }
                    })
                    .d();
        }
    }

    public abstract ImageEtagDao getImageEtagDao();
}
