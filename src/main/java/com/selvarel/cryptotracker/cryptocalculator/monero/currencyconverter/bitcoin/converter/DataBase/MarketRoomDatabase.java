package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import androidx.room.RoomDatabase;

/**
 * Stored coin prices, one row per coin: table CoinPricesModelClass(coinCode TEXT NOT NULL PRIMARY
 * KEY, jsonPricesString TEXT). Room opens it through MarketRoomDatabase_Impl.
 */
public abstract class MarketRoomDatabase extends RoomDatabase {
    public abstract MarketDatabaseHelper marketDatabaseHelper();
}
