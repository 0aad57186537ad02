/*
 * Stand-in for the radio's own server, which can't be had here. Run with
 * `java stubs/server/RadioServer.java [port]` (port 8089 by default, the one the app's
 * server_url setting names). It keeps what the app sends in memory and answers JSON.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RadioServer {
  static final List<Map<String, String>> messages = new ArrayList<>();
  static final List<Map<String, String>> participations = new ArrayList<>();
  /** Forecast days, one a line: city, uf, lat, lng, date, condition, icon, then the numbers. */
  static final Path FORECAST = Path.of("stubs/server/forecast.tsv");

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/contact", exchange -> store(exchange, messages, "nome", "email", "assunto", "mensagem", "tipo"));
    server.createContext("/forecast", RadioServer::forecast);
    server.createContext("/promotions", RadioServer::promotions);
    server.createContext("/participation", exchange -> store(exchange, participations, "nome", "whatsapp", "promocao"));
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

  /**
   * GET /forecast?lat=..&lng=..: the days of the place in forecast.tsv nearest that point (by
   * great-circle distance), as a JSON list of {locale, weather}; 400 naming a missing or bad field.
   */
  static void forecast(HttpExchange exchange) throws IOException {
    Map<String, String> query = query(exchange);
    String[] fields = {"lat", "lng"};
    double[] at = new double[2];
    for (int i = 0; i < fields.length; i++) {
      try {
        at[i] = Double.parseDouble(query.get(fields[i]));
      } catch (NullPointerException | NumberFormatException e) {
        answer(exchange, 400, "{\"status\":false,\"error\":\"" + fields[i] + "\"}");
        return;
      }
    }
    List<String[]> days = new ArrayList<>();
    for (String line : Files.readAllLines(FORECAST, StandardCharsets.UTF_8)) {
      if (!line.startsWith("#") && !line.trim().isEmpty()) {
        days.add(line.split("\t"));
      }
    }
    String[] nearest = null;
    double best = Double.MAX_VALUE;
    for (String[] day : days) {
      double km = distanceKm(at[0], at[1], Double.parseDouble(day[2]), Double.parseDouble(day[3]));
      if (km < best) {
        best = km;
        nearest = day;
      }
    }
    StringBuilder json = new StringBuilder("[");
    for (String[] day : days) {
      if (day[2].equals(nearest[2]) && day[3].equals(nearest[3])) {
        json.append(json.length() > 1 ? "," : "")
            .append("{\"locale\":{\"city\":").append(quote(day[0])).append(",\"uf\":").append(quote(day[1]))
            .append("},\"weather\":{\"date\":").append(quote(day[4])).append(",\"condition\":").append(quote(day[5]))
            .append(",\"icon\":").append(quote(day[6]))
            .append(",\"temperature\":").append(Integer.parseInt(day[7])).append(",\"sensation\":").append(Integer.parseInt(day[8]))
            .append(",\"humidity\":").append(Integer.parseInt(day[9])).append(",\"pressure\":").append(Integer.parseInt(day[10]))
            .append(",\"windVelocity\":").append(Integer.parseInt(day[11])).append("}}");
      }
    }
    answer(exchange, 200, json.append("]").toString());
  }

  static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371 * Math.asin(Math.sqrt(h));
  }

  /**
   * Answers {"result":[...]} with the promotions of stubs/server/promotions.tsv (read from the
   * directory the server runs in) whose status is the query's status; the file's first line names
   * the fields, and an empty value leaves its field out.
   */
  static void promotions(HttpExchange exchange) throws IOException {
    String status = query(exchange).get("status");
    List<String> lines = Files.readAllLines(Path.of("stubs/server/promotions.tsv"), StandardCharsets.UTF_8);
    String[] names = lines.get(0).split("\t");
    int column = List.of(names).indexOf("status");
    List<String> found = new ArrayList<>();
    for (String line : lines.subList(1, lines.size())) {
      String[] values = line.split("\t", -1);
      if (values.length == names.length && values[column].equals(status)) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
          if (!values[i].isEmpty()) {
            fields.add(quote(names[i]) + ":" + quote(values[i]));
          }
        }
        found.add("{" + String.join(",", fields) + "}");
      }
    }
    answer(exchange, 200, "{\"result\":[" + String.join(",", found) + "]}");
  }

  static String quote(String text) {
    StringBuilder json = new StringBuilder("\"");
    for (char c : text.toCharArray()) {
      json.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
    }
    return json.append('"').toString();
  }

  static Map<String, String> query(HttpExchange exchange) throws IOException {
    String rawQuery = Objects.toString(exchange.getRequestURI().getRawQuery(), "");
    return form(new ByteArrayInputStream(rawQuery.getBytes(StandardCharsets.UTF_8)));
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
