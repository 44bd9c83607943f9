/*
 * Reads and writes the purchaseHistory table through one RoomDatabase, implementing
 * PurchaseHistoryDao. The constructor compiles three statement adapters once: an insert, a delete
 * by Id and an update by Id. Each write method runs its adapter inside its own transaction.
 * getPurchaseHistoryList reads every row and turns each cursor row into a PurchaseHistory, setting
 * the Id afterwards. None of these methods copies an Id that SQLite assigns back into the object
 * that was passed in. To delete or update a new purchase, read it back from the list first.
 */
package com.evlaza.android.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseHistoryDao_Impl implements PurchaseHistoryDao {
  // All three adapters and the list query use this database, and every transaction begins and ends
  // on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseHistory> __insertionAdapterOfPurchaseHistory;

  private final EntityDeletionOrUpdateAdapter<PurchaseHistory> __deletionAdapterOfPurchaseHistory;

  private final EntityDeletionOrUpdateAdapter<PurchaseHistory> __updateAdapterOfPurchaseHistory;

  public PurchaseHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row whose non-zero Id already exists fail with a constraint error,
    // rolling back the insert instead of replacing the row.
    this.__insertionAdapterOfPurchaseHistory = new EntityInsertionAdapter<PurchaseHistory>(__db) {
      @Override
      public String createQuery() {
        // An Id of 0 becomes NULL, so SQLite assigns the next id to a new row.
        return "INSERT OR ABORT INTO `purchaseHistory` (`Id`,`orderId`,`productId`,`purchaseToken`,`price`,`requestStatus`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
        // The bind positions 1 to 7 must follow the column order in createQuery; reordering either
        // side stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string column is checked and bound as SQL NULL when empty, because bindString on
        // Android does not accept null.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        // requestStatus is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(6, value.getRequestStatus());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
      }
    };
    // Only the Id is bound, so an entity still holding 0 matches no row and nothing is deleted.
    this.__deletionAdapterOfPurchaseHistory = new EntityDeletionOrUpdateAdapter<PurchaseHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchaseHistory` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column is rewritten from the entity, so any field left stale in the object overwrites
    // the stored value too.
    this.__updateAdapterOfPurchaseHistory = new EntityDeletionOrUpdateAdapter<PurchaseHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `purchaseHistory` SET `Id` = ?,`orderId` = ?,`productId` = ?,`purchaseToken` = ?,`price` = ?,`requestStatus` = ?,`type` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseHistory value) {
        // The Id is bound twice: once at position 1 as the new value and once at position 8 to
        // pick the row.
        stmt.bindLong(1, value.getId());
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPurchaseToken());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        stmt.bindLong(6, value.getRequestStatus());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // The row is matched by its id, so the entity must come from the table, not be new.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls back and the
  // exception reaches the caller.
  @Override
  public void InsertPurchase(final PurchaseHistory purchaseHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseHistory.insert(purchaseHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle reports how many rows it removed, but that count is dropped here, so a missing row is
  // not an error.
  @Override
  public void deletePurchase(final PurchaseHistory purchaseHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseHistory.handle(purchaseHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // As with delete, an update that matches no row changes nothing and raises nothing.
  @Override
  public void updatePurchase(final PurchaseHistory purchaseHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseHistory.handle(purchaseHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // There is no ORDER BY, so rows come in SQLite's order, and an empty table gives an empty list,
  // never null.
  @Override
  public List<PurchaseHistory> getPurchaseHistoryList() {
    final String _sql = "SELECT * FROM purchaseHistory";
    // The pooled statement takes no arguments and is released in the finally block, so it goes
    // back to the pool even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<PurchaseHistory> _result = new ArrayList<PurchaseHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PurchaseHistory _item;
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpPurchaseToken;
        if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
          _tmpPurchaseToken = null;
        } else {
          _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        // requestStatus is read with getInt without a null check, matching the int it was stored
        // from.
        final int _tmpRequestStatus;
        _tmpRequestStatus = _cursor.getInt(_cursorIndexOfRequestStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // The constructor has no Id parameter, so the Id is set after construction; otherwise
        // delete and update would see 0.
        _item = new PurchaseHistory(_tmpOrderId,_tmpProductId,_tmpPurchaseToken,_tmpPrice,_tmpRequestStatus,_tmpType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
