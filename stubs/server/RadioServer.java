/*
 * Stand-in for the radio's own server, which can't be had here. Run with
 * `java stubs/server/RadioServer.java [port]` (port 8089 by default, the one the app's
 * server_url setting names). It keeps what the app sends in memory and answers JSON.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RadioServer {
  static final List<Map<String, String>> messages = new ArrayList<>();

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/contact", exchange -> store(exchange, messages, "nome", "email", "assunto", "mensagem", "tipo"));
    server.start();
    System.out.println("RadioServer listening on port " + port);
  }

  /** Keeps a posted form when it has every field, else answers 400 naming the first missing one. */
  static void store(HttpExchange exchange, List<Map<String, String>> into, String... fields) throws IOException {
    Map<String, String> form = form(exchange.getRequestBody());
    for (String field : fields) {
      if (form.getOrDefault(field, "").trim().isEmpty()) {
        answer(exchange, 400, "{\"status\":false,\"error\":\"" + field + "\"}");
        return;
      }
    }
    synchronized (into) {
      into.add(form);
    }
    System.out.println(exchange.getRequestURI().getPath() + " " + form);
    answer(exchange, 200, "{\"status\":true}");
  }

  static Map<String, String> form(InputStream body) throws IOException {
    Map<String, String> form = new LinkedHashMap<>();
    String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : text.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
      }
    }
    return form;
  }

  static void answer(HttpExchange exchange, int code, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
