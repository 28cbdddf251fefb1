// Stand-in for the app's outside HTTP services (n8n workflows, TheMealDB, Pexels, YouTube Data API,
// the payments backend, legal pages): one small local server on 127.0.0.1:8765, answering from the
// request and from the data files in stubs/data. Payments answer unpaid: verification always refuses.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class LocalServices {
    public static final int PORT = 8765;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static final Set<String> MEAT = Set.of("chicken", "mutton", "fish", "prawn", "prawns", "egg", "eggs", "lamb", "beef", "pork", "keema");
    private static final Set<String> DAIRY = Set.of("milk", "curd", "paneer", "ghee", "butter", "cheese", "cream", "yogurt", "dahi");
    private static final Set<String> ROOTS = Set.of("onion", "garlic", "potato", "carrot", "ginger", "beetroot", "radish");
    private static final Set<String> FILLER = Set.of("and", "aur", "i", "have", "add", "some", "also", "with", "please", "a", "the", "hai", "mere", "paas", "kg", "gram", "grams");
    private static HttpServer server;
    private static final Random random = new Random();
    private final File data;

    private LocalServices(File data) {
        this.data = data;
    }

    /** Starts the server once per JVM (each Robolectric sandbox loads this class anew); data files are read from stubs/data. */
    public static synchronized void start(File dataDir) throws IOException {
        if (server != null) return;
        LocalServices s = new LocalServices(dataDir);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (java.net.BindException alreadyRunning) {
            return;
        }
        server.createContext("/", s::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/n8n/suggest")) {
                JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                List<String> items = ingredients(req.get("ingredients"));
                if (items.isEmpty()) {
                    send(ex, 400, "{\"error\":\"no_ingredients\",\"message\":\"Add at least one ingredient.\"}");
                    return;
                }
                send(ex, 200, suggest(items, str(req, "meal_type", "dinner"), str(req, "diet", "vegetarian"),
                        req.has("max_recipes") ? req.get("max_recipes").getAsInt() : 3).toString());
            } else if (path.startsWith("/n8n/voice")) {
                JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                List<String> items = split(str(req, "query", ""));
                JsonObject out = new JsonObject();
                out.addProperty("reply", items.isEmpty() ? "I could not hear any ingredient." : "Added " + String.join(", ", items) + ".");
                out.add("ingredients", new Gson().toJsonTree(items));
                send(ex, 200, out.toString());
            } else if (path.startsWith("/n8n/assistant")) {
                JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                List<String> items = split(str(req, "query", ""));
                JsonObject out = new JsonObject();
                out.addProperty("reply", items.isEmpty() ? "Tell me what you have in your kitchen." : "With " + String.join(", ", items) + " you could cook " + dishName(items, "dinner") + ".");
                send(ex, 200, out.toString());
            } else if (path.endsWith("/random.php")) {
                // The meal is picked only from those in themealdb.json, not from all of TheMealDB.
                JsonArray meals = file("themealdb.json").getAsJsonObject().getAsJsonArray("meals");
                send(ex, 200, wrapMeals(meals.get(random.nextInt(meals.size()))));
            } else if (path.endsWith("/lookup.php")) {
                JsonElement found = null;
                for (JsonElement m : file("themealdb.json").getAsJsonObject().getAsJsonArray("meals")) {
                    if (m.getAsJsonObject().get("idMeal").getAsString().equals(q.get("i"))) found = m;
                }
                send(ex, 200, found == null ? "{\"meals\":null}" : wrapMeals(found));
            } else if (path.startsWith("/pexels/")) {
                // This always returns three photos whose src holds only large, medium and
                // original, each pointing at this server's /img/ route, which serves the one
                // photo.png. A Pexels search result also has other sizes and fields such as id,
                // width and photographer.
                JsonArray photos = new JsonArray();
                String term = q.getOrDefault("query", "food").replaceAll("[^A-Za-z0-9]+", "-").toLowerCase(Locale.ROOT);
                for (int i = 0; i < 3; i++) {
                    JsonObject src = new JsonObject();
                    for (String size : new String[] {"large", "medium", "original"}) src.addProperty(size, BASE + "img/" + term + "-" + i + ".png");
                    JsonObject photo = new JsonObject();
                    photo.add("src", src);
                    photos.add(photo);
                }
                JsonObject out = new JsonObject();
                out.add("photos", photos);
                send(ex, 200, out.toString());
            } else if (path.startsWith("/youtube/v3/search")) {
                // Each item holds only id.videoId, while YouTube search items also carry kind,
                // etag and a snippet. When no query word longer than two letters is found in a
                // title, every video in youtube.json is returned.
                JsonArray items = new JsonArray();
                for (JsonElement v : videos(q.getOrDefault("q", ""))) {
                    JsonObject id = new JsonObject();
                    id.addProperty("videoId", v.getAsJsonObject().get("id").getAsString());
                    JsonObject item = new JsonObject();
                    item.add("id", id);
                    items.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("items", items);
                send(ex, 200, out.toString());
            } else if (path.startsWith("/youtube/v3/videos")) {
                Set<String> ids = Set.of(q.getOrDefault("id", "").split(","));
                JsonArray items = new JsonArray();
                for (JsonElement v : file("youtube.json").getAsJsonArray()) {
                    if (ids.contains(v.getAsJsonObject().get("id").getAsString())) items.add(v);
                }
                JsonObject out = new JsonObject();
                out.add("items", items);
                send(ex, 200, out.toString());
            } else if (path.startsWith("/img/")) {
                byte[] png = Files.readAllBytes(new File(data, "photo.png").toPath());
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream o = ex.getResponseBody()) { o.write(png); }
            } else if (path.startsWith("/payments/create-order")) {
                JsonObject req = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
                JsonElement price = file("plan-prices.json").getAsJsonObject().get(str(req, "planId", ""));
                if (price == null || str(req, "uid", "").isEmpty()) {
                    send(ex, 400, "{\"error\":\"unknown plan or user\"}");
                    return;
                }
                send(ex, 200, "{\"keyId\":\"rzp_local_standin\",\"orderId\":\"order_" + Long.toString(System.nanoTime(), 36)
                        + "\",\"amount\":" + price.getAsInt() + ",\"currency\":\"INR\"}");
            } else if (path.startsWith("/payments/verify")) {
                send(ex, 402, "{\"error\":\"payment not verified\"}");
            } else if (path.startsWith("/legal/")) {
                ex.getResponseHeaders().add("Content-Type", "text/html");
                send(ex, 200, "<html><body><h1>" + path.substring(7) + "</h1></body></html>");
            } else {
                send(ex, 404, "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "{\"error\":\"bad request\",\"message\":" + new Gson().toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** Recipes made from the request's own ingredients, meal type and diet. */
    static JsonObject suggest(List<String> all, String mealType, String diet, int max) {
        List<String> items = new ArrayList<>();
        for (String i : all) if (allowed(i, diet)) items.add(i);
        JsonArray recipes = new JsonArray();
        String[] styles = {"stir-fry", "curry", "pulao", "salad", "wrap"};
        for (int n = 0; n < Math.max(1, Math.min(max, 5)) && !items.isEmpty(); n++) {
            List<String> used = new ArrayList<>();
            for (int k = 0; k < items.size(); k++) used.add(items.get((k + n) % items.size()));
            String style = styles[n % styles.length];
            String name = cap(used.get(0)) + (used.size() > 1 ? " & " + cap(used.get(1)) : "") + " " + style;
            JsonObject r = new JsonObject();
            r.addProperty("dish_name", name);
            r.addProperty("recipe_id", (mealType + "-" + name).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
            int mins = 10 + 5 * used.size() + 5 * n;
            r.addProperty("time", mins + " mins");
            r.addProperty("time_mins", mins);
            r.add("ingredients", new Gson().toJsonTree(used));
            JsonArray steps = new JsonArray();
            steps.add("Wash and chop the " + String.join(", ", used) + ".");
            steps.add("Heat a pan and cook the " + used.get(0) + " for a few minutes.");
            if (used.size() > 1) steps.add("Add the " + String.join(", ", used.subList(1, used.size())) + " and cook until tender.");
            steps.add("Season to taste and serve the " + style + " for " + mealType + ".");
            r.add("steps", steps);
            r.addProperty("category_badge", diet);
            r.addProperty("servings", 2);
            r.addProperty("difficulty", used.size() > 3 ? "medium" : "easy");
            r.addProperty("description", "A " + diet + " " + style + " for " + mealType + " made with " + String.join(", ", used) + ".");
            r.addProperty("calories", 150 + 60 * used.size());
            r.addProperty("protein_g", 4 + 3 * used.size());
            recipes.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("recipes", recipes);
        out.addProperty("health_tip", "Add a handful of greens to your " + mealType + ".");
        return out;
    }

    private static boolean allowed(String item, String diet) {
        String d = diet == null ? "" : diet.toLowerCase(Locale.ROOT);
        boolean meat = MEAT.contains(item);
        if (d.equals("vegetarian") || d.equals("jain")) return !meat && !(d.equals("jain") && ROOTS.contains(item));
        if (d.equals("vegan")) return !meat && !DAIRY.contains(item);
        if (d.equals("eggetarian")) return !meat || item.startsWith("egg");
        return true;
    }

    private static String dishName(List<String> items, String meal) {
        return suggest(items, meal, "non-veg", 1).getAsJsonArray("recipes").get(0).getAsJsonObject().get("dish_name").getAsString();
    }

    static List<String> ingredients(JsonElement e) {
        if (e == null || e.isJsonNull()) return new ArrayList<>();
        if (e.isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement i : e.getAsJsonArray()) sb.append(i.getAsString()).append(',');
            return split(sb.toString());
        }
        return split(e.getAsString());
    }

    /** Splits a typed or spoken list into ingredient names. */
    static List<String> split(String text) {
        Set<String> out = new LinkedHashSet<>();
        for (String part : text.toLowerCase(Locale.ROOT).split("[,;.\\n]|\\band\\b|\\baur\\b")) {
            List<String> words = new ArrayList<>();
            for (String w : part.trim().split("\\s+")) if (!w.isEmpty() && !FILLER.contains(w) && !w.matches("\\d+")) words.add(w);
            if (!words.isEmpty()) out.add(String.join(" ", words));
        }
        return new ArrayList<>(out);
    }

    private List<JsonElement> videos(String q) throws IOException {
        List<JsonElement> all = new ArrayList<>(), hits = new ArrayList<>();
        for (JsonElement v : file("youtube.json").getAsJsonArray()) {
            all.add(v);
            String title = v.getAsJsonObject().getAsJsonObject("snippet").get("title").getAsString().toLowerCase(Locale.ROOT);
            for (String w : q.toLowerCase(Locale.ROOT).split("\\W+")) if (w.length() > 2 && title.contains(w)) { hits.add(v); break; }
        }
        return hits.isEmpty() ? all : hits;
    }

    private JsonElement file(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(data, name).toPath()));
    }

    private static String wrapMeals(JsonElement meal) {
        JsonArray a = new JsonArray();
        a.add(meal);
        JsonObject o = new JsonObject();
        o.add("meals", a);
        return o.toString();
    }

    private static String str(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    private static String cap(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        if (!ex.getResponseHeaders().containsKey("Content-Type")) ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
