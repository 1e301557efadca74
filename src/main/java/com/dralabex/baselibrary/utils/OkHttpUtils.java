/*
 * Runs GET requests through one lazily built OkHttpClient with 15-second connect and read
 * timeouts. get rewrites urls on the WeChat API host to the WX_API_URL base and enqueues the call.
 * Its callbacks come back on an OkHttp thread, and every outcome, success or failure, is posted
 * through a main-looper Handler. The client and the handler are created together in client(),
 * which get calls before enqueueing, so the handler exists before any callback needs it.
 */
package com.dralabex.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain asynchronous GETs of a full url; the callback runs on the main thread.
 */
public class OkHttpUtils {

    /** Calls to the WeChat API host go to WX_API_URL, which the environment setting may change. */
    public static final String WX_API_HOST = "https://api.weixin.qq.com/";
    /**
     * Mutable and read on each get call, so a change applies to later requests only. While it
     * equals WX_API_HOST, urls pass through unchanged.
     */
    public static String WX_API_URL = WX_API_HOST;

    private static OkHttpClient sClient;
    private static Handler sMainHandler;

    private OkHttpUtils() {
    }

    /**
     * Synchronized so that concurrent first calls build a single client and handler.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sClient;
    }

    public static void get(String url, final ResultCallback<String> callback) {
        // Keeps the path and query after the host and puts them behind WX_API_URL. A url on any
        // other host is sent as given. url must not be null.
        if (url.startsWith(WX_API_HOST)) {
            url = WX_API_URL + url.substring(WX_API_HOST.length());
        }
        Request request = new Request.Builder().url(url).get().build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx reply becomes an IOException carrying the status code, so the
                    // caller sees it as a failure.
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // The body is read here, on the OkHttp thread, because string() does blocking
                    // I/O and the response is closed in finally before the posted Runnable runs.
                    final String body = response.body().string();
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(callback, e);
                } finally {
                    // Closing in every path releases the connection, including the early return
                    // for an HTTP error.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final ResultCallback<String> callback, final Exception e) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T response);

        public abstract void onFailure(Exception e);
    }
}
