/*
 * Stand-in for the ad-id server that IdManager asks (not the real server): answers
 * POST /ad/v1/fetch {"pkg": "..."} with the entry its data file holds for that package, and 404
 * for a package it doesn't know. The data file is a properties file, one line a package:
 * package={"interval": ..., "newuser": ..., "new": {...}, "old": {...}}.
 *
 * Start: java stubs/adidserver/src/adidserver/AdIdServer.java [port] [data file]
 * (defaults 8080 and stubs/adidserver/adids.properties)
 */
package adidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdIdServer {
    private static final Pattern PKG = Pattern.compile("\"pkg\"\\s*:\\s*\"([^\"]*)\"");

    /** Serves the data file on the loopback address; port 0 takes a free port. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Properties entries = new Properties();
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            entries.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad/v1/fetch", exchange -> answer(exchange, entries));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties entries) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher pkg = PKG.matcher(body);
        String entry = pkg.find() ? entries.getProperty(pkg.group(1)) : null;
        int status = !"POST".equals(exchange.getRequestMethod()) ? 405 : entry == null ? 404 : 200;
        byte[] answer = (status == 200 ? entry : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/adidserver/adids.properties");
        HttpServer server = start(port, data);
        System.out.println("ad-id server on http://127.0.0.1:" + server.getAddress().getPort() + "/ad/v1/fetch");
    }
}
