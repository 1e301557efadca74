// Stands in for the backend's database and the SMS gateway: data in memory seeded from seed.json, and the SMS outbox.
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final String base;
    final Random random = new Random();
    Map<String, Object> seed;
    List<Map<String, Object>> users;
    final Map<String, String> tokens = new HashMap<>();
    final List<Map<String, Object>> outbox = new ArrayList<>();
    final Map<String, ApiServer.Raw> files = new HashMap<>();
    final Map<String, String> wxCodes = new HashMap<>(), wxTokens = new HashMap<>();
    long nextId;

    Store(String base) {
        this.base = base;
        reset();
    }

    /** Back to the seed: every change, login and SMS is forgotten. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base);
            seed = ApiServer.GSON.fromJson(text, Map.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = list("users");
        tokens.clear();
        outbox.clear();
        files.clear();
        wxCodes.clear();
        wxTokens.clear();
        for (Map.Entry<String, Object> f : map("static").entrySet()) {
            files.put("/static/" + f.getKey(), new ApiServer.Raw("image/png", Base64.getDecoder().decode((String) f.getValue())));
        }
        nextId = 1;
        for (Map<String, Object> u : users) nextId = Math.max(nextId, Long.parseLong(str(u, "customer_id")) + 1);
    }

    public List<Map<String, Object>> list(String key) { return ApiServer.list(seed.get(key)); }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String key) { return (Map<String, Object>) seed.get(key); }

    public static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static boolean bool(Map<String, Object> m, String key) { return m != null && Boolean.TRUE.equals(m.get(key)); }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public String newId() { return String.valueOf(nextId++); }

    public Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Map<String, Object> r : rows) if (value.equals(str(r, key))) return r;
        return null;
    }

    public Map<String, Object> user(String key, String value) { return find(users, key, value); }

    public Map<String, Object> newUser(String mobile) {
        String code;
        do {
            code = "M" + (100000 + random.nextInt(900000));
        } while (user("invite_code", code) != null);
        Map<String, Object> u = row("customer_id", newId(), "mobile", mobile, "password", "",
                "nick_name", mobile.isEmpty() ? "新用户" : "用户" + mobile.substring(mobile.length() - 4), "headimgurl", "",
                "introduce", "", "wechat", "", "invite_code", code, "inviter_id", "", "customer_role_level", "1",
                "is_agent", false, "union_id", "", "is_disable", false, "freeze_reason", "",
                "idcard_real_name", "", "idcard_id_number", "", "check_idcard_status", "0", "check_idcard_message", "未认证");
        users.add(u);
        return u;
    }

    // ---- sessions

    public synchronized String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "customer_id"));
        return token;
    }

    public void logout(String token) { tokens.remove(token); }

    /** The customer_id a token is signed in as, or null. */
    public synchronized String customerOf(String token) { return tokens.get(token); }

    /** The signed-in user of a request, frozen or not; fails as the backend does when the token is absent or stale. */
    public Map<String, Object> signedIn(ApiServer.Req r) {
        Map<String, Object> u = user("customer_id", tokens.get(r.token()));
        if (u == null) throw new ApiServer.Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** The signed-in user of a request; a frozen one is refused. */
    public Map<String, Object> me(ApiServer.Req r) {
        Map<String, Object> u = signedIn(r);
        if (bool(u, "is_disable")) throw new ApiServer.Fail(403, "账号已冻结：" + str(u, "freeze_reason"));
        return u;
    }

    // ---- SMS gateway

    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.add(row("mobile", mobile, "type", type, "code", code,
                "content", "验证码 " + code + "，10分钟内有效，请勿泄露。", "time", System.currentTimeMillis(), "used", false));
        return code;
    }

    /** True when code is the latest live code sent to mobile (of that type, unless type is null); consume uses it up. */
    public boolean checkSms(String mobile, String type, String code, boolean consume) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Map<String, Object> m = outbox.get(i);
            if (!mobile.equals(m.get("mobile")) || (type != null && !type.equals(m.get("type")))) continue;
            boolean live = !bool(m, "used") && System.currentTimeMillis() - (Long) m.get("time") < CODE_LIFETIME_MS;
            if (!live || !m.get("code").equals(code)) return false;
            if (consume) m.put("used", true);
            return true;
        }
        return false;
    }

    public synchronized List<Map<String, Object>> outbox() { return new ArrayList<>(outbox); }

    // ---- stored files

    public String putFile(String ext, String type, byte[] bytes) {
        String name = "uploads/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "." + ext;
        files.put("/" + name, new ApiServer.Raw(type, bytes));
        return base + name;
    }
}
