/*
 * Creates, opens and checks the SQLite file behind PurchaseHistoryDatabase at schema version 3,
 * which holds one purchaseHistory table. createOpenHelper wires a RoomOpenHelper delegate that
 * builds, drops and validates that table, and it forwards create and open events to registered
 * callbacks. clearAllTables empties the table in a transaction, then checkpoints the log and
 * compacts the file. The DAO is built once and then shared.
 */
package com.evlaza.android.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class PurchaseHistoryDatabase_Impl extends PurchaseHistoryDatabase {
  /**
   * volatile lets the unlocked first read in purchaseHistoryDao see a fully built instance.
   */
  private volatile PurchaseHistoryDao _purchaseHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is compared with the stored version to choose between create, migration or
    // destructive rebuild. The first hash passed at the end is checked against the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only Id and requestStatus are non-null; the other five columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchaseHistory` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `purchaseToken` TEXT, `price` TEXT, `requestStatus` INTEGER NOT NULL, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps one identity-hash row, which is replaced on each create rather
        // than duplicated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"686cb13abf72c27492a538f15bcefa81\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `purchaseHistory`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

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

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, the table on disk must match this shape in column names, types,
        // nullability and key position, with no foreign keys or indices. Otherwise opening throws,
        // with both shapes in the message.
        final HashMap<String, TableInfo.Column> _columnsPurchaseHistory = new HashMap<String, TableInfo.Column>(7);
        // 1 is Id's position in the primary key; 0 marks a column outside the key.
        _columnsPurchaseHistory.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsPurchaseHistory.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0));
        _columnsPurchaseHistory.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsPurchaseHistory.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0));
        _columnsPurchaseHistory.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsPurchaseHistory.put("requestStatus", new TableInfo.Column("requestStatus", "INTEGER", true, 0));
        _columnsPurchaseHistory.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseHistory = new TableInfo("purchaseHistory", _columnsPurchaseHistory, _foreignKeysPurchaseHistory, _indicesPurchaseHistory);
        final TableInfo _existingPurchaseHistory = TableInfo.read(_db, "purchaseHistory");
        if (! _infoPurchaseHistory.equals(_existingPurchaseHistory)) {
          throw new IllegalStateException("Migration didn't properly handle purchaseHistory(com.evlaza.android.data.db.PurchaseHistory).\n"
                  + " Expected:\n" + _infoPurchaseHistory + "\n"
                  + " Found:\n" + _existingPurchaseHistory);
        }
      }
    }, "686cb13abf72c27492a538f15bcefa81", "0979a5bb1a7ab848ec4c2c316756bdb7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of purchaseHistory are told when the table changes.
    return new InvalidationTracker(this, "purchaseHistory");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread because the delete, checkpoint and vacuum all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `purchaseHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it also runs after a failed delete. VACUUM is skipped while an
      // outer transaction is open because SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PurchaseHistoryDao purchaseHistoryDao() {
    // The second null check inside the lock stops two threads that both saw null from creating two
    // DAOs.
    if (_purchaseHistoryDao != null) {
      return _purchaseHistoryDao;
    } else {
      synchronized(this) {
        if(_purchaseHistoryDao == null) {
          _purchaseHistoryDao = new PurchaseHistoryDao_Impl(this);
        }
        return _purchaseHistoryDao;
      }
    }
  }
}
