/*
 * Implements AppDatabase on Room's runtime. It builds the SQLite open helper whose callback
 * creates, drops, opens and checks the four tables t_address, t_cart, t_customization and
 * t_home_widgets at schema version 4. It also tells the invalidation tracker which tables to watch
 * and hands out one lazily built DAO of each kind. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being built. The open callback then runs
 * createAllTables on a new file, the migration hooks when the versions differ, and
 * onValidateSchema to compare the file's tables with the expected columns. clearAllTables empties
 * all four tables in one transaction.
 */
package com.sydevan.me.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sydevan.me.data.db.dao.AddressDao;
import com.sydevan.me.data.db.dao.AddressDao_Impl;
import com.sydevan.me.data.db.dao.CartDao;
import com.sydevan.me.data.db.dao.CartDao_Impl;
import com.sydevan.me.data.db.dao.CartItemDao;
import com.sydevan.me.data.db.dao.CartItemDao_Impl;
import com.sydevan.me.data.db.dao.CustomizationDao;
import com.sydevan.me.data.db.dao.CustomizationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.shared.common.core.base.util.HomeWidgetsDao;
import app.shared.common.core.base.util.HomeWidgetsDao_Impl;

/** Room's implementation of AppDatabase, in the shape room-compiler gives it (as DbHelper_Impl). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unlocked null check in its getter sees a DAO that another
  // thread has fully built; the field stays null until the DAO is first asked for.
  private volatile AddressDao _addressDao;

  private volatile CartDao _cartDao;

  private volatile CartItemDao _cartItemDao;

  private volatile CustomizationDao _customizationDao;

  private volatile HomeWidgetsDao _homeWidgetsDao;

  // Wraps the schema's create, drop, open and check steps in a RoomOpenHelper callback, then lets
  // the configured open-helper factory build the helper around it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. When the file on disk has another version, RoomOpenHelper runs
    // the migration path before validation. The two strings after the delegate are the identity
    // hashes it checks against the row in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Addresses are keyed by their text id. Only storeId carries DEFAULT 0, and the check
        // below expects that same "0", so the default must change in both places or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_address` (`id` TEXT NOT NULL, `addressType` TEXT, `country` TEXT, `storeId` INTEGER NOT NULL DEFAULT 0, `storeCode` INTEGER NOT NULL, `menuTemplateId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `label` TEXT, `selected` INTEGER NOT NULL, `lastUsedAt` INTEGER NOT NULL, `tag` TEXT, `type` TEXT, `addressSubType` TEXT, `description` TEXT, `flat` TEXT, `floor` TEXT, `building` TEXT, `villa` TEXT, `street` TEXT, `area` TEXT, `city` TEXT, `landmark` TEXT, PRIMARY KEY(`id`))");
        // Cart rows get an AUTOINCREMENT integer id, so SQLite never hands a deleted row's id to a
        // new row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartId` TEXT, `productId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `sku` INTEGER NOT NULL, `menuKey` TEXT, `ltoFlag` INTEGER NOT NULL, `image` TEXT, `customization` TEXT, `name` TEXT)");
        // One row per menuKey; every other column except the four text ones is NOT NULL, so the
        // entity must always supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_customization` (`menuKey` TEXT NOT NULL, `productId` INTEGER NOT NULL, `catId` INTEGER NOT NULL, `hasAddons` INTEGER NOT NULL, `dontAsk` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `menuTempId` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `country` TEXT, `typeId` TEXT, `cluster` TEXT, `language` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`menuKey`))");
        // The composite key (locale, rank) allows one widget per rank in each locale; the same
        // rank may repeat across locales.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_home_widgets` (`locale` TEXT NOT NULL, `rank` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `title` TEXT, `data` TEXT, PRIMARY KEY(`locale`, `rank`))");
        // The master table holds the identity hash that a later open compares, so it can tell
        // whether the file was built for this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0e3f6a1c2d4e8f9a7b6c5d4e3f2a11')");
      }

      // Drops all four tables and only then tells the registered callbacks about the destructive
      // migration, so they see an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_address`");
        _db.execSQL("DROP TABLE IF EXISTS `t_cart`");
        _db.execSQL("DROP TABLE IF EXISTS `t_customization`");
        _db.execSQL("DROP TABLE IF EXISTS `t_home_widgets`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed rows into tables that
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database and starts the invalidation tracker before the callbacks run, so
      // queries made in a callback already notify observers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any Room FTS content-sync triggers before migrating; none of the four tables here
      // is declared as an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. The first mismatch returns a failure that names the table, its entity
      // class and both descriptions, and RoomOpenHelper then refuses to open. Column arguments are
      // name, type, not-null, primary-key position (0 means not in the key), default and origin.
      // For example, id here is TEXT, not null, key position 1.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 23 equals the number of columns in t_address.
        final HashMap<String, TableInfo.Column> _columnsTAddress = new HashMap<String, TableInfo.Column>(23);
        _columnsTAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("addressType", new TableInfo.Column("addressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" must match the DEFAULT 0 in the CREATE statement above.
        _columnsTAddress.put("storeId", new TableInfo.Column("storeId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("storeCode", new TableInfo.Column("storeCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("menuTemplateId", new TableInfo.Column("menuTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("lastUsedAt", new TableInfo.Column("lastUsedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("addressSubType", new TableInfo.Column("addressSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("flat", new TableInfo.Column("flat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("villa", new TableInfo.Column("villa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAddress.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // With no foreign keys or indices expected, an index added to the file alone makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAddress = new TableInfo("t_address", _columnsTAddress, _foreignKeysTAddress, _indicesTAddress);
        // Reads the live columns, keys and indices of t_address from the file.
        final TableInfo _existingTAddress = TableInfo.read(_db, "t_address");
        if (! _infoTAddress.equals(_existingTAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "t_address(com.torlevex.api.db.entity.address.Address).\n"
                  + " Expected:\n" + _infoTAddress + "\n"
                  + " Found:\n" + _existingTAddress);
        }
        // For t_cart, only id is in the key (position 1); its twelve columns match the capacity.
        final HashMap<String, TableInfo.Column> _columnsTCart = new HashMap<String, TableInfo.Column>(12);
        _columnsTCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("sku", new TableInfo.Column("sku", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("menuKey", new TableInfo.Column("menuKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("ltoFlag", new TableInfo.Column("ltoFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("customization", new TableInfo.Column("customization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCart.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCart = new TableInfo("t_cart", _columnsTCart, _foreignKeysTCart, _indicesTCart);
        final TableInfo _existingTCart = TableInfo.read(_db, "t_cart");
        if (! _infoTCart.equals(_existingTCart)) {
          return new RoomOpenHelper.ValidationResult(false, "t_cart(com.torlevex.api.db.entity.cart.CartTable).\n"
                  + " Expected:\n" + _infoTCart + "\n"
                  + " Found:\n" + _existingTCart);
        }
        // For t_customization, menuKey alone is the key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsTCustomization = new HashMap<String, TableInfo.Column>(14);
        _columnsTCustomization.put("menuKey", new TableInfo.Column("menuKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("catId", new TableInfo.Column("catId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("hasAddons", new TableInfo.Column("hasAddons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("dontAsk", new TableInfo.Column("dontAsk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("menuTempId", new TableInfo.Column("menuTempId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("cluster", new TableInfo.Column("cluster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCustomization.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCustomization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCustomization = new TableInfo("t_customization", _columnsTCustomization, _foreignKeysTCustomization, _indicesTCustomization);
        final TableInfo _existingTCustomization = TableInfo.read(_db, "t_customization");
        if (! _infoTCustomization.equals(_existingTCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "t_customization(app.shared.ProductCacheEntity).\n"
                  + " Expected:\n" + _infoTCustomization + "\n"
                  + " Found:\n" + _existingTCustomization);
        }
        // Position 1 for locale and 2 for rank fix the order of the composite key, and it must
        // match PRIMARY KEY(`locale`, `rank`).
        final HashMap<String, TableInfo.Column> _columnsTHomeWidgets = new HashMap<String, TableInfo.Column>(5);
        _columnsTHomeWidgets.put("locale", new TableInfo.Column("locale", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHomeWidgets.put("rank", new TableInfo.Column("rank", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHomeWidgets.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHomeWidgets.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTHomeWidgets.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTHomeWidgets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTHomeWidgets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTHomeWidgets = new TableInfo("t_home_widgets", _columnsTHomeWidgets, _foreignKeysTHomeWidgets, _indicesTHomeWidgets);
        final TableInfo _existingTHomeWidgets = TableInfo.read(_db, "t_home_widgets");
        if (! _infoTHomeWidgets.equals(_existingTHomeWidgets)) {
          return new RoomOpenHelper.ValidationResult(false, "t_home_widgets(com.torlevex.api.db.entity.home.HomeWidgets).\n"
                  + " Expected:\n" + _infoTHomeWidgets + "\n"
                  + " Found:\n" + _existingTHomeWidgets);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c41f7a2e9b3d4f60a8e2b7c9d1f3a5e7", "e6997807df545aef67a99bdcbda87555");
    // Passes the configured name on; a null name gives the SupportSQLiteOpenHelper an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Declares no shadow tables and no views. Observers can watch only the four named tables, so any
  // table added to the schema must also be listed here, or changes to it notify no one.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_address","t_cart","t_customization","t_home_widgets");
  }

  // Refuses to run on the main thread (Room throws unless main-thread queries were allowed). All
  // four deletes share one transaction, so either every table is emptied or none is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_address`");
      _db.execSQL("DELETE FROM `t_cart`");
      _db.execSQL("DELETE FROM `t_customization`");
      _db.execSQL("DELETE FROM `t_home_widgets`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends in finally, so a failed delete rolls back instead of leaving the
      // transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes the deletes into the main file; the cursor is closed at once
      // because the query runs only for its effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // the converters it was given when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartDao.class, CartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartItemDao.class, CartItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomizationDao.class, CustomizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeWidgetsDao.class, HomeWidgetsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Declares no auto-migrations, so any version change depends on what was supplied when the
  // database was built.
  @Override
  public List<Migration> getAutoMigrations(
      @androidx.annotation.NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Uses double-checked locking. When two threads first call at once, both may see null; the one
  // that takes the lock first builds AddressDao_Impl, and the other then finds it set and returns
  // the same instance.
  @Override
  public AddressDao getAddressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  // Builds CartDao_Impl once under the database's lock, in the same way as getAddressDao.
  @Override
  public CartDao getCartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  // Builds CartItemDao_Impl once under the same lock, so it never races the other getters.
  @Override
  public CartItemDao getCartItemDao() {
    if (_cartItemDao != null) {
      return _cartItemDao;
    } else {
      synchronized(this) {
        if(_cartItemDao == null) {
          _cartItemDao = new CartItemDao_Impl(this);
        }
        return _cartItemDao;
      }
    }
  }

  // Builds CustomizationDao_Impl once; later calls skip the lock because the volatile field is
  // already set.
  @Override
  public CustomizationDao getCustomizationDao() {
    if (_customizationDao != null) {
      return _customizationDao;
    } else {
      synchronized(this) {
        if(_customizationDao == null) {
          _customizationDao = new CustomizationDao_Impl(this);
        }
        return _customizationDao;
      }
    }
  }

  // Builds HomeWidgetsDao_Impl once and shares this database's helper and tracker with it.
  @Override
  public HomeWidgetsDao homeWidgetsDao() {
    if (_homeWidgetsDao != null) {
      return _homeWidgetsDao;
    } else {
      synchronized(this) {
        if(_homeWidgetsDao == null) {
          _homeWidgetsDao = new HomeWidgetsDao_Impl(this);
        }
        return _homeWidgetsDao;
      }
    }
  }
}
