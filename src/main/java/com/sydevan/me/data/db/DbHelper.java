/*
 * Keeps one Room database for the process, stored in the name "hrd_db". init builds it once and
 * getInstance hands it out, both synchronized on the class.
 */
package com.sydevan.me.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;

import app.common.core.shared.internal.data.ImageEtagDao;

/**
 * Holds one process-wide database. init must run before getInstance, which throws
 * IllegalStateException while instance is still null.
 */
public abstract class DbHelper extends RoomDatabase {

    public static DbHelper instance;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before getInstance()");
        }
        return instance;
    }

    /**
     * A call made after instance is set does nothing, so the Context from the first call is the
     * one the database keeps.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, DbHelper.class, "hrd_db")
                    .fallbackToDestructiveMigration()
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }
                    })
                    .build();
        }
    }

    public abstract ImageEtagDao getImageEtagDao();
}
