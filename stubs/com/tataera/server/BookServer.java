package com.tataera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the book server behind http://books.example/dushuapi/api.s, which can't be had
 * here: a small HTTP server on a loopback port that computes every reply from the data file
 * books.json beside it. Replies are JSON objects with the list under "datas"; an unknown handler
 * or path gets the status 404. Point the app at it with the system property quanben.server set to
 * getUrl().
 */
public class BookServer implements HttpHandler {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Long, JsonObject> books = new HashMap<Long, JsonObject>();

    /**
     * Port 0 takes a free port.
     */
    public BookServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(BookServer.class.getResourceAsStream("books.json"), "UTF-8")).getAsJsonObject();
        for (JsonElement book : data.getAsJsonArray("books")) {
            books.put(book.getAsJsonObject().get("id").getAsLong(), book.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonElement datas = "/dushuapi/api.s".equals(exchange.getRequestURI().getPath()) ? reply(query) : null;
        JsonObject body = new JsonObject();
        if (datas == null) {
            body.addProperty("error", "unknown handler " + query.get("h"));
        } else {
            body.add("datas", datas);
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(datas == null ? 404 : 200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonElement reply(Map<String, String> query) {
        String handler = String.valueOf(query.get("h"));
        if (handler.equals("DuShuQuanbenIndexHandler")) {
            return rows("list", "index");
        } else if (handler.equals("DuShuQuanbenTopHandler")) {
            return rows("list", "top");
        } else if (handler.equals("DuShuQuanbenIndexByCodeHandler")) {
            return rows("categoryCode", query.get("code"));
        } else if (handler.equals("DuShuQueryDefaultBooksQuanBenHandler")) {
            return booksOf(data.getAsJsonArray("defaultBooks"));
        } else if (handler.equals("DuShuBooksByIdsHandler")) {
            JsonArray ids = new JsonArray();
            for (String id : String.valueOf(query.get("ids")).split(",")) {
                if (id.matches("\\d+")) {
                    ids.add(Long.parseLong(id));
                }
            }
            return booksOf(ids);
        } else if (handler.equals("DuShuLatestBooksHandler")) {
            List<JsonObject> latest = new ArrayList<JsonObject>(books.values());
            Collections.sort(latest, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong());
                }
            });
            return arrayOf(latest.subList(0, Math.min(latest.size(), data.get("latestCount").getAsInt())));
        } else if (handler.equals("DuShuCategoryHandler")) {
            return data.get("categories");
        } else if (handler.equals("DuShuHotCategoryHandler")) {
            JsonArray hot = new JsonArray();
            for (JsonElement name : data.getAsJsonArray("hot")) {
                JsonObject item = new JsonObject();
                item.add("category", name);
                hot.add(item);
            }
            return hot;
        } else if (handler.equals("DuShuSearchBooksHandler") || handler.equals("DuShuRelativeKeywordsHandler")) {
            return search(handler.equals("DuShuSearchBooksHandler"), String.valueOf(query.get("keyword")), query.get("page"));
        } else if (handler.equals("AppUpdateHandler")) {
            JsonArray updates = new JsonArray();
            updates.add(data.get("update"));
            return updates;
        }
        return null;
    }

    /**
     * The rows whose field has the value, each with its book ids replaced by the books.
     */
    private JsonArray rows(String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                JsonObject copy = row.deepCopy();
                copy.add("books", booksOf(row.getAsJsonArray("books")));
                rows.add(copy);
            }
        }
        return rows;
    }

    private JsonArray booksOf(JsonArray ids) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement id : ids) {
            if (books.containsKey(id.getAsLong())) {
                found.add(books.get(id.getAsLong()));
            }
        }
        return arrayOf(found);
    }

    private static JsonArray arrayOf(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }

    /**
     * The books whose title or author holds the keyword, a page at a time (page 0 first), or as
     * related keywords the titles that hold it.
     */
    private JsonElement search(boolean pages, String keyword, String page) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        JsonArray titles = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            boolean inTitle = book.get("title").getAsString().contains(keyword);
            if (inTitle || book.get("author").getAsString().contains(keyword)) {
                found.add(book);
            }
            if (inTitle) {
                titles.add(book.get("title"));
            }
        }
        if (!pages) {
            return titles;
        }
        int size = data.get("pageSize").getAsInt();
        int number = page != null && page.matches("\\d+") ? Integer.parseInt(page) : 0;
        int from = Math.min(found.size(), size * number);
        return arrayOf(found.subList(from, Math.min(found.size(), from + size)));
    }
}
