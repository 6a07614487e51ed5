/*
 * Stand-in for the price API server: a small local HTTP server answering the multi-price request
 * GET /data/pricemulti?fsyms=A,B&tsyms=X,Y with {"A":{"X":price,...},...}, each price computed
 * from the rates table it ships (rates.csv beside this file). Unknown symbols are left out of the
 * answer, as the real API does.
 */
package priceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves prices on the loopback interface. The table has one line per symbol, "CODE,coin,usd"
 * (USD value of one coin) or "CODE,fiat,perUsd" (units of the currency per US dollar), so
 * price(A, B) = usdValue(A) * perUsd(B). Its path is the system property "priceserver.rates",
 * by default stubs/priceserver/rates.csv under the working directory.
 */
public class PriceServer {
    private static final String DEFAULT_RATES = "stubs/priceserver/rates.csv";

    /** Value in US dollars of one unit of each known symbol, and units of it per US dollar. */
    private final Map<String, BigDecimal> usdValues = new HashMap<>();
    private final Map<String, BigDecimal> perUsd = new HashMap<>();
    private final HttpServer server;
    /** Requests whose fsyms contain this symbol are refused with HTTP 500; null refuses none. */
    private volatile String refusedSymbol;

    private PriceServer(HttpServer server) throws IOException {
        this.server = server;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("priceserver.rates", DEFAULT_RATES)), StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split(",");
            if (fields.length != 3 || line.startsWith("#")) {
                continue;
            }
            BigDecimal value = new BigDecimal(fields[2]);
            BigDecimal inverse = BigDecimal.ONE.divide(value, MathContext.DECIMAL64);
            usdValues.put(fields[0], fields[1].equals("fiat") ? inverse : value);
            perUsd.put(fields[0], fields[1].equals("fiat") ? value : inverse);
        }
        server.createContext("/data/pricemulti", this::handle);
    }

    /** Starts a server on the loopback port given, or on a free one for 0. */
    public static PriceServer start(int port) throws IOException {
        PriceServer priceServer = new PriceServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        priceServer.server.start();
        return priceServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/pricemulti";
    }

    public void stop() {
        server.stop(0);
    }

    public void setRefusedSymbol(String symbol) {
        refusedSymbol = symbol;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String[] fsyms = params.getOrDefault("fsyms", "").split(",");
        String[] tsyms = params.getOrDefault("tsyms", "").split(",");
        int status = 200;
        StringBuilder json = new StringBuilder("{");
        for (String from : fsyms) {
            if (from.equals(refusedSymbol)) {
                status = 500;
            }
            if (!usdValues.containsKey(from)) {
                continue;
            }
            StringBuilder prices = new StringBuilder();
            for (String to : tsyms) {
                if (usdValues.containsKey(to)) {
                    BigDecimal price = usdValues.get(from).multiply(perUsd.get(to), new MathContext(15));
                    prices.append(prices.length() == 0 ? "" : ",").append('"').append(to).append("\":")
                            .append(price.stripTrailingZeros().toPlainString());
                }
            }
            if (prices.length() > 0) {
                json.append(json.length() == 1 ? "" : ",").append('"').append(from).append("\":{").append(prices).append('}');
            }
        }
        byte[] body = (status == 200 ? json.append('}').toString() : "{\"Response\":\"Error\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the port given as the first argument (default 0) and prints its URL. */
    public static void main(String[] args) throws IOException {
        PriceServer priceServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(priceServer.baseUrl());
    }
}
