/*
 * Builds the SQLite open helper for the market-prices file. The table is created on first open,
 * and Room's invalidation tracker is wired up on each open; the tracker feeds
 * MarketDatabase.getAllCoinPricesLive. MarketDatabase builds one per application context and
 * queries through marketDatabaseHelper, which is created once per database instance.
 * clearAllTables empties the table in a transaction off the main thread.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements MarketRoomDatabase in the form Room generates: schema version 1 with the single
 * table CoinPricesModelClass, and a lazily created MarketDatabaseHelper_Impl.
 */
public final class MarketRoomDatabase_Impl extends MarketRoomDatabase {
    private volatile MarketDatabaseHelper _marketDatabaseHelper;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper stores version 1 and the identity hash string in a new file and compares
        // them on later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // coinCode alone is the key, giving one row per coin. jsonPricesString may be
                // null, which getPrices in ConvertCurrencyAndDisplay treats as no stored price.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinPricesModelClass` (`coinCode` TEXT NOT NULL, `jsonPricesString` TEXT, PRIMARY KEY(`coinCode`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CoinPricesModelClass`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // No RoomDatabase.Callback is registered, so there is nothing to notify.
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // Sets up the triggers the InvalidationTracker (and so LiveData queries) relies on.
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Always valid, because the existing table's columns are not compared with this
                // schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "62efb206abc99b2acdaebc0c201b9ab9");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory and file name come from Room.databaseBuilder, which names the file
        // market_prices.db.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Changes to CoinPricesModelClass invalidate observers such as the LiveData returned by
        // getAllCoinPricesLive.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CoinPricesModelClass");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, the finally block ends the transaction without marking it
            // successful, so it rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CoinPricesModelClass`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MarketDatabaseHelper.class, MarketDatabaseHelper_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public MarketDatabaseHelper marketDatabaseHelper() {
        // This check skips the lock once a helper exists, and volatile makes sure a stored helper
        // is seen. The recheck under the lock stops a second helper from being built.
        if (_marketDatabaseHelper != null) {
            return _marketDatabaseHelper;
        }
        synchronized (this) {
            if (_marketDatabaseHelper == null) {
                _marketDatabaseHelper = new MarketDatabaseHelper_Impl(this);
            }
            return _marketDatabaseHelper;
        }
    }
}
