package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import androidx.room.RoomDatabase;

/**
 * Favourite pairs: table FavPairModelClass(convertFromCurrency TEXT NOT NULL, convertToCurrency TEXT
 * NOT NULL), keyed by the pair. Room opens it through FavPairRoomDatabase_Impl.
 */
public abstract class FavPairRoomDatabase extends RoomDatabase {
    public abstract FavPairDatabaseHelper favPairDatabaseHelper();
}
