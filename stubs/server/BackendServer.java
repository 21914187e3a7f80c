// Backend stand-in: plays the app's server on 127.0.0.1 (form POSTs to /api by "action"), data seeded from data.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String DATA_FILE = "stubs/server/data.json";
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private final HttpServer http;
    private final JSONObject db;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    private BackendServer(int port) throws Exception {
        db = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        long now = System.currentTimeMillis();
        for (String list : new String[]{"ads", "comments"})
            for (JSONObject o : list(list)) o.put("created", now - o.getLong("hours_ago") * HOUR);
        for (JSONObject o : list("blog")) o.put("created", now - o.getLong("days_ago") * DAY);
        for (JSONObject u : list("users")) u.put("plan_expires", now + u.getLong("plan_days_left") * DAY);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::api);
        http.createContext("/img/", this::image);
        http.createContext("/pay", ex -> send(ex, 200, "text/html; charset=utf-8",
                page("Payment", "The payment was not made. Your ad is unpaid.")));
        http.createContext("/page", ex -> {
            String name = params(ex).getOrDefault("page", "");
            send(ex, 200, "text/html; charset=utf-8", page(name, db.optJSONObject("settings").optString(name)));
        });
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("BackendServer on http://127.0.0.1:" + server.port() + "/api");
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        int code = 200;
        String out;
        synchronized (this) {
            try {
                Object answer = dispatch(p.getOrDefault("action", ""), p);
                if (answer == null) {
                    code = 400;
                    answer = new JSONObject().put("state", "false").put("status", "false").put("msg", "unknown action");
                }
                out = answer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                out = "{\"state\":\"false\",\"status\":\"false\",\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
        }
        send(ex, code, "application/json; charset=utf-8", out.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length()).replaceAll("\\.png$", "");
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        if (bytes == null) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++)
                for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            bytes = png.toByteArray();
        }
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        send(ex, 200, jpeg ? "image/jpeg" : "image/png", bytes);
    }

    private static byte[] page(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    // ---- actions ----

    private Object dispatch(String action, Map<String, String> p) throws Exception {
        String userId = p.getOrDefault("userId", "");
        int page = Math.max(1, toInt(p.get("page"), 1));
        switch (action) {
            case "getSettings": {
                JSONObject s = new JSONObject(db.getJSONObject("settings").toString());
                JSONArray cities = new JSONArray();
                for (JSONObject c : list("cities")) cities.put(new JSONObject().put("id", c.getString("id")).put("name", c.getString("name")));
                return s.put("cities", cities);
            }
            case "getIndex": {
                JSONArray cats = new JSONArray();
                for (JSONObject c : list("categories")) cats.put(new JSONObject().put("id", c.getString("id")).put("title", c.getString("title")));
                return new JSONObject().put("categories", cats).put("posts", items(page(ads(p), page, 10)));
            }
            case "getCategories":
                return new JSONObject().put("categories", tree(db.getJSONArray("categories")));
            case "getCatPosts":
            case "searchPosts":
                return items(page(ads(p), page, 10));
            case "getFullMapLocations": {
                JSONArray out = new JSONArray();
                for (JSONObject ad : ads(p))
                    if (!ad.optString("lat").isEmpty() && !ad.optString("long").isEmpty())
                        out.put(new JSONObject().put("ID", ad.getString("id")).put("title", ad.getString("title")).put("lat", ad.getString("lat"))
                                .put("long", ad.getString("long")).put("image", imageUrl(ad.optString("image"))).put("price", ad.optString("price")));
                return out;
            }
            case "getSinglePost": {
                JSONObject ad = find("ads", p.get("postId"));
                JSONArray postData = new JSONArray();
                if (ad != null) {
                    ad.put("visit", ad.optInt("visit") + 1);
                    postData.put(fullPost(ad));
                }
                JSONObject r = new JSONObject().put("postData", postData);
                if (given(p.get("userForPlan"))) r.put("userData", planInfo(find("users", p.get("userForPlan"))));
                return r;
            }
            case "getComments": {
                JSONArray out = new JSONArray();
                for (JSONObject c : sorted(list("comments")))
                    if (c.getString("postId").equals(p.get("postId")))
                        out.put(new JSONObject().put("author", c.getString("author")).put("content", c.getString("content"))
                                .put("rating", c.optString("rating")).put("date", date(c.getLong("created"))));
                return out;
            }
            case "insertComment": {
                if (find("ads", p.get("postId")) == null || p.getOrDefault("comment", "").trim().isEmpty())
                    return new JSONObject().put("status", "false").put("msg", "The comment was not saved.");
                JSONObject u = find("users", userId);
                String author = u != null ? u.getString("display_name") : given(p.get("userNumber")) ? p.get("userNumber") : "Guest";
                db.getJSONArray("comments").put(new JSONObject().put("id", nextId("comments")).put("postId", p.get("postId")).put("userId", userId)
                        .put("author", author).put("content", p.get("comment")).put("rating", p.getOrDefault("rating", ""))
                        .put("created", System.currentTimeMillis()));
                return new JSONObject().put("status", "true");
            }
            case "reportPost":
                db.getJSONArray("reports").put(new JSONObject().put("postId", p.getOrDefault("postId", "")).put("text", p.getOrDefault("text", ""))
                        .put("userId", userId).put("created", System.currentTimeMillis()));
                return new JSONObject().put("status", "true");
            case "getUserProfile": {
                JSONObject u = find("users", userId);
                if (u == null) return new JSONObject().put("status", "false");
                return new JSONObject().put("status", "true").put("display_name", u.getString("display_name"))
                        .put("avatar", imageUrl(u.optString("avatar"))).put("posts", items(userAds(userId)));
            }
            case "checkUserStatus": {
                JSONObject u = find("users", userId);
                return new JSONObject().put("status", u != null && u.optString("status").equals("blocked") ? "blocked" : "ok");
            }
            case "getUserPlan":
                return planInfo(find("users", userId));
            case "getNewAdData":
                return new JSONObject().put("districts", districts()).put("fields", fields(p.get("catId"), null))
                        .put("premium", db.getJSONObject("premium"));
            case "getCatFields": {
                JSONObject ad = find("ads", p.get("postId"));
                String cat = given(p.get("catId")) ? p.get("catId") : ad != null ? ad.getString("cat") : "";
                return new JSONObject().put("districts", districts()).put("fields", fields(cat, ad));
            }
            case "uploadImage": {
                String id = upload(p.getOrDefault("img", ""));
                if (id == null) return new JSONObject().put("state", "false").put("msg", "No image.");
                return new JSONObject().put("state", "true").put("attach_id", id).put("url", imageUrl(id));
            }
            case "postingData": {
                JSONObject json = new JSONObject(p.get("json"));
                JSONObject ad = new JSONObject().put("id", nextId("ads")).put("user", json.optString("userId")).put("created", System.currentTimeMillis())
                        .put("featured", false).put("ladder", false).put("visit", 0);
                applyAd(ad, json, p);
                db.getJSONArray("ads").put(ad);
                JSONObject u = find("users", ad.getString("user"));
                if (u != null) u.put("plan_ads_used", u.optInt("plan_ads_used") + 1);
                return new JSONObject().put("state", "true").put("postId", ad.getString("id"));
            }
            case "editPost": {
                JSONObject ad = find("ads", p.get("postId"));
                if (ad == null) return new JSONObject().put("state", "false").put("msg", "The ad does not exist.");
                applyAd(ad, new JSONObject(p.get("json")), p);
                return new JSONObject().put("state", "true");
            }
            case "getSinglePostForEdit": {
                JSONObject ad = find("ads", p.get("postId"));
                JSONArray out = new JSONArray();
                if (ad != null) {
                    JSONObject u = find("users", ad.getString("user"));
                    out.put(new JSONObject().put("id", ad.getString("id")).put("title", ad.getString("title")).put("price", ad.optString("price"))
                            .put("image", imageUrl(ad.optString("image"))).put("image_id", ad.optString("image")).put("gallery", gallery(ad))
                            .put("content", ad.optString("content")).put("lat", ad.optString("lat")).put("long", ad.optString("long"))
                            .put("show_email", ad.optString("show_email")).put("contact", new JSONObject().put("email", email(ad, u)))
                            .put("city_categories", cityCategories(ad)).put("cat_id", ad.getString("cat")));
                }
                return out;
            }
            case "getMyPosts":
                return items(page(userAds(userId), page, 50));
            case "sendRegisterSms": {
                String phone = p.getOrDefault("username", "");
                if (phone.isEmpty() || !unBase64(p.get("token")).equals("mYToken" + phone))
                    return new JSONObject().put("state", "false").put("msg", "Incorrect number");
                String code = String.valueOf(1000 + random.nextInt(99000));
                smsCodes.put(phone, code);
                System.out.println("[BackendServer] SMS code for " + phone + ": " + code);
                return new JSONObject().put("state", "true");
            }
            case "loginUser":
            case "registerUser": {
                String phone = p.getOrDefault("username", "");
                if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(unBase64(p.get("code")).trim()))
                    return new JSONObject().put("state", "false").put("msg", "The code is wrong.");
                JSONObject u = null;
                for (JSONObject o : list("users")) if (o.getString("phone").equals(phone)) u = o;
                if (u == null) {
                    u = new JSONObject().put("id", nextId("users")).put("phone", phone).put("email", "").put("password", p.getOrDefault("password", ""))
                            .put("display_name", phone).put("name", "").put("family", "").put("user_address", "").put("user_description", "")
                            .put("user_latitude", "").put("user_longitude", "").put("map_show", "off").put("avatar", "").put("status", "ok")
                            .put("plan", "").put("plan_expires", 0).put("plan_ads_used", 0);
                    db.getJSONArray("users").put(u);
                }
                return new JSONObject().put("state", "true").put("userId", u.getString("id"));
            }
            case "loginWithEmail": {
                String login = p.getOrDefault("phone", "").trim(), password = p.getOrDefault("password", "");
                for (JSONObject u : list("users"))
                    if ((u.getString("email").equalsIgnoreCase(login) || u.getString("phone").equals(login))
                            && !password.isEmpty() && u.getString("password").equals(password))
                        return new JSONObject().put("state", "true").put("userId", u.getString("id")).put("email", u.getString("email"));
                return new JSONObject().put("state", "false").put("msg", "Wrong email or password.");
            }
            case "getProfile": {
                JSONObject u = find("users", userId);
                if (u == null) return new JSONObject().put("status", "false");
                JSONObject r = new JSONObject().put("status", "true");
                for (String k : new String[]{"email", "name", "family", "display_name", "user_address", "user_description", "user_latitude", "user_longitude", "map_show"})
                    r.put(k, u.optString(k));
                return r.put("avatar", imageUrl(u.optString("avatar")));
            }
            case "saveProfile": {
                JSONObject u = find("users", userId);
                if (u == null) return new JSONObject().put("status", "false");
                for (String k : new String[]{"email", "name", "family", "display_name", "user_address", "user_description", "user_latitude", "user_longitude", "map_show"})
                    if (p.containsKey(k)) u.put(k, p.get(k));
                String avatar = p.getOrDefault("avatar", "unchanged");
                if (avatar.isEmpty()) u.put("avatar", "");
                else if (!avatar.equals("unchanged")) u.put("avatar", upload(avatar));
                return new JSONObject().put("status", "true");
            }
            case "getPlans":
                return new JSONObject().put("plans", db.getJSONArray("plans"))
                        .put("userData", planInfo(find("users", userId)).put("token", "token-" + userId));
            case "choosePlan": {
                JSONObject u = find("users", userId);
                JSONObject plan = plan(p.getOrDefault("planId", ""));
                if (u == null || plan == null) return new JSONObject().put("status", "false").put("msg", "Unknown user or plan.");
                if (toInt(plan.optString("plan_price"), 1) != 0)
                    return new JSONObject().put("status", "false").put("msg", "The payment was not made (unpaid).");
                u.put("plan", String.valueOf(indexOf(plan))).put("plan_ads_used", 0)
                        .put("plan_expires", System.currentTimeMillis() + toInt(plan.optString("plan_days"), 0) * DAY);
                return new JSONObject().put("status", "true").put("msg", "Your plan is active.");
            }
            case "paymentForPremium":
                return new JSONObject().put("state", "true").put("url", "{base}/pay?postId=" + p.getOrDefault("postId", ""));
            case "upgradePurchase":
                return new JSONObject().put("status", "false").put("msg", "unpaid");
            case "getBlogPosts": {
                List<JSONObject> posts = new ArrayList<>();
                for (JSONObject b : sorted(list("blog")))
                    if (!given(p.get("catId")) || b.getString("category").equals(p.get("catId"))) posts.add(b);
                JSONArray blog = new JSONArray();
                for (JSONObject b : page(posts, page, 10))
                    blog.put(new JSONObject().put("id", b.getString("id")).put("title", b.getString("title")).put("image", imageUrl(b.optString("image")))
                            .put("date", date(b.getLong("created"))).put("slug", b.getString("slug")));
                return new JSONObject().put("blog", blog).put("categories", db.getJSONArray("blog_categories"));
            }
            case "getSingleBlog": {
                JSONArray out = new JSONArray();
                for (JSONObject b : list("blog"))
                    if (b.getString("slug").equals(p.get("slug"))) {
                        b.put("visit", b.optInt("visit") + 1);
                        out.put(new JSONObject().put("desc", b.getString("desc")).put("title", b.getString("title")).put("slug", b.getString("slug"))
                                .put("image", imageUrl(b.optString("image"))).put("videos", b.optString("videos")).put("visit", String.valueOf(b.getInt("visit"))));
                    }
                return out;
            }
            default:
                return null;
        }
    }

    // ---- ads ----

    /** Ads matching the request's city, catId, featured, hasTumbnail, districtId, min/max, term and field_data; ladder first, then newest. */
    private List<JSONObject> ads(Map<String, String> p) throws JSONException {
        Set<String> cats = given(p.get("catId")) ? subtree(p.get("catId")) : null;
        Set<String> cities = given(p.get("city")) ? new HashSet<>(List.of(p.get("city").split("\\s*,\\s*"))) : null;
        String term = p.getOrDefault("term", "").trim().toLowerCase(Locale.ROOT);
        Long min = toLong(p.get("min")), max = toLong(p.get("max"));
        JSONObject fieldData = fieldData(p.get("field_data"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ad : sorted(list("ads"))) {
            Long price = toLong(ad.optString("price"));
            if (cats != null && !cats.contains(ad.getString("cat"))) continue;
            if (cities != null && !cities.contains(ad.getString("city"))) continue;
            if ("true".equals(p.get("featured")) && !ad.optBoolean("featured")) continue;
            if ("yes".equals(p.get("hasTumbnail")) && ad.optString("image").isEmpty()) continue;
            if (given(p.get("districtId")) && !ad.optString("district").equals(p.get("districtId"))) continue;
            if ((min != null || max != null) && (price == null || min != null && price < min || max != null && price > max)) continue;
            if (!term.isEmpty() && !(ad.getString("title") + " " + ad.optString("content")).toLowerCase(Locale.ROOT).contains(term)) continue;
            if (!fieldsMatch(ad, fieldData)) continue;
            out.add(ad);
        }
        out.sort((a, b) -> Boolean.compare(b.optBoolean("ladder"), a.optBoolean("ladder")));
        return out;
    }

    /** field_data: a JSON object {fieldId: value} or array [{id, value}]; text fields match by substring, others exactly. */
    private static JSONObject fieldData(String raw) {
        JSONObject out = new JSONObject();
        try {
            if (raw != null && raw.trim().startsWith("[")) {
                JSONArray a = new JSONArray(raw);
                for (int i = 0; i < a.length(); i++) out.put(a.getJSONObject(i).getString("id"), a.getJSONObject(i).optString("value"));
            } else if (raw != null && raw.trim().startsWith("{")) out = new JSONObject(raw);
        } catch (Exception ignored) {
        }
        return out;
    }

    private boolean fieldsMatch(JSONObject ad, JSONObject wanted) throws JSONException {
        JSONArray names = wanted.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String id = names.optString(i), want = wanted.optString(id).trim(), have = ad.getJSONObject("fields").optString(id);
            JSONObject def = fieldDef(id);
            if (want.isEmpty()) continue;
            if (def != null && def.optString("type").equals("text") ? !have.toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))
                    : !have.equalsIgnoreCase(want)) return false;
        }
        return true;
    }

    private JSONArray items(List<JSONObject> ads) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject ad : ads)
            out.put(new JSONObject().put("ID", ad.getString("id")).put("title", ad.getString("title")).put("image", imageUrl(ad.optString("image")))
                    .put("price", ad.optString("price")).put("date", date(ad.getLong("created"))).put("city", city(ad.getString("city")).getString("name")));
        return out;
    }

    private JSONObject fullPost(JSONObject ad) throws JSONException {
        JSONObject owner = find("users", ad.getString("user"));
        JSONArray fields = new JSONArray();
        for (JSONObject def : leafFields(ad.getString("cat")))
            fields.put(new JSONObject().put("name", def.getString("title")).put("value", ad.getJSONObject("fields").optString(def.getString("id")))
                    .put("is_only", "no").put("only_admin", "no").put("is_numeric", def.getString("type").equals("number") ? "yes" : "no"));
        JSONArray related = new JSONArray(), others = new JSONArray();
        for (JSONObject o : sorted(list("ads"))) {
            if (o == ad) continue;
            JSONObject item = new JSONObject().put("ID", o.getString("id")).put("title", o.getString("title")).put("image", imageUrl(o.optString("image")));
            if (o.getString("cat").equals(ad.getString("cat")) && related.length() < 6) related.put(item);
            if (o.getString("user").equals(ad.getString("user")) && others.length() < 6) others.put(item);
        }
        int count = 0, sum = 0;
        for (JSONObject c : list("comments"))
            if (c.getString("postId").equals(ad.getString("id")) && toInt(c.optString("rating"), 0) > 0) {
                count++;
                sum += toInt(c.optString("rating"), 0);
            }
        JSONObject profile = new JSONObject().put("id", ad.getString("user"))
                .put("settings", new JSONObject().put("charsoogh_profile_avatar", "yes"))
                .put("avatar", owner == null ? "" : imageUrl(owner.optString("avatar")))
                .put("display_name", owner == null ? "" : owner.getString("display_name")).put("owner_plan", planInfo(owner));
        return new JSONObject().put("id", ad.getString("id")).put("title", ad.getString("title")).put("content", ad.optString("content"))
                .put("date", date(ad.getLong("created"))).put("human_diff", ago(ad.getLong("created"))).put("videos", ad.optString("videos"))
                .put("price", ad.optString("price")).put("is_ladder", ad.optBoolean("ladder") ? "yes" : "no")
                .put("featured", String.valueOf(ad.optBoolean("featured"))).put("visit", String.valueOf(ad.optInt("visit")))
                .put("image", imageUrl(ad.optString("image"))).put("gallery", gallery(ad)).put("fields", fields)
                .put("city_categories", cityCategories(ad)).put("cat_id", ad.getString("cat"))
                .put("lat", ad.optString("lat")).put("long", ad.optString("long"))
                .put("contact", new JSONObject().put("phone", owner == null ? "" : owner.getString("phone")).put("email", email(ad, owner)))
                .put("show_email", ad.optString("show_email", "off")).put("related", related).put("other_ads", others)
                .put("average", count == 0 ? "0" : String.format(Locale.US, "%.1f", sum / (double) count)).put("rating_count", String.valueOf(count))
                .put("rating_is_open", ad.optString("rating_is_open", "yes")).put("comment_is_open", ad.optString("comment_is_open", "yes"))
                .put("profile", profile);
    }

    /** Copies the app's ad json (userId, catId, city, district, title, content, price, email, show_email, lat, long, fields [{id,value}]) and images. */
    private void applyAd(JSONObject ad, JSONObject json, Map<String, String> p) throws JSONException {
        String[][] keys = {{"catId", "cat"}, {"city", "city"}, {"district", "district"}, {"title", "title"}, {"content", "content"},
                {"price", "price"}, {"email", "email"}, {"show_email", "show_email"}, {"lat", "lat"}, {"long", "long"}};
        for (String[] k : keys) if (json.has(k[0]) || !ad.has(k[1])) ad.put(k[1], json.optString(k[0]));
        JSONObject fields = ad.optJSONObject("fields") != null ? ad.getJSONObject("fields") : new JSONObject();
        JSONArray sent = json.optJSONArray("fields");
        for (int i = 0; sent != null && i < sent.length(); i++)
            fields.put(sent.getJSONObject(i).optString("id"), sent.getJSONObject(i).optString("value"));
        ad.put("fields", fields);
        if (p.containsKey("images") || !ad.has("gallery")) {
            List<String> images = new ArrayList<>();
            for (String s : p.getOrDefault("images", "").replaceAll("[\\[\\]\"]", "").split("[,;\\s]+")) if (!s.isEmpty()) images.add(attachId(s));
            String main = attachId(p.getOrDefault("main_image", ""));
            if (main.isEmpty() && !images.isEmpty()) main = images.get(0);
            images.remove(main);
            ad.put("image", main).put("gallery", new JSONArray(images));
        }
        if (!ad.has("videos")) ad.put("videos", "");
    }

    private static String attachId(String s) {
        s = s.trim();
        return s.contains("/img/") ? s.substring(s.lastIndexOf('/') + 1).replaceAll("\\.png$", "") : s;
    }

    private JSONArray gallery(JSONObject ad) throws JSONException {
        JSONArray out = new JSONArray(), g = ad.optJSONArray("gallery");
        for (int i = 0; g != null && i < g.length(); i++) out.put(new JSONObject().put("attach_id", g.getString(i)).put("url", imageUrl(g.getString(i))));
        return out;
    }

    private JSONArray cityCategories(JSONObject ad) throws JSONException {
        JSONObject city = city(ad.getString("city"));
        JSONArray out = new JSONArray().put(new JSONObject().put("term_id", city.getString("id")).put("name", city.getString("name")));
        JSONArray districts = city.getJSONArray("districts");
        for (int i = 0; i < districts.length(); i++)
            if (districts.getJSONObject(i).getString("id").equals(ad.optString("district")))
                out.put(new JSONObject().put("term_id", ad.getString("district")).put("name", districts.getJSONObject(i).getString("title")));
        return out;
    }

    private static String email(JSONObject ad, JSONObject owner) throws JSONException {
        return !ad.optString("email").isEmpty() ? ad.getString("email") : owner == null ? "" : owner.getString("email");
    }

    private List<JSONObject> userAds(String userId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ad : sorted(list("ads"))) if (ad.getString("user").equals(userId)) out.add(ad);
        return out;
    }

    // ---- categories, cities, plans ----

    private JSONArray tree(JSONArray cats) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            out.put(new JSONObject().put("id", c.getString("id")).put("title", c.getString("title"))
                    .put("children", tree(c.optJSONArray("children") != null ? c.getJSONArray("children") : new JSONArray())));
        }
        return out;
    }

    private void walk(JSONArray cats, List<JSONObject> out) throws JSONException {
        for (int i = 0; cats != null && i < cats.length(); i++) {
            out.add(cats.getJSONObject(i));
            walk(cats.getJSONObject(i).optJSONArray("children"), out);
        }
    }

    private JSONObject category(String id) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        walk(db.getJSONArray("categories"), all);
        for (JSONObject c : all) if (c.getString("id").equals(id)) return c;
        return null;
    }

    private Set<String> subtree(String id) throws JSONException {
        Set<String> out = new HashSet<>(List.of(id));
        List<JSONObject> all = new ArrayList<>();
        JSONObject c = category(id);
        if (c != null) walk(c.optJSONArray("children"), all);
        for (JSONObject o : all) out.add(o.getString("id"));
        return out;
    }

    private List<JSONObject> leafFields(String catId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONObject c = category(catId);
        JSONArray f = c == null ? null : c.optJSONArray("fields");
        for (int i = 0; f != null && i < f.length(); i++) out.add(f.getJSONObject(i));
        return out;
    }

    private JSONObject fieldDef(String id) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        walk(db.getJSONArray("categories"), all);
        for (JSONObject c : all)
            for (int i = 0; c.optJSONArray("fields") != null && i < c.getJSONArray("fields").length(); i++)
                if (c.getJSONArray("fields").getJSONObject(i).getString("id").equals(id)) return c.getJSONArray("fields").getJSONObject(i);
        return null;
    }

    /** Form fields of a category: {id, title, name, type text|number|select, options [..], required yes|no, value}. */
    private JSONArray fields(String catId, JSONObject ad) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject def : leafFields(catId))
            out.put(new JSONObject(def.toString()).put("name", def.getString("title"))
                    .put("value", ad == null ? "" : ad.getJSONObject("fields").optString(def.getString("id"))));
        return out;
    }

    private JSONArray districts() throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject c : list("cities"))
            out.put(new JSONObject().put("id", c.getString("id")).put("title", c.getString("name")).put("children", c.getJSONArray("districts")));
        return out;
    }

    private JSONObject city(String id) throws JSONException {
        for (JSONObject c : list("cities")) if (c.getString("id").equals(id)) return c;
        return new JSONObject().put("id", id).put("name", "").put("districts", new JSONArray());
    }

    private JSONObject plan(String idOrSku) throws JSONException {
        JSONArray plans = db.getJSONArray("plans");
        for (int i = 0; i < plans.length(); i++)
            if (String.valueOf(i).equals(idOrSku) || plans.getJSONObject(i).getString("bazar_sku").equals(idOrSku)) return plans.getJSONObject(i);
        return null;
    }

    private int indexOf(JSONObject plan) throws JSONException {
        for (int i = 0; i < db.getJSONArray("plans").length(); i++) if (db.getJSONArray("plans").getJSONObject(i) == plan) return i;
        return -1;
    }

    /** {status, time ("finish" | "0" under a day | days left), user_plan (JSON text), amount ("unlimited" | ads left)}. */
    private JSONObject planInfo(JSONObject u) throws JSONException {
        JSONObject o = new JSONObject().put("status", u == null ? "false" : "true").put("time", "finish").put("user_plan", "{}").put("amount", "0");
        JSONObject plan = u == null ? null : plan(u.optString("plan"));
        long left = u == null ? 0 : u.optLong("plan_expires") - System.currentTimeMillis();
        if (plan == null || left <= 0) return o;
        String amount = plan.getString("adv_amount");
        return o.put("time", String.valueOf(left / DAY)).put("user_plan", plan.toString())
                .put("amount", amount.equals("unlimited") ? amount : String.valueOf(Math.max(0, toInt(amount, 0) - u.optInt("plan_ads_used"))));
    }

    // ---- small helpers ----

    private List<JSONObject> list(String key) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = db.getJSONArray(key);
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static List<JSONObject> sorted(List<JSONObject> items) {
        items.sort((a, b) -> Long.compare(b.optLong("created"), a.optLong("created")));
        return items;
    }

    private JSONObject find(String key, String id) throws JSONException {
        for (JSONObject o : list(key)) if (o.getString("id").equals(id)) return o;
        return null;
    }

    private String nextId(String key) throws JSONException {
        long max = 0;
        for (JSONObject o : list(key)) max = Math.max(max, toLong(o.getString("id")));
        return String.valueOf(max + 1);
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.min(items.size(), (page - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    /** Keeps a base64 image (a "data:...;base64," prefix allowed) for /img/upload-N.png; null when empty. */
    private String upload(String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        if (bytes.length == 0) return null;
        String id = "upload-" + (uploads.size() + 1);
        uploads.put(id, bytes);
        return id;
    }

    /** Inverse of General.encodeValue (Base64 of the UTF-8 text); "" when not Base64. */
    private static String unBase64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s == null ? "" : s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static boolean given(String v) {
        return v != null && !v.trim().isEmpty() && !v.equals("-1") && !v.equalsIgnoreCase("false") && !v.equals("null");
    }

    private static String imageUrl(String name) {
        return name == null || name.isEmpty() ? "" : "{base}/img/" + name + ".png";
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static Long toLong(String s) {
        String digits = s == null ? "" : s.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? null : Long.valueOf(digits);
    }

    private static String date(long t) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(t));
    }

    private static String ago(long t) {
        long minutes = Math.max(0, System.currentTimeMillis() - t) / 60_000, hours = minutes / 60, days = hours / 24;
        if (days > 0) return days + (days == 1 ? " day ago" : " days ago");
        if (hours > 0) return hours + (hours == 1 ? " hour ago" : " hours ago");
        return minutes < 2 ? "just now" : minutes + " minutes ago";
    }
}
