/*
 * Part of the shop server stand-in: its whole state, in memory. It is seeded from shop-data.json
 * (catalogue, texts, the accounts the server knows, and the template each new user starts from);
 * each user's own state is kept under the lt-id the app sends.
 */
package com.jalvevex.chanafgngety.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ShopData {
    public final JsonObject seed;
    /** Accounts the server knows, by phone number. */
    public final Map<String, JsonObject> accounts = new HashMap<>();
    /** Each user's state, by the lt-id the app sends. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The SMS codes issued, by phone and code type. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    private ShopData(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("accounts").entrySet()) {
            accounts.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
        }
    }

    static ShopData load() throws IOException {
        File file = new File(System.getProperty("user.dir"), "stubs/shop-server/shop-data.json");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new ShopData(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The state of the user with this lt-id, started from the seed's user template. */
    public JsonObject user(String id) {
        JsonObject user = users.get(id);
        if (user == null) {
            user = seed.getAsJsonObject("newUser").deepCopy();
            users.put(id, user);
        }
        return user;
    }

    /** A list in the user's state, created empty when missing. */
    public JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    public String text(String name) {
        return seed.getAsJsonObject("texts").get(name).getAsString();
    }

    /** One page of a list, in the paging shape the app's beans read (pageNo counts from 1). */
    public JsonObject page(JsonArray all, int pageNo, int pageSize) {
        JsonObject page = new JsonObject();
        JsonArray datas = new JsonArray();
        int size = pageSize > 0 ? pageSize : 10;
        int number = Math.max(pageNo, 1);
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            datas.add(all.get(i));
        }
        page.addProperty("pageSize", size);
        page.addProperty("pageNumber", number);
        page.addProperty("totalRecord", all.size());
        page.addProperty("totalPage", (all.size() + size - 1) / size);
        page.add("datas", datas);
        return page;
    }

    /** The entry of the list whose field has this value, or null. */
    public static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** An amount as the app shows it, e.g. "88.50". */
    public static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public int newId() {
        return nextId++;
    }

    /** Issues a new 6-digit SMS code for this phone and type (the stand-in sends no SMS). */
    public String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        return code;
    }

    public String issuedCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** Checks a code against the one issued for this phone (of any type when type is null). */
    public void checkCode(String phone, String type, String code) throws ShopServer.Refusal {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(phone + "/") && (type == null || e.getKey().equals(phone + "/" + type))
                    && e.getValue().equals(code)) {
                return;
            }
        }
        throw new ShopServer.Refusal("验证码错误");
    }
}
