package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Data files (backend/data/*.json from the class path, else from -Dbackend.data or stubs/server/backend/data) and JSON accessors. */
final class Json {

    private static final Map<String, JsonArray> CACHE = new HashMap<>();

    private Json() {
    }

    static synchronized JsonArray data(String name) {
        JsonArray a = CACHE.get(name);
        if (a != null) return a;
        try (InputStream in = open(name + ".json"); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            a = new JsonParser().parse(r).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name + ": " + e);
        }
        CACHE.put(name, a);
        return a;
    }

    private static InputStream open(String file) throws IOException {
        InputStream in = Json.class.getResourceAsStream("data/" + file);
        if (in != null) return in;
        File dir = new File(System.getProperty("backend.data", "stubs/server/backend/data"));
        return new FileInputStream(new File(dir, file));
    }

    static JsonObject find(String data, String key, String value) {
        for (JsonElement e : data(data)) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Case-insensitive "contains" over a few fields; a null/empty needle matches. */
    static boolean matches(JsonObject o, String needle, String... keys) {
        if (needle == null || needle.trim().isEmpty()) return true;
        String n = needle.trim().toLowerCase();
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase().contains(n)) return true;
        }
        return false;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
