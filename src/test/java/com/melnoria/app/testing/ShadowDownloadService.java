/*
 * Robolectric shadow of DownloadManager: enqueue downloads the request's URI synchronously over
 * HttpURLConnection into its destination and records the result under a new id. query turns the
 * recorded ids into cursor rows, remove deletes the files and records, and reset clears both maps.
 */
package com.melnoria.app.testing;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's part of DownloadManager: on a phone the system's download service fetches each request
 * into its destination; here the request is fetched when it is enqueued (the app enqueues from a
 * background task), and queries report what it got.
 */
@Implements(DownloadManager.class)
public class ShadowDownloadService {
    /** id to {status, bytes so far, total bytes}. */
    private static final Map<Long, long[]> DOWNLOADS = new ConcurrentHashMap<>();
    /**
     * Only successful downloads have a file here; a failed id has a status but no file, so query
     * reports a null local URI for it.
     */
    private static final Map<Long, File> FILES = new ConcurrentHashMap<>();
    /**
     * Ids start at 1 and are not reset, so an id is never reused within the JVM.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        // The request's shadow exposes the destination and URI that enqueue needs.
        ShadowDownloadManager.ShadowRequest r = Shadow.extract(request);
        long id = NEXT_ID.getAndIncrement();
        File file = new File(r.getDestination().getPath());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
            // Integer division keeps only 200–299: a 404 gives 4 and is recorded as failed.
            if (c.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + c.getResponseCode());
            file.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Bytes so far and total bytes are both the file's length, because the download has
            // already finished.
            DOWNLOADS.put(id, new long[]{DownloadManager.STATUS_SUCCESSFUL, file.length(), file.length()});
            FILES.put(id, file);
        } catch (Exception e) {
            // Any failure (connecting, a bad HTTP code, writing the file) is recorded as failed
            // with 0 bytes and a total of -1; the id is still returned.
            DOWNLOADS.put(id, new long[]{DownloadManager.STATUS_FAILED, 0, -1});
        }
        return id;
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        ShadowDownloadManager.ShadowQuery q = Shadow.extract(query);
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_LOCAL_URI});
        // Ids with no record are skipped, so the cursor can be empty.
        for (long id : q.getIds()) {
            long[] d = DOWNLOADS.get(id);
            File f = FILES.get(id);
            if (d != null) cursor.addRow(new Object[]{id, d[0], d[1], d[2], f == null ? null : Uri.fromFile(f).toString()});
        }
        return cursor;
    }

    @Implementation
    protected int remove(long... ids) {
        // Only ids that had a record are counted; unknown ids are ignored.
        int removed = 0;
        for (long id : ids) {
            File f = FILES.remove(id);
            if (f != null) f.delete();
            if (DOWNLOADS.remove(id) != null) removed++;
        }
        return removed;
    }

    /**
     * Robolectric calls this between tests, so one test's downloads are not visible in the next.
     */
    @Resetter
    public static void reset() {
        DOWNLOADS.clear();
        FILES.clear();
    }
}
