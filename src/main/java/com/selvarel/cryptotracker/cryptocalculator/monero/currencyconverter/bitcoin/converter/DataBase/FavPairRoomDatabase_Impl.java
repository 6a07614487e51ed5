/*
 * Builds the SQLite open helper for the favourite-pairs file. The table is created on first open,
 * and Room's invalidation tracker is wired up on each open. FavPairsDatabase builds it through
 * Room.databaseBuilder and reaches queries only through favPairDatabaseHelper, which creates one
 * helper per database instance. clearAllTables empties the table inside a transaction and must run
 * off the main thread.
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
 * Implements FavPairRoomDatabase in the form Room generates: schema version 1 with the single
 * table FavPairModelClass, and a lazily created FavPairDatabaseHelper_Impl.
 */
public final class FavPairRoomDatabase_Impl extends FavPairRoomDatabase {
    private volatile FavPairDatabaseHelper _favPairDatabaseHelper;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 1 with the version stored in the file. The trailing
        // string is the schema identity hash that it records in a new file and checks on each
        // open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite key allows each ordered pair once, so A to B and B to A are
                // separate rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavPairModelClass` (`convertFromCurrency` TEXT NOT NULL, `convertToCurrency` TEXT NOT NULL, PRIMARY KEY(`convertFromCurrency`, `convertToCurrency`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `FavPairModelClass`");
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
                // Every existing table passes, because no column or key is checked against the
                // expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7354b937b9d714a5d628df4500cdf934");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory and file name come from Room.databaseBuilder, which names the file
        // fav_pairs.db.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only FavPairModelClass is observed; there are no shadow tables or views, so both maps
        // stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavPairModelClass");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally commits only if setTransactionSuccessful was reached; an
            // exception from the delete rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FavPairModelClass`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavPairDatabaseHelper.class, FavPairDatabaseHelper_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public FavPairDatabaseHelper favPairDatabaseHelper() {
        // The volatile field lets later calls skip the lock, and the second null check inside the
        // lock keeps two threads from each building a helper.
        if (_favPairDatabaseHelper != null) {
            return _favPairDatabaseHelper;
        }
        synchronized (this) {
            if (_favPairDatabaseHelper == null) {
                _favPairDatabaseHelper = new FavPairDatabaseHelper_Impl(this);
            }
            return _favPairDatabaseHelper;
        }
    }
}
