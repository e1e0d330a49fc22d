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
import app.common.ba1;
import app.common.hq4;
import app.common.no;
import app.common.p97;
import app.common.s61;
import app.common.vn3;
import app.common.x77;
import app.common.y77;
import app.common.y96;

public final class DbHelper_Impl extends DbHelper {
    /**
     * Volatile so the unlocked first read in getImageEtagDao never sees a half-built object from
     * another thread.
     */
    public volatile ImageEtagDao _imageEtagDao;

    @Override
    public y77 h(ba1 configuration) {
        final y96 _openCallback = new y96(configuration, new y96.b(69) {
            @Override
            public void a(x77 _db) {
                // imageName is the primary key; imageName and imageRefreshTime are NOT NULL, while
                // etag and lastModified may be null.
                _db.v("CREATE TABLE IF NOT EXISTS `t_image_etag` (`imageName` TEXT NOT NULL, `etag` TEXT, `lastModified` TEXT, `imageRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`imageName`))");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is repeated as the first hash passed to y96 below; the two
                // copies are kept equal.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bb302e622ae7a3eedd4332ec66800e2')");
            }

            @Override
            public void b(x77 _db) {
                // Drops the table first, then runs each callback's b; h may be null, so it is
                // checked before looping.
                _db.v("DROP TABLE IF EXISTS `t_image_etag`");
                if (DbHelper_Impl.this.h != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.h.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(x77 _db) throws IOException {
                if (DbHelper_Impl.this.h != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.h.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(x77 _db) {
                // Field a is assigned before w(_db) and before any callback's c runs.
                DbHelper_Impl.this.a = _db;
                DbHelper_Impl.this.w(_db);
                if (DbHelper_Impl.this.h != null) {
                    for (int _i = 0, _size = DbHelper_Impl.this.h.size(); _i < _size; _i++) {
                        DbHelper_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(x77 _db) {
            }

            @Override
            public void f(x77 _db) {
                s61.b(_db);
            }

            @Override
            public y96.c g(x77 _db) {
                // These four column entries must mirror the CREATE TABLE statement above. Any
                // mismatch with the table read from _db returns a failed result holding both
                // descriptions.
                final HashMap<String, p97.a> _columnsImageEtag = new HashMap<String, p97.a>(4);
                _columnsImageEtag.put("imageName", new p97.a("imageName", "TEXT", true, 1, null, 1));
                _columnsImageEtag.put("etag", new p97.a("etag", "TEXT", false, 0, null, 1));
                _columnsImageEtag.put("lastModified", new p97.a("lastModified", "TEXT", false, 0, null, 1));
                _columnsImageEtag.put("imageRefreshTime", new p97.a("imageRefreshTime", "INTEGER", true, 0, null, 1));
                final HashSet<p97.c> _foreignKeysImageEtag = new HashSet<p97.c>(0);
                final HashSet<p97.e> _indicesImageEtag = new HashSet<p97.e>(0);
                final p97 _infoImageEtag = new p97("t_image_etag", _columnsImageEtag, _foreignKeysImageEtag, _indicesImageEtag);
                final p97 _existingImageEtag = p97.a(_db, "t_image_etag");
                if (!_infoImageEtag.equals(_existingImageEtag)) {
                    return new y96.c(false, "t_image_etag(com.sydevan.me.data.ImageEtag).\n"
                            + " Expected:\n" + _infoImageEtag + "\n"
                            + " Found:\n" + _existingImageEtag);
                }
                return new y96.c(true, null);
            }
        }, "0bb302e622ae7a3eedd4332ec66800e2", "87c3d04299132d8276a289e59d9b2e4b");
        final y77.b _sqliteConfig = y77.b.a(configuration.a).d(configuration.b).c(_openCallback).b();
        final y77 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public vn3 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables and no views; t_image_etag is the only table name passed.
        return new vn3(this, _shadowTablesMap, _viewTables, "t_image_etag");
    }

    @Override
    public List<hq4> j(Map<Class<? extends no>, no> _autoMigrationSpecs) {
        // Always empty, whatever specs are passed in.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends no>> p() {
        return new HashSet<Class<? extends no>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ImageEtagDao is the only entry in this map.
        _typeConvertersMap.put(ImageEtagDao.class, ImageEtagDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ImageEtagDao getImageEtagDao() {
        // Fast path without the lock; the second check inside the lock keeps two threads from each
        // creating an ImageEtagDao_Impl.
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
