// Stands in for the backend's material endpoints (centre, products, modules, introductions, square, my materials, shares), for the OSS bucket the uploads go to, and for the media host of pictures, PDFs and audio.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Raw;
import stubserver.ApiServer.Req;
import stubserver.ApiServer.Status;

import static stubserver.ApiServer.ok;
import static stubserver.ApiServer.reply;
import static stubserver.Store.bool;
import static stubserver.Store.row;
import static stubserver.Store.str;

class MaterialRoutes {
    static final String[] STATUS_TIPS = {"", "审核中", "审核未通过", "已发布"};

    static void register(ApiServer s) {
        Store st = s.store;

        s.route("GET", "/v1/material/index/get", r -> {
            st.me(r);
            Map<String, Object> centre = st.map("material_center");
            List<Map<String, Object>> banners = new ArrayList<>(), tools = new ArrayList<>();
            for (Map<String, Object> b : ApiServer.list(centre.get("banners"))) {
                banners.add(row("image", media(st, str(b, "image")), "target", str(b, "target"), "target_id", str(b, "target_id")));
            }
            tools.add(tool(st, "商品素材", "tool-products.png", "products", ""));
            tools.add(tool(st, "展架简介", "tool-introduction.png", "introduction", ""));
            for (Map<String, Object> m : st.list("material_modules")) tools.add(tool(st, str(m, "title"), str(m, "icon"), "module", str(m, "id")));
            tools.add(tool(st, "素材广场", "tool-square.png", "square_material", ""));
            List<Map<String, Object>> all = official(st, m -> bool(m, "recommend"));
            List<Map<String, Object>> page = page(all, r, "page_size");
            return ok(row("bg_image", media(st, str(centre, "bg_image")), "banner", row("list", banners), "diamonds", tools,
                    "materials", page, "has_more", num(r, "page", 1) * num(r, "page_size", 20) < all.size()));
        });

        s.route("GET", "/v1/material/product/list", r -> {
            st.me(r);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> p : st.list("material_products")) {
                if (st.find(st.list("materials"), "product_id", str(p, "id")) != null) products.add(product(st, p));
            }
            return ok(row("products", page(products, r, "page_size")));
        });

        s.route("GET", "/v1/material/product/detail", r -> {
            st.me(r);
            Map<String, Object> p = st.find(st.list("material_products"), "id", r.s("product_id"));
            if (p == null) throw new Fail(1, "商品不存在");
            return ok(row("product", product(st, p),
                    "materials", page(official(st, m -> str(m, "product_id").equals(str(p, "id"))), r, "page_size")));
        });

        s.route("GET", "/v1/material/introduction/get", r -> {
            st.me(r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> i : st.list("introductions")) items.add(row("title", str(i, "title"), "url", media(st, str(i, "file"))));
            return ok(row("introductions", items));
        });

        s.route("GET", "/v1/material/category/get", r -> {
            st.me(r);
            Map<String, Object> module = st.find(st.list("material_modules"), "id", r.s("module_id"));
            if (module == null) throw new Fail(1, "素材模块不存在");
            String category = r.s("category_id");
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> c : ApiServer.list(module.get("categories"))) {
                List<String> own = new ArrayList<>();
                own.add(str(c, "id"));
                for (Map<String, Object> child : ApiServer.list(c.get("children"))) own.add(str(child, "id"));
                if (category.isEmpty() || own.contains(category)) ids.addAll(category.isEmpty() || category.equals(str(c, "id")) ? own : List.of(category));
            }
            if (ids.isEmpty() && !category.isEmpty()) throw new Fail(2, "分类不存在");
            return ok(row("icon", media(st, str(module, "icon")), "title", str(module, "title"), "description", str(module, "description"),
                    "categories", module.get("categories"),
                    "materials", page(official(st, m -> ids.contains(str(m, "category_id"))), r, "page_size")));
        });

        s.route("POST", "/v1/material/share/increase", r -> {
            st.me(r);
            Map<String, Object> m = st.find(st.list("materials"), "id", r.s("material_id"));
            if (m == null) m = st.find(published(st), "id", r.s("material_id"));
            if (m == null) throw new Fail(1, "素材不存在");
            m.put("share_num", Long.parseLong(str(m, "share_num")) + 1);
            return reply(0, "分享成功", null);
        });

        // ---- the square and my own materials

        s.route("GET", "/v1/material/square/index", r -> {
            st.me(r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> m : published(st)) {
                Map<String, Object> u = st.user("customer_id", str(m, "customer_id"));
                items.add(row("id", str(m, "id"), "avatar", str(u, "headimgurl"), "user_name", str(u, "nick_name"),
                        "create_at", str(m, "create_at"), "share_num", str(m, "share_num"), "content", str(m, "content"),
                        "resource", urls(st, m)));
            }
            return ok(row("materials", page(items, r, "page_size")));
        });

        s.route("GET", "/v1/material/square/mine", r -> {
            String me = str(st.me(r), "customer_id");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(st, m -> me.equals(str(m, "customer_id")))) {
                List<Map<String, Object>> urls = urls(st, m);
                items.add(row("id", str(m, "id"), "content", str(m, "content"), "create_at", str(m, "create_at"),
                        "status", str(m, "status"), "status_tip", tip(m), "share_num", str(m, "share_num"),
                        "material_url_count", String.valueOf(urls.size()), "material_url_list", urls));
            }
            Object integral = st.map("material_integral").get(me);
            return ok(row("material_integral", integral == null ? "0" : integral, "material_list", page(items, r, "count")));
        });

        s.route("GET", "/v1/material/square/mine/detail", r -> {
            Map<String, Object> u = st.me(r), m = mine(st, u, r.s("id"));
            return ok(row("id", str(m, "id"), "avatar", str(u, "headimgurl"), "user_name", str(u, "nick_name"),
                    "status", str(m, "status"), "status_tip", tip(m), "create_at", str(m, "create_at"),
                    "share_num", str(m, "share_num"), "content", str(m, "content"), "material_url_list", urls(st, m),
                    "audit_history", m.get("audit_history")));
        });

        s.route("POST", "/v1/material/square/user/upload", r -> {
            Map<String, Object> u = st.me(r);
            String content = r.s("content"), id = r.s("id");
            if (content.isEmpty()) throw new Fail(1, "文字内容不能为空");
            if (content.length() > 1000) throw new Fail(2, "文字内容不能超过1000字");
            Map<String, Object> m = id.isEmpty() ? null : mine(st, u, id);
            if (m != null && !"2".equals(str(m, "status"))) throw new Fail(7, "当前状态不可修改");
            List<String> old = new ArrayList<>();
            if (m != null) for (Object p : (List<?>) m.get("pictures")) old.add(media(st, String.valueOf(p)));
            List<String> pictures = new ArrayList<>();
            try {
                for (JsonElement e : (JsonArray) JsonParser.parseString(r.s("material_json"))) pictures.add(e.getAsString());
            } catch (RuntimeException notAList) {
                throw new Fail(3, "请选择需要上传的素材图片");
            }
            if (pictures.isEmpty()) throw new Fail(3, "请选择需要上传的素材图片");
            if (pictures.size() > 9) throw new Fail(4, "最多上传9张图片");
            for (String p : pictures) {
                boolean uploaded = p.startsWith(st.base + "oss/") && st.files.containsKey(p.substring(st.base.length() - 1));
                if (!uploaded && !old.contains(p)) throw new Fail(5, "图片地址无效，请重新上传");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            if (m == null) {
                m = row("id", st.newId(), "customer_id", str(u, "customer_id"), "status", "1", "create_at", now, "share_num", 0L,
                        "content", content, "pictures", pictures, "audit_history", new ArrayList<>());
                st.list("square").add(0, m);
            }
            m.put("content", content);
            m.put("pictures", pictures);
            m.put("status", "1");
            ApiServer.list(m.get("audit_history")).add(0, row("content", id.isEmpty() ? "提交审核" : "重新提交审核", "create_at", now));
            return reply(0, "提交成功，请等待审核", row("id", str(m, "id")));
        });

        // ---- the OSS bucket: STS tokens, then signed PUTs land here and are served back under the token's domain

        s.route("GET", "/v1/material/square/sts_token_get", r -> {
            String me = str(st.me(r), "customer_id");
            long now = System.currentTimeMillis();
            Map<String, Object> t = null;
            for (Map<String, Object> o : st.list("oss_tokens")) {
                if (!"1".equals(r.s("force_token")) && me.equals(str(o, "customer_id")) && (Long) o.get("expires") > now) t = o;
            }
            if (t == null) {
                t = row("access_key_id", "STS." + random(16), "access_key_secret", random(30), "security_token", random(40),
                        "customer_id", me, "expires", now + 1000 * (Long) st.map("oss").get("token_seconds"));
                st.list("oss_tokens").add(t);
            }
            return ok(row("access_key_id", t.get("access_key_id"), "access_key_secret", t.get("access_key_secret"),
                    "security_token", t.get("security_token"), "expiration", Instant.ofEpochMilli((Long) t.get("expires")).toString(),
                    "endpoint", st.base + "oss", "bucket", st.map("oss").get("bucket"), "domain", st.base + "oss"));
        });

        s.route("PUT", "/oss/*", r -> {
            String key = r.path.substring("/oss/".length()), auth = r.header("Authorization"), type = r.header("Content-Type");
            String date = r.header("Date"), sts = r.header("x-oss-security-token");
            // Only the presence of the Date header is checked here; real OSS also rejects a
            // request whose Date is more than 15 minutes away from server time
            // (RequestTimeTooSkewed).
            if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":") || date == null || sts == null) return ossError(403, "AccessDenied");
            Map<String, Object> t = st.find(st.list("oss_tokens"), "access_key_id", auth.substring(4, auth.lastIndexOf(':')));
            if (t == null) return ossError(403, "InvalidAccessKeyId");
            if ((Long) t.get("expires") <= System.currentTimeMillis()) return ossError(403, "SecurityTokenExpired");
            if (!sts.equals(t.get("security_token"))) return ossError(403, "InvalidSecurityToken");
            // This string to sign always leaves the Content-MD5 line empty and puts in only the
            // x-oss-security-token header. Real OSS V1 signing uses the request's Content-MD5
            // value and every x-oss- header, sorted. So a client that sends Content-MD5 or other
            // x-oss- headers gets SignatureDoesNotMatch here even though OSS would accept it.
            String toSign = "PUT\n\n" + (type == null ? "" : type) + "\n" + date + "\nx-oss-security-token:" + sts + "\n/"
                    + st.map("oss").get("bucket") + "/" + key;
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(str(t, "access_key_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            if (!MessageDigest.isEqual(signature.getBytes(StandardCharsets.UTF_8), auth.substring(auth.lastIndexOf(':') + 1).getBytes(StandardCharsets.UTF_8))) {
                return ossError(403, "SignatureDoesNotMatch");
            }
            if (r.body.length == 0) return ossError(400, "MissingContent");
            st.files.put(r.path, new Raw(type == null ? "application/octet-stream" : type, r.body));
            return new Raw("application/xml", new byte[0]);
        });

        // ---- the media host: generated pictures, the introductions' PDFs and the courses' audio

        s.route("GET", "/media/*", r -> {
            String name = r.path.substring("/media/".length());
            if (name.endsWith(".png")) return new Raw("image/png", png(name, r.s("w").isEmpty() ? 96 : Math.min(512, num(r, "w", 96))));
            Map<String, Object> intro = st.find(st.list("introductions"), "file", name);
            if (intro != null) return new Raw("application/pdf", pdf(str(intro, "id"), str(intro, "title"), Integer.parseInt(str(intro, "pages"))));
            if (name.endsWith(".wav") && st.find(st.list("courses"), "audio", name) != null) return new Raw("audio/wav", wav());
            return new Status(404, new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        });
    }

    static String media(Store st, String name) {
        return name.isEmpty() || name.startsWith("http") ? name : st.base + "media/" + name;
    }

    static int num(Req r, String key, int dflt) {
        if (r.s(key).isEmpty()) return dflt;
        try {
            return Math.max(1, Integer.parseInt(r.s(key)));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误");
        }
    }

    /** One page of a list: page (from 1) and the page size under sizeKey; past the end, an empty list. */
    static <T> List<T> page(List<T> all, Req r, String sizeKey) {
        int size = Math.min(100, num(r, sizeKey, 20));
        long from = (long) (num(r, "page", 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static Map<String, Object> tool(Store st, String title, String icon, String target, String targetId) {
        return row("title", title, "icon", media(st, icon), "target", target, "target_id", targetId);
    }

    static Map<String, Object> product(Store st, Map<String, Object> p) {
        return row("id", str(p, "id"), "name", str(p, "name"), "image", media(st, str(p, "image")),
                "price", str(p, "price"), "line_price", str(p, "line_price"));
    }

    /** The brand's materials that pass the filter, newest first, as the material cards read them. */
    static List<Map<String, Object>> official(Store st, Predicate<Map<String, Object>> filter) {
        Map<String, Object> by = st.map("material_official");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : sorted(st.list("materials"), filter)) {
            List<Map<String, Object>> resource = new ArrayList<>();
            for (Object p : (List<?>) m.get("pictures")) {
                String url = media(st, String.valueOf(p));
                resource.add(row("original_url", url, "thumbnail", url + "?w=32"));
            }
            out.add(row("id", str(m, "id"), "avatar", media(st, str(by, "avatar")), "user_name", str(by, "user_name"),
                    "create_at", str(m, "create_at"), "share_num", str(m, "share_num"), "content", str(m, "content"), "resource", resource));
        }
        return out;
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) if (filter.test(m)) out.add(m);
        out.sort(Comparator.comparing((Map<String, Object> m) -> str(m, "create_at")).reversed());
        return out;
    }

    static List<Map<String, Object>> newestFirst(Store st, Predicate<Map<String, Object>> filter) {
        return sorted(st.list("square"), filter);
    }

    static List<Map<String, Object>> published(Store st) {
        return newestFirst(st, m -> "3".equals(str(m, "status")));
    }

    static Map<String, Object> mine(Store st, Map<String, Object> u, String id) {
        Map<String, Object> m = st.find(st.list("square"), "id", id);
        if (m == null || !str(m, "customer_id").equals(str(u, "customer_id"))) throw new Fail(6, "素材不存在");
        return m;
    }

    static String tip(Map<String, Object> m) {
        return STATUS_TIPS[Integer.parseInt(str(m, "status"))];
    }

    static List<Map<String, Object>> urls(Store st, Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object p : (List<?>) m.get("pictures")) {
            String url = media(st, String.valueOf(p));
            out.add(row("original_url", url, "original_webp_url", url, "thumbnail", url + (url.contains("?") ? "&" : "?") + "w=32"));
        }
        return out;
    }

    static Status ossError(int status, String code) {
        return new Status(status, new Raw("application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code></Error>").getBytes(StandardCharsets.UTF_8)));
    }

    static String random(int length) {
        StringBuilder b = new StringBuilder();
        while (b.length() < length) b.append(UUID.randomUUID().toString().replace("-", ""));
        return b.substring(0, length);
    }

    // ---- generated media

    /** A square PNG in one colour that the name picks. */
    static byte[] png(String name, int size) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x808080;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A PDF with the given number of pages, its title in the document info. */
    static byte[] pdf(String id, String title, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(5 + 2 * i).append(" 0 R ");
        StringBuilder hexTitle = new StringBuilder("FEFF");
        for (char c : title.toCharArray()) hexTitle.append(String.format("%04X", (int) c));
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Title <" + hexTitle + "> >>");
        for (int i = 1; i <= pages; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (Display stand introduction " + id + ", page " + i + " of " + pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (6 + 2 * (i - 1)) + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 4 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** One second of silence: 8 kHz, 8-bit, mono WAV. */
    static byte[] wav() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }
}
