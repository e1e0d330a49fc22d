/*
 * Room's concrete form of DbHelper for a single table, t_image_etag. createOpenHelper attaches a
 * RoomOpenHelper delegate that creates, drops and validates that table and records an identity
 * hash. Room calls those hooks as the file is created, migrated or opened.
 * createInvalidationTracker watches the same table. getImageEtagDao creates one DAO per database
 * on first use, and clearAllTables empties the table and compacts the file.
 */
package com.sydevan.me.data.db;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.core.shared.internal.data.ImageEtagDao;
import app.common.core.shared.internal.data.ImageEtagDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DbHelper_Impl extends DbHelper {
    /**
     * Marked volatile so that the unlocked first read in getImageEtagDao sees a fully built DAO
     * once another thread has set it inside the synchronized block.
     */
    public volatile ImageEtagDao _imageEtagDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 69 is the schema version that RoomOpenHelper compares with the file's version to choose
        // between create, migrate or validate. The two strings after the delegate are the current
        // identity hash and a legacy hash that is also accepted.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(69) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types, nullability and primary key here must match the expected
                // TableInfo in onValidateSchema, or validation fails on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_image_etag` (`imageName` TEXT NOT NULL, `etag` TEXT, `lastModified` TEXT, `imageRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`imageName`))");
                // RoomOpenHelper reads the identity hash stored in row 42 when the database opens,
                // so a schema change without a version bump is detected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is repeated as the first hash passed to RoomOpenHelper below; the two
                // copies are kept equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bb302e622ae7a3eedd4332ec66800e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table first, then runs each callback's onDestructiveMigration; mCallbacks may be null, so it is
                // checked before looping.
                _db.execSQL("DROP TABLE IF EXISTS `t_image_etag`");
                if (DbHelper_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation to the registered callbacks, such as the one added in
                // DbHelper.init.
                if (DbHelper_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before internalInitInvalidationTracker(_db) and before any callback's onOpen runs.
                DbHelper_Impl.this.mDatabase = _db;
                // The invalidation tracker needs the open database to set itself up before the
                // callbacks or any query run.
                DbHelper_Impl.this.internalInitInvalidationTracker(_db);
                if (DbHelper_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 4 fits the four columns. The Column arguments are name, type,
                // notNull, primary-key position, default value and origin. imageName is not null
                // with key position 1, and a position of 0 marks a column that is not part of the
                // key.
                final HashMap<String, TableInfo.Column> _columnsImageEtag = new HashMap<String, TableInfo.Column>(4);
                _columnsImageEtag.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 1, null, 1));
                _columnsImageEtag.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, 1));
                _columnsImageEtag.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
                _columnsImageEtag.put("imageRefreshTime", new TableInfo.Column("imageRefreshTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageEtag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageEtag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageEtag = new TableInfo("t_image_etag", _columnsImageEtag, _foreignKeysImageEtag, _indicesImageEtag);
                // Reads the table's real shape from SQLite, so it can be compared with the
                // expected shape built above.
                final TableInfo _existingImageEtag = TableInfo.read(_db, "t_image_etag");
                // On a mismatch the result is false, with a message that lists both shapes, and
                // Room refuses to open the database.
                if (!_infoImageEtag.equals(_existingImageEtag)) {
                    return new RoomOpenHelper.ValidationResult(false, "t_image_etag(com.sydevan.me.data.ImageEtag).\n"
                            + " Expected:\n" + _infoImageEtag + "\n"
                            + " Found:\n" + _existingImageEtag);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0bb302e622ae7a3eedd4332ec66800e2", "87c3d04299132d8276a289e59d9b2e4b");
        // The file name comes from the configuration, "hrd_db" as set in DbHelper. _openCallback
        // routes the SQLite lifecycle events to the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only t_image_etag is observed, and the maps stay empty because there are no shadow
        // tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_image_etag");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecs) {
        // Returns no auto-migrations. Combined with DbHelper's destructive fallback, a version
        // change with no manual migration drops the data.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converters that ImageEtagDao_Impl needs, so Room can check that they were
        // supplied.
        _typeConvertersMap.put(ImageEtagDao.class, ImageEtagDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_image_etag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL checkpoint moves the write-ahead log into the
            // main file. VACUUM runs only outside an enclosing transaction, since SQLite rejects
            // VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ImageEtagDao getImageEtagDao() {
        // Lock-free fast path. The null check is repeated under the lock so that two threads
        // racing here cannot both create a DAO.
        if (_imageEtagDao != null) {
            return _imageEtagDao;
        } else {
            synchronized (this) {
                if(_imageEtagDao == null) {
                    _imageEtagDao = new ImageEtagDao_Impl(this);
                }
                return _imageEtagDao;
            }
        }
    }
}
