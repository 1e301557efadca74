/*
 * Uploads each image in the list as its own asynchronous PUT to OSS, using the bucket, endpoint
 * and STS credentials from the upload token. The object key is built from the current date, a
 * random UUID and the file's extension. The request is signed with HMAC-SHA1 over the method,
 * content type, date, security token and resource, and the body reports the percentage sent as it
 * streams. On a 2xx response the callback gets the key as a path, with a leading slash when the
 * token's domain has no trailing one. Images upload in parallel and finish in any order.
 */
package com.melnoria.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dralabex.baselib.presenter.IOssCallBack;
import com.melnoria.app.businessmodule.materialmodule.bean.ImageBean;
import com.melnoria.app.businessmodule.materialmodule.bean.OssTokenBean;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads material images to the object storage named in the server's upload token (an OSS
 * PUT Object signed with the token's STS credentials). Each image's IOssCallBack hears the
 * progress, then success with the object's path under the token's domain, or failure; these
 * calls come on a background thread.
 */
public class OssUtils {

    /**
     * Created on the first getInstance call; the context argument is not stored.
     */
    private static OssUtils instance;
    /**
     * One client for all uploads, so they share its connection pool and dispatcher threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    private OssUtils() {
    }

    public static synchronized OssUtils getInstance(Context context) {
        if (instance == null) {
            instance = new OssUtils();
        }
        return instance;
    }

    public void multiUploadPicByPath(Context context, List<ImageBean> images, OssTokenBean token) {
        // A null list or token starts no upload and calls no callback.
        if (images == null || token == null) {
            return;
        }
        for (ImageBean image : images) {
            upload(image, token);
        }
    }

    private void upload(ImageBean image, OssTokenBean token) {
        // May be null; every later call on it is guarded.
        final IOssCallBack callBack = image.getCallBack();
        File file = new File(image.getPath());
        String name = TextUtils.isEmpty(image.getName()) ? file.getName() : image.getName();
        int dot = name.lastIndexOf('.');
        // Example: a name ending ".png" gives material/<yyyyMMdd>/<32 hex characters>.png, and a
        // name without a dot gets ".jpg".
        String key = "material/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : ".jpg");
        // Any name that does not end in .png, including .gif or no extension, is sent as
        // image/jpeg. The same value must go into the body type and into the signature.
        String contentType = name.toLowerCase(Locale.US).endsWith(".png") ? "image/png" : "image/jpeg";
        // The same date string goes into both the Date header and the signed text; if they differ,
        // the signature does not match.
        String date = httpDate();
        Request request;
        try {
            // Signing exceptions and OkHttp's rejection of a bad URL or header value both end here
            // as one failure call, before any request is sent.
            request = new Request.Builder()
                    .url(uploadBase(token) + "/" + key)
                    .header("Date", date)
                    .header("x-oss-security-token", nonNull(token.getSecurity_token()))
                    .header("Authorization", "OSS " + token.getAccess_key_id() + ":" + sign(token, contentType, date, key))
                    .put(new ProgressBody(MediaType.parse(contentType), file, callBack))
                    .build();
        } catch (Exception e) {
            if (callBack != null) callBack.failure();
            return;
        }
        // Example: for a domain ending in "/", the path is the bare key; otherwise it is "/"
        // followed by the key, ready to append to the domain.
        final String path = nonNull(token.getDomain()).endsWith("/") ? key : "/" + key;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) callBack.failure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed before the callback runs, so a callback that throws does
                // not leak it.
                boolean ok = response.isSuccessful();
                response.close();
                if (callBack == null) return;
                if (ok) {
                    callBack.success(path);
                } else {
                    callBack.failure();
                }
            }
        });
    }

    /**
     * The endpoint as given when it carries a scheme; a bare OSS endpoint is reached through the
     * bucket's own host.
     */
    private static String uploadBase(OssTokenBean token) {
        // Trailing slashes are trimmed so joining with "/" + key never gives a double slash.
        String endpoint = nonNull(token.getEndpoint());
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint.startsWith("http") ? endpoint : "https://" + token.getBucket() + "." + endpoint;
    }

    private static String sign(OssTokenBean token, String contentType, String date, String key) throws Exception {
        // OSS header signing text: the verb, an empty Content-MD5, the content type, the date, the
        // one x-oss header, then /bucket/key as the resource.
        String toSign = "PUT\n\n" + contentType + "\n" + date + "\n"
                + "x-oss-security-token:" + nonNull(token.getSecurity_token()) + "\n"
                + "/" + token.getBucket() + "/" + key;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(nonNull(token.getAccess_key_secret()).getBytes("UTF-8"), "HmacSHA1"));
        // NO_WRAP keeps the Base64 text on one line so it fits in the Authorization header.
        return Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    private static String httpDate() {
        // The HTTP date format in GMT; Locale.US keeps day and month names in English, whatever
        // the device language.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** The file as the request body, telling the callback the percentage sent. */
    private static class ProgressBody extends RequestBody {
        private final MediaType type;
        private final File file;
        private final IOssCallBack callBack;

        ProgressBody(MediaType type, File file, IOssCallBack callBack) {
            this.type = type;
            this.file = file;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send a Content-Length header instead of a chunked body.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // At least 1, so an empty file does not divide by zero; in that case the loop never
            // runs and no progress is reported.
            long total = Math.max(1, file.length());
            long sent = 0;
            int lastPercent = -1;
            Source source = Okio.source(file);
            try {
                okio.Buffer buffer = new okio.Buffer();
                long read;
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    sent += read;
                    // Example: a 20000-byte file gives 8192*100/20000 = 40 after the first chunk.
                    int percent = (int) (sent * 100 / total);
                    if (callBack != null && percent != lastPercent) {
                        lastPercent = percent;
                        // Called on OkHttp's writing thread, not the main thread, and only when
                        // the percentage changes.
                        callBack.progress(percent);
                    }
                }
            } finally {
                source.close();
            }
        }
    }
}
