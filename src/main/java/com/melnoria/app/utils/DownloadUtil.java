/*
 * Downloads a URL into a file on OkHttp's shared client. A successful response body is streamed
 * into savePath, and progress is reported each time the whole percentage changes. Success is
 * reported after the file is written and closed. An invalid URL, a network error, a non-2xx
 * response, a missing body or a write error leads to onDownloadFailed with a message. After a
 * write error the partial file is deleted. Every listener call is posted to the main looper, so
 * calls arrive in the order they were posted.
 */
package com.melnoria.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file in the background; the listener hears on the main thread.
 */
public class DownloadUtil {

    /**
     * One client is shared by all downloads, so they share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    /**
     * savePath is the whole target file path; an existing file is replaced.
     */
    public static void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for text it cannot parse as an HTTP URL;
            // that case is reported as a failure without any request.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(listener, "下载地址无效");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A failed status is closed here because the finally block below covers only the
                // writing path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    failed(listener, "下载失败");
                    return;
                }
                File file = new File(savePath);
                try {
                    writeTo(body, file, listener);
                    // Posted after writeTo returns, so it is queued behind every progress post on
                    // the same handler.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(savePath);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file so a failed download leaves no truncated
                    // file behind.
                    file.delete();
                    failed(listener, "下载失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void writeTo(ResponseBody body, File file, final OnDownloadListener listener) throws IOException {
        // Creates any missing parent folders; a bare file name has no parent and skips this step.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // contentLength is -1 when the server sends no length, and progress then stays at 0 until
        // success.
        long total = body.contentLength();
        long sum = 0;
        int lastProgress = -1;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // With a 200000-byte body, the first 8192 bytes give 8192*100/200000 = 4.
                final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                // Posts only when the percentage changes, so a body of known length causes at most
                // 101 progress posts.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloading(progress);
                        }
                    });
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }

    private static void failed(final OnDownloadListener listener, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(msg);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        /** 0..100 */
        void onDownloading(int progress);

        void onDownloadFailed(String msg);
    }
}
