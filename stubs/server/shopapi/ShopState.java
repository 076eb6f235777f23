// Part of the stand-in for the shop's backend, which can't be had (see ShopServer).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The shop server's state: tables of JSON records (users, categories, stores, brands, goods, coupons, carts,
 * orders, ...), seeded from the JSON files of stubs/data (each file holds some tables, and "pages"), plus login
 * tokens, SMS codes and uploaded files.
 */
public class ShopState {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    public final JsonObject pages;

    private ShopState() throws IOException {
        JsonObject pageMap = new JsonObject();
        File[] files = dataDir().listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed;
            try (InputStream in = new FileInputStream(file)) {
                seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    List<JsonObject> rows = table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } else if (e.getKey().equals("pages")) {
                    for (Map.Entry<String, JsonElement> page : e.getValue().getAsJsonObject().entrySet()) {
                        pageMap.add(page.getKey(), page.getValue());
                    }
                }
            }
        }
        pages = pageMap;
    }

    /** Reads the seed: the JSON files of the setting shop.data (stubs/data). */
    public static ShopState load() throws IOException {
        return new ShopState();
    }

    /** Back to the seed: every table reloaded, tokens, codes and uploads dropped. */
    public synchronized void reset() throws IOException {
        ShopState fresh = load();
        tables.clear();
        tables.putAll(fresh.tables);
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public List<JsonObject> select(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The row of a table with that id, or null. */
    public JsonObject find(String name, int id) {
        for (JsonObject row : table(name)) {
            if (row.has("id") && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** The row with that id, or an ApiError with the message. */
    public JsonObject get(String name, int id, String missing) {
        JsonObject row = find(name, id);
        if (row == null) {
            throw new ShopServer.ApiError(missing);
        }
        return row;
    }

    /** Adds a row with the next free id of its table and returns it. */
    public JsonObject insert(String name, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(name)) {
            max = Math.max(max, r.get("id").getAsInt());
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : find("users", id);
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : table("users")) {
            if (u.get("phone").getAsString().equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** A new login token for the user. */
    public String login(JsonObject user) {
        String token = "lovcae-" + user.get("id").getAsInt() + "-" + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Makes a 6-digit code for the phone, keeps it for the calls that check one and prints it (no SMS gateway). */
    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[shop] SMS code for " + phone + ": " + code);
        return code;
    }

    public String codeOf(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    public void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new ShopServer.ApiError("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Keeps an uploaded file and returns the path it is served back at. */
    public String upload(String fileName, byte[] data) {
        String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "/upload/" + (uploads.size() + 1) + ext;
        uploads.put(path, data);
        return path;
    }

    /** An uploaded file or an image of the seed (stubs/data/img), or null. */
    public byte[] file(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = new File(dataDir(), "img/" + name);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return ShopServer.readAll(in);
        }
    }

    static File dataDir() {
        return new File(System.getProperty("shop.data", "stubs/data"));
    }

    public static JsonArray toArray(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    public long now() {
        return System.currentTimeMillis() / 1000;
    }
}
