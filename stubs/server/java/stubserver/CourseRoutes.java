// Stands in for the backend's training-course endpoints and the course pages that a share links to.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer.Fail;

import static stubserver.ApiServer.ok;
import static stubserver.MaterialRoutes.media;
import static stubserver.Store.row;
import static stubserver.Store.str;

class CourseRoutes {
    static void register(ApiServer s) {
        Store st = s.store;

        s.route("GET", "/v1/training_course/list", r -> {
            st.me(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.list("courses")) {
                list.add(row("id", str(c, "id"), "title", str(c, "title"), "cover_image", media(st, str(c, "cover_image"))));
            }
            return ok(row("list", MaterialRoutes.page(list, r, "page_size")));
        });

        s.route("GET", "/v1/training_course/detail", r -> {
            st.me(r);
            Map<String, Object> c = course(st, r.s("id"));
            @SuppressWarnings("unchecked") Map<String, Object> lecturer = (Map<String, Object>) c.get("lecturer");
            String text = str(c, "content").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            return ok(row("id", str(c, "id"), "title", str(c, "title"), "create_at", str(c, "create_at"),
                    "audio_url", media(st, str(c, "audio")), "cover_image", media(st, str(c, "cover_image")), "content", str(c, "content"),
                    "lecturer_info", row("name", str(lecturer, "name"), "headimgurl", str(lecturer, "headimgurl")),
                    "share_info", row("title", str(c, "title"), "desc", text.length() > 40 ? text.substring(0, 40) : text,
                            "image", media(st, str(c, "cover_image")), "url", st.base + "h5/course?id=" + str(c, "id"))));
        });

        s.route("GET", "/h5/course", r -> {
            Map<String, Object> c = course(st, r.s("id"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(c, "title") + "</title></head><body><h1>"
                    + str(c, "title") + "</h1>" + str(c, "content") + "</body></html>";
            return new ApiServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    static Map<String, Object> course(Store st, String id) {
        Map<String, Object> c = st.find(st.list("courses"), "id", id);
        if (c == null) throw new Fail(1, "课程不存在");
        return c;
    }
}
