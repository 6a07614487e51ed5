/*
 * Keeps every supported currency in one static table of code, name and type rows, and answers each
 * lookup by a linear scan over it. getSpinnerItems turns the rows into picker items. FiatCurrency
 * and the price service split those items by type, and extractCurrencyCode recovers a code from a
 * display label. Nothing in this class writes to the table or caches a result, so every call
 * rescans or rebuilds.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of supported currencies. Rows follow the order of the setFlags checks, and each name
 * holds the text FavoriteListAdapter.setFlags looks for, so "Name (CODE)" labels and bare names
 * get the same icon.
 */
public class Util {
    /**
     * These type tags fill the third column, and getCurrencyType returns these exact strings;
     * FiatCurrency compares against the literal "fiat", so the spellings must stay the same.
     */
    private static final String FIAT = "fiat";
    private static final String CRYPTO = "crypto";

    /**
     * Code, name and type of every supported currency, in picker order.
     */
    private static final String[][] CURRENCIES = {
            {"BTC", "Bitcoin", CRYPTO},
            {"APIS", "APIS", CRYPTO},
            {"ARN", "Aeron (ARN)", CRYPTO},
            {"AE", "Aeternity", CRYPTO},
            {"ARDR", "Ardor", CRYPTO},
            {"ARS", "Argentine Peso", FIAT},
            {"ARK", "Ark", CRYPTO},
            {"REP", "Augur", CRYPTO},
            {"AUD", "Australian Dollar", FIAT},
            {"BAT", "Basic Attention Token (BAT)", CRYPTO},
            {"BCD", "Diamond (BCD)", CRYPTO},
            {"BHD", "Bahraini Dinar", FIAT},
            {"BIX", "BiboxCoin", CRYPTO},
            {"BNB", "BinanceCoin", CRYPTO},
            {"BTS", "BitShares", CRYPTO},
            {"BCH", "Bitcoin Cash", CRYPTO},
            {"BTG", "Bitcoin Gold", CRYPTO},
            {"BSV", "Bitcoin SV", CRYPTO},
            {"BTX", "Bitcore", CRYPTO},
            {"BMX", "Bitmart Coin", CRYPTO},
            {"BLZ", "Bluezelle", CRYPTO},
            {"BRL", "Brazilian real", FIAT},
            {"BGN", "Bulgaria Lev", FIAT},
            {"BCN", "Bytecoin", CRYPTO},
            {"CAD", "Canadian Dollar", FIAT},
            {"ADA", "Cardano", CRYPTO},
            {"LINK", "Chainlink", CRYPTO},
            {"CLP", "Chilean Peso", FIAT},
            {"CNY", "Chinese Yuan", FIAT},
            {"CVC", "Civic", CRYPTO},
            {"COP", "Colombian Peso", FIAT},
            {"BOX", "ContentBox", CRYPTO},
            {"CTXC", "Cortex", CRYPTO},
            {"CZK", "Czech Koruna", FIAT},
            {"DASH", "DASH", CRYPTO},
            {"DKK", "Danish Krone", FIAT},
            {"DCR", "Decred", CRYPTO},
            {"DGD", "DigixDAO", CRYPTO},
            {"DOGE", "DogeCoin", CRYPTO},
            {"EUR", "Euro (EUR)", FIAT},
            {"ETN", "Electroneum", CRYPTO},
            {"ETH", "Ethereum", CRYPTO},
            {"ETC", "Ethereum Classic", CRYPTO},
            {"ETF", "EthereumFog", CRYPTO},
            {"EVX", "Everex", CRYPTO},
            {"XUC", "Exchange Union", CRYPTO},
            {"GTO", "GIFTO", CRYPTO},
            {"GNO", "Gnosis (GNO)", CRYPTO},
            {"GAS", "Gas", CRYPTO},
            {"GVT", "Genesis Vision", CRYPTO},
            {"HKD", "Hong Kong Dollar", FIAT},
            {"HSR", "Hshare", CRYPTO},
            {"HT", "Huobi Token", CRYPTO},
            {"ICX", "ICON", CRYPTO},
            {"IOST", "IOS Token", CRYPTO},
            {"IOTA", "IOTA", CRYPTO},
            {"INR", "Indian Rupee", FIAT},
            {"IDR", "Indonesian Rupiah", FIAT},
            {"XIN", "Infinity Economics", CRYPTO},
            {"IOTX", "IoTeX Network", CRYPTO},
            {"IRR", "Iranian Rial", FIAT},
            {"ILS", "Israeli New Shekel", FIAT},
            {"JPY", "Japanese Yen", FIAT},
            {"JOD", "Jordanian Dinar", FIAT},
            {"KMD", "Komodo", CRYPTO},
            {"KNC", "Kyber Network", CRYPTO},
            {"LSK", "LISK", CRYPTO},
            {"LTC", "Litecoin", CRYPTO},
            {"LYM", "Lympo", CRYPTO},
            {"MKR", "Maker", CRYPTO},
            {"MYR", "Malaysian Ringgit", FIAT},
            {"MXN", "Mexican Peso", FIAT},
            {"MITH", "Mithril", CRYPTO},
            {"MDA", "Moeda", CRYPTO},
            {"XMR", "Monero", CRYPTO},
            {"NANO", "NANO", CRYPTO},
            {"XEM", "NEM", CRYPTO},
            {"NEO", "NEO", CRYPTO},
            {"NAS", "Nebulas", CRYPTO},
            {"NZD", "New Zealand Dollar", FIAT},
            {"NGN", "Nigerian Naira", FIAT},
            {"NOK", "Norwegian Krone", FIAT},
            {"NULS", "Nuls", CRYPTO},
            {"OCN", "Odyssey", CRYPTO},
            {"OKB", "Okex", CRYPTO},
            {"OMG", "OmiseGO", CRYPTO},
            {"ONT", "Ontology", CRYPTO},
            {"PKR", "Pakistani Rupee", FIAT},
            {"PHP", "Philippine Peso", FIAT},
            {"PLN", "Poland z\u0142oty", FIAT},
            {"PPT", "Populous", CRYPTO},
            {"GBP", "British Pound", FIAT},
            {"POWR", "Power Ledger", CRYPTO},
            {"PST", "Primas", CRYPTO},
            {"QTUM", "QTUM", CRYPTO},
            {"QKC", "QuarkChain", CRYPTO},
            {"QASH", "Quoine Liquid", CRYPTO},
            {"RHOC", "RChain", CRYPTO},
            {"RDD", "Reddcoin", CRYPTO},
            {"XRP", "Ripple", CRYPTO},
            {"RON", "Romanian Leu", FIAT},
            {"RUR", "Russian ruble", FIAT},
            {"SALT", "Salt Lending", CRYPTO},
            {"SC", "Siacoin", CRYPTO},
            {"SGD", "Singapore Dollar", FIAT},
            {"ZAR", "South African Rand", FIAT},
            {"KRW", "South Korean won", FIAT},
            {"SNT", "Status", CRYPTO},
            {"STEEM", "Steem", CRYPTO},
            {"XLM", "Stellar", CRYPTO},
            {"STRAT", "Stratis", CRYPTO},
            {"SEK", "Swedish Krona", FIAT},
            {"SWFTC", "SwftCoin", CRYPTO},
            {"TRX", "TRON", CRYPTO},
            {"USDT", "Tether", CRYPTO},
            {"XTZ", "Tezos", CRYPTO},
            {"THB", "Thai Baht", FIAT},
            {"TRY", "Turkish lira", FIAT},
            {"USD", "US Dollar", FIAT},
            {"UGX", "Ugandan Shilling", FIAT},
            {"UAH", "Ukrainian hryvnia", FIAT},
            {"AED", "United Arab Emirates Dirham", FIAT},
            {"UBTC", "UnitedBitcoin", CRYPTO},
            {"VIBE", "VOIBEHub", CRYPTO},
            {"VEN", "Ve Chain", CRYPTO},
            {"VET", "Vechain", CRYPTO},
            {"VEF", "Venezuelan bol\u00edvar", FIAT},
            {"XVG", "Verge", CRYPTO},
            {"VERI", "Veritaseum", CRYPTO},
            {"VTC", "Vertcoin", CRYPTO},
            {"VIB", "Viberate", CRYPTO},
            {"VND", "Vietnamese dong", FIAT},
            {"WTC", "Waltonchain", CRYPTO},
            {"WAVES", "Waves", CRYPTO},
            {"WPR", "WePower", CRYPTO},
            {"ZCL", "ZClassic", CRYPTO},
            {"XZC", "ZCoin", CRYPTO},
            {"ZEC", "Zcash", CRYPTO},
            {"ZIL", "Zilliqa", CRYPTO},
            {"ELF", "aelf", CRYPTO}
    };

    /**
     * Returns the first row whose code equals the argument exactly, with case counted, or null
     * when no row matches. A lowercase "btc" or a null code matches nothing, and if a code
     * appeared twice the later row could never be found.
     */
    private static String[] find(String code) {
        for (String[] currency : CURRENCIES) {
            if (currency[0].equals(code)) {
                return currency;
            }
        }
        return null;
    }

    /**
     * Returns null for an unknown code.
     */
    public static String getCurrencyName(String code) {
        // An unknown code gives null, which is why the market search checks the name for null
        // before using it.
        String[] currency = find(code);
        return currency == null ? null : currency[1];
    }

    /**
     * Returns "fiat" for a fiat currency and "crypto" for anything else.
     */
    public static String getCurrencyType(String code) {
        String[] currency = find(code);
        // An unknown code falls to crypto, so getCurrencyType("XYZ") gives "crypto", and such a
        // code is never counted as fiat or listed by FiatCurrency.
        return currency != null && currency[2].equals(FIAT) ? FIAT : CRYPTO;
    }

    /**
     * Returns the text inside the last parentheses, so "Euro (EUR) (EUR)" gives "EUR". A label
     * without parentheses is returned trimmed.
     */
    public static String extractCurrencyCode(String label) {
        // Only the last parentheses count, so "Basic Attention Token (BAT)" has start 22 and end
        // 26.
        int start = label.lastIndexOf('(');
        int end = label.lastIndexOf(')');
        // Covers a label with no "(", such as "Bitcoin", where start is -1. It also covers a ")"
        // that comes before the last "(": in "a) (b", start is 3 and end is 1, so the whole
        // trimmed label is returned.
        if (start < 0 || end < start) {
            return label.trim();
        }
        // For "Aeron (ARN)", start is 6 and end is 10, so substring(7, 10) gives "ARN"; the trim
        // also removes spaces inside the parentheses, so "( ARN )" gives "ARN".
        return label.substring(start + 1, end).trim();
    }

    /**
     * A new list of every supported currency, in table order.
     */
    public static List<SpinnerItem> getSpinnerItems() {
        // A new list on each call, so a caller may sort or filter it without changing the table or
        // another caller's list.
        List<SpinnerItem> items = new ArrayList<>();
        for (String[] currency : CURRENCIES) {
            // The name goes first because SpinnerItem takes the name and then the code.
            items.add(new SpinnerItem(currency[1], currency[0]));
        }
        return items;
    }
}
