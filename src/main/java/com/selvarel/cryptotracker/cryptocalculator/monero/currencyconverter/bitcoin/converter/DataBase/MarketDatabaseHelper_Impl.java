/*
 * Stores and reads coin price rows in the CoinPricesModelClass table through Room, where each row
 * holds a coin code and a JSON text of prices. Writes go through one insertion adapter built in
 * the constructor and run inside a transaction, so a list is saved as a whole or not at all. Reads
 * come in three forms: a LiveData that re-runs the full select whenever the table changes, a
 * blocking full select, and a lookup of one row by coin code. Each read maps NULL columns to null
 * fields and closes its cursor in a finally block.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MarketDatabaseHelper_Impl implements MarketDatabaseHelper {
    private final RoomDatabase db;

    /**
     * Reused for every insert with the INSERT OR REPLACE statement below, so a conflict with an
     * existing row's key replaces that row instead of failing the insert.
     */
    private final EntityInsertionAdapter<CoinPricesModelClass> insertionAdapter;

    public MarketDatabaseHelper_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<CoinPricesModelClass>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CoinPricesModelClass` (`coinCode`,`jsonPricesString`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CoinPricesModelClass value) {
                // Placeholders are 1-based and follow the column order in the statement: 1 is
                // coinCode and 2 is jsonPricesString; a null field binds SQL NULL instead of
                // calling bindString.
                if (value.getCoinCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCoinCode());
                }
                if (value.getJsonPricesString() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getJsonPricesString());
                }
            }
        };
    }

    @Override
    public void addCoinPrices(final List<CoinPricesModelClass> prices) {
        // Room check run before the blocking write; it throws instead of letting a blocking call
        // run inside a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Inserts every item of the list; if any insert throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls back all rows written by this call.
            this.insertionAdapter.insert(prices);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<CoinPricesModelClass>> getAllCoinPricesLive() {
        final String sql = "Select * from CoinPricesModelClass";
        // Zero bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        // Watching this table name makes the invalidation tracker re-run call() after writes to
        // CoinPricesModelClass, such as addCoinPrices, so observers receive the new full list;
        // false means the query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"CoinPricesModelClass"}, false, new Callable<List<CoinPricesModelClass>>() {
            @Override
            public List<CoinPricesModelClass> call() throws Exception {
                // The same statement is reused on every re-run, so it is released in finalize and
                // not in the finally block below.
                final Cursor _cursor = DBUtil.query(MarketDatabaseHelper_Impl.this.db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query run and throw if a
                    // column is absent.
                    final int _cursorIndexOfCoinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCode");
                    final int _cursorIndexOfJsonPricesString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPricesString");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    final List<CoinPricesModelClass> _result = new ArrayList<CoinPricesModelClass>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CoinPricesModelClass _item;
                        _item = new CoinPricesModelClass();
                        final String _tmpCoinCode;
                        // isNull is checked first so a NULL column becomes a null field.
                        if (_cursor.isNull(_cursorIndexOfCoinCode)) {
                            _tmpCoinCode = null;
                        } else {
                            _tmpCoinCode = _cursor.getString(_cursorIndexOfCoinCode);
                        }
                        _item.setCoinCode(_tmpCoinCode);
                        final String _tmpJsonPricesString;
                        if (_cursor.isNull(_cursorIndexOfJsonPricesString)) {
                            _tmpJsonPricesString = null;
                        } else {
                            _tmpJsonPricesString = _cursor.getString(_cursorIndexOfJsonPricesString);
                        }
                        _item.setJsonPricesString(_tmpJsonPricesString);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<CoinPricesModelClass> getAllCoinPrices() {
        final String sql = "Select * from CoinPricesModelClass";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread; because the statement serves only this one
        // query, it is released in finally along with the cursor.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCoinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCode");
            final int _cursorIndexOfJsonPricesString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPricesString");
            final List<CoinPricesModelClass> _result = new ArrayList<CoinPricesModelClass>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CoinPricesModelClass _item;
                _item = new CoinPricesModelClass();
                final String _tmpCoinCode;
                if (_cursor.isNull(_cursorIndexOfCoinCode)) {
                    _tmpCoinCode = null;
                } else {
                    _tmpCoinCode = _cursor.getString(_cursorIndexOfCoinCode);
                }
                _item.setCoinCode(_tmpCoinCode);
                final String _tmpJsonPricesString;
                if (_cursor.isNull(_cursorIndexOfJsonPricesString)) {
                    _tmpJsonPricesString = null;
                } else {
                    _tmpJsonPricesString = _cursor.getString(_cursorIndexOfJsonPricesString);
                }
                _item.setJsonPricesString(_tmpJsonPricesString);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CoinPricesModelClass getCoinPricesFor(final String coinCode) {
        final String sql = "Select * from CoinPricesModelClass where coinCode=?";
        // One bind argument, for the coinCode placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null coinCode binds NULL; in SQL, coinCode=NULL matches no row, so the method then
        // returns null.
        if (coinCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, coinCode);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfCoinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coinCode");
            final int _cursorIndexOfJsonPricesString = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonPricesString");
            final CoinPricesModelClass _result;
            // Only the first matching row is read; with no match the result is null.
            if (_cursor.moveToFirst()) {
                _result = new CoinPricesModelClass();
                final String _tmpCoinCode;
                if (_cursor.isNull(_cursorIndexOfCoinCode)) {
                    _tmpCoinCode = null;
                } else {
                    _tmpCoinCode = _cursor.getString(_cursorIndexOfCoinCode);
                }
                _result.setCoinCode(_tmpCoinCode);
                final String _tmpJsonPricesString;
                if (_cursor.isNull(_cursorIndexOfJsonPricesString)) {
                    _tmpJsonPricesString = null;
                } else {
                    _tmpJsonPricesString = _cursor.getString(_cursorIndexOfJsonPricesString);
                }
                _result.setJsonPricesString(_tmpJsonPricesString);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
