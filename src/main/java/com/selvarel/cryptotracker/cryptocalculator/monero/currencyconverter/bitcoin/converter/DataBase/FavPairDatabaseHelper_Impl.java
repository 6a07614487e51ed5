/*
 * Implements FavPairDatabaseHelper over a Room database that stores each favourite pair as two
 * text columns. Writes go through the two statement adapters built in the constructor, and each
 * write runs inside its own transaction. Reads take a pooled query, bind its arguments, turn each
 * cursor row into a new FavPairModelClass, and release the cursor and statement in a finally
 * block. The four interface methods all run on the calling thread, and every null currency is
 * bound as SQL NULL.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavPairDatabaseHelper_Impl implements FavPairDatabaseHelper {
  /**
   * Shared by every method: it opens the transactions for writes and runs the read queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds a pair's two currencies into the INSERT; it is built once here and reused on every
   * addFavPair call.
   */
  private final EntityInsertionAdapter<FavPairModelClass> __insertionAdapterOfFavPairModelClass;

  /**
   * Binds a pair's two currencies into the DELETE, which matches on both columns.
   */
  private final EntityDeletionOrUpdateAdapter<FavPairModelClass> __deletionAdapterOfFavPairModelClass;

  public FavPairDatabaseHelper_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavPairModelClass = new EntityInsertionAdapter<FavPairModelClass>(__db) {
      @Override
      public String createQuery() {
        // OR FAIL makes a constraint conflict abort this statement with an exception. addFavPair
        // then never reaches setTransactionSuccessful, so the transaction rolls back.
        return "INSERT OR FAIL INTO `FavPairModelClass` (`convertFromCurrency`,`convertToCurrency`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavPairModelClass value) {
        // Parameter 1 is the from currency and parameter 2 the to currency, in the query's column
        // order; a null getter result binds SQL NULL.
        if (value.getConvertFromCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConvertFromCurrency());
        }
        if (value.getConvertToCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConvertToCurrency());
        }
      }
    };
    this.__deletionAdapterOfFavPairModelClass = new EntityDeletionOrUpdateAdapter<FavPairModelClass>(__db) {
      @Override
      public String createQuery() {
        // Both columns must be equal to the pair's values, so deleting (EUR, USD) leaves a stored
        // (USD, EUR). If either currency is null, the test becomes `= NULL`, which is never true,
        // so nothing is deleted.
        return "DELETE FROM `FavPairModelClass` WHERE `convertFromCurrency` = ? AND `convertToCurrency` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavPairModelClass value) {
        if (value.getConvertFromCurrency() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConvertFromCurrency());
        }
        if (value.getConvertToCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConvertToCurrency());
        }
      }
    };
  }

  @Override
  public long addFavPair(final FavPairModelClass pairModelClass) {
    // Refuses to run from inside a suspending transaction, and checks this before any transaction
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid. If the insert throws, the finally block ends the
      // transaction without marking it successful, so it rolls back.
      final long _result = __insertionAdapterOfFavPairModelClass.insertAndReturnId(pairModelClass);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFavPair(final FavPairModelClass pairModelClass) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed: 0 when nothing matches, otherwise the
      // count of rows holding that exact pair.
      _total +=__deletionAdapterOfFavPairModelClass.handle(pairModelClass);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavPairModelClass> getAllFavPairs() {
    final String _sql = "select * from FavPairModelClass";
    // The query has no arguments to bind. The statement comes from Room's shared pool and must be
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query and throw if a column is missing, so a
      // renamed column fails here instead of reading the wrong field.
      final int _cursorIndexOfConvertFromCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "convertFromCurrency");
      final int _cursorIndexOfConvertToCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "convertToCurrency");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<FavPairModelClass> _result = new ArrayList<FavPairModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavPairModelClass _item;
        _item = new FavPairModelClass();
        final String _tmpConvertFromCurrency;
        // A NULL column stays null in the model and is not turned into an empty string.
        if (_cursor.isNull(_cursorIndexOfConvertFromCurrency)) {
          _tmpConvertFromCurrency = null;
        } else {
          _tmpConvertFromCurrency = _cursor.getString(_cursorIndexOfConvertFromCurrency);
        }
        _item.setConvertFromCurrency(_tmpConvertFromCurrency);
        final String _tmpConvertToCurrency;
        if (_cursor.isNull(_cursorIndexOfConvertToCurrency)) {
          _tmpConvertToCurrency = null;
        } else {
          _tmpConvertToCurrency = _cursor.getString(_cursorIndexOfConvertToCurrency);
        }
        _item.setConvertToCurrency(_tmpConvertToCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps are needed: closing frees the cursor, and releasing returns the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavPairModelClass> isPairExist(final String fromCurrency, final String toCurrency) {
    // AND binds tighter than OR, so this reads as (from=? and to=?) or (from=? and to=?), which
    // finds the pair stored either way round.
    final String _sql = "Select * from FavPairModelClass where convertFromCurrency=? and convertToCurrency=? or convertFromCurrency=? and convertToCurrency=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (fromCurrency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromCurrency);
    }
    _argIndex = 2;
    if (toCurrency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toCurrency);
    }
    // Arguments 3 and 4 swap the currencies. For (BTC, USD) the binds are BTC, USD, USD, BTC, so
    // rows (BTC, USD) and (USD, BTC) both match. A null argument compares with `= NULL` and
    // matches nothing.
    _argIndex = 3;
    if (toCurrency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toCurrency);
    }
    _argIndex = 4;
    if (fromCurrency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromCurrency);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConvertFromCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "convertFromCurrency");
      final int _cursorIndexOfConvertToCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "convertToCurrency");
      // An empty list means the pair is stored in neither direction.
      final List<FavPairModelClass> _result = new ArrayList<FavPairModelClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavPairModelClass _item;
        _item = new FavPairModelClass();
        final String _tmpConvertFromCurrency;
        if (_cursor.isNull(_cursorIndexOfConvertFromCurrency)) {
          _tmpConvertFromCurrency = null;
        } else {
          _tmpConvertFromCurrency = _cursor.getString(_cursorIndexOfConvertFromCurrency);
        }
        _item.setConvertFromCurrency(_tmpConvertFromCurrency);
        final String _tmpConvertToCurrency;
        if (_cursor.isNull(_cursorIndexOfConvertToCurrency)) {
          _tmpConvertToCurrency = null;
        } else {
          _tmpConvertToCurrency = _cursor.getString(_cursorIndexOfConvertToCurrency);
        }
        _item.setConvertToCurrency(_tmpConvertToCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns are plain strings, which need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
