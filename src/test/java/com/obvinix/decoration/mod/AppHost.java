package com.obvinix.decoration.mod;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

// What the tests and the start do in Android's place: the panel served on page_url, and time passing on the main looper.
final class AppHost {

    private AppHost() {
    }

    // answers every path on localhost:8080 (page_url) with this status and body
    static HttpServer serve(int status, byte[] body) throws IOException {
        // the port is fixed to match page_url, so only one server can run at a time and each must
        // be stopped before the next serve, or binding fails
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", exchange -> {
            // an empty body passes 0, which HttpServer takes as a chunked body of any length
            // rather than no body; closing the stream ends it
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static HttpServer serve(String text) throws IOException {
        return serve(200, text.getBytes(StandardCharsets.UTF_8));
    }

    static String panel(boolean adsEnabled, String promoLink, String networks) {
        // "#DOC#" splits the header line from the JSON; ids add "-id" to each network, so
        // "admob,facebook" gives "admob-id,facebook-id" and "unity, admob" gives "unity-id,
        // admob-id"
        return "Panel\n#DOC#\n{\"adsEnabled\": " + adsEnabled + ", \"promoLink\": \"" + promoLink + "\","
                + " \"imageUrl\": \"http://localhost:8080/promo.png\", \"appPackage\": \"com.example.promo\","
                + " \"adNetworks\": \"" + networks + "\", \"adIds\": \"" + networks.replace(",", "-id,") + "-id\","
                + " \"fallbackNetworks\": \"" + networks + "\", \"fallbackIds\": \"" + networks.replace(",", "-id,") + "-id\"}";
    }

    // runs the main looper, background tasks going on meanwhile, until done or 20 s have passed
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // the deadline is wall-clock time because HTTP and image work run on real threads that the
        // looper's clock does not drive
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static void idleFor(long millis) {
        // moves the looper's clock forward and runs tasks that come due within it, without real
        // waiting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
