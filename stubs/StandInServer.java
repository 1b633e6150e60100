/*
 * Stand-in for KoreaPhone's company server, which can't be had here. The app's string resources
 * point at it on 127.0.0.1:18480. It answers:
 *   GET  /app/version              "version:" and, on the next line, the version it was started with
 *   POST /app/member/memberCheck   form field mdn: {"result":"1"} when the number is a line of the
 *                                  member file, else {"result":"0"}
 *   GET  any other path            a plain page naming the path and query (the tab pages)
 * Run by hand: java stubs/StandInServer.java 18480 1.0 stubs/members.txt
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StandInServer {

    public static HttpServer start(int port, String version, Path members) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/version", exchange -> reply(exchange, "version:\n" + version + "\n"));
        server.createContext("/app/member/memberCheck", exchange -> {
            String mdn = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && nameValue[0].equals("mdn")) {
                    mdn = URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
                }
            }
            boolean member = Files.readAllLines(members).stream().map(String::trim).anyMatch(mdn::equals);
            reply(exchange, "{\"result\":\"" + (member ? "1" : "0") + "\"}");
        });
        server.createContext("/", exchange -> reply(exchange, "page " + exchange.getRequestURI()));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
        System.out.println("Stand-in server on 127.0.0.1:" + args[0] + ", version " + args[1]);
    }
}
