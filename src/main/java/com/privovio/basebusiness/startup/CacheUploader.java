/*
 * Uploads batched statistics, kept in files under a per-name directory, to an HTTP endpoint.
 * Records collect in cache.json. check throttles calls. checkInternal, under the lock, closes any
 * open sink and renames cache.json to a pending file. It then posts each pending file's contents
 * and deletes the file once it is sent. Upload stops at the first failed file and returns
 * NEED_CHECK_LATER, so that file and any not yet visited are retried later. lastCheckTime and
 * cachedCount drive the throttle that check and checkInternal share.
 */
package com.privovio.basebusiness.startup;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import app.util.NoValue;
import app.util.Result;
import app.core.common.trace.Span;
import app.core.common.trace.Tracer;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okio.BufferedSink;

public class CacheUploader implements Uploader {
    private final String cacheTag;
    private final Logger logger;

    private String endpointUrl;
    private OkHttpClient httpClient;

    private long lastCheckTime = -1;
    private String name;
    private File cacheFile;
    private BufferedSink cacheSink;
    private AtomicInteger cachedCount = new AtomicInteger();

    private final ReentrantLock lock = new ReentrantLock();

    public CacheUploader(Context context, String name, String endpointUrl) {
        this.name = name;
        this.endpointUrl = endpointUrl;

        cacheTag = "SC-" + name;

        // Directory fallback: external app files, then internal files, then a path built under
        // external storage; with name loggly, the cache lives at that directory's
        // loggly/cache.json.
        File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        if (filesDir == null) {
            filesDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files");
        }
        final File statDir = new File(filesDir, this.name);
        if (!statDir.exists()) {
            statDir.mkdirs();
        }
        cacheFile = new File(statDir, "cache.json");
        this.httpClient = new OkHttpClient.Builder().build();

        logger = AnalyticsTracker.getInstance().getLogger("stat", cacheTag);
    }

    @Override
    public void configure(StatConfig config) {
    }

    @Override
    public CheckStatus check() {
        // Both conditions must hold to defer: a last check 30000 ms ago with 3 cached records
        // defers, while 30000 ms ago with 12 cached, or 61000 ms ago with any count, proceeds.
        // lastCheckTime starts at -1, so the first call proceeds once the device has been up for a
        // minute.
        if (SystemClock.elapsedRealtime() - lastCheckTime < MIN_CHECK_INTERVAL_MS && cachedCount.get() < 10) {
            logger.info("check: too soon.");
            return CheckStatus.NEED_CHECK_LATER;
        }
        logger.debug("check: time=" + (SystemClock.elapsedRealtime() - lastCheckTime) + "ms, cached=" + cachedCount.get());
        return checkInternal();
    }

    private CheckStatus checkInternal() {
        logger.debug("checkInternal: ");

        // The lock covers only closing the sink and renaming the file; the uploads below run
        // outside it.
        lock.lock();
        try {
            if (cacheSink != null) {
                logger.debug("check: close cached sink.");
                try {
                    // Closing flushes buffered data into cache.json before the rename; the counter
                    // resets because those records now belong to the pending file.
                    cacheSink.close();
                } catch (IOException e) {
                    logger.error("checkInternal: close CacheSink failed.", e);
                }
                cacheSink = null;
                cachedCount.set(0);
            }
            if (cacheFile.exists()) {
                // Move cached file to a new file.
                File dstFile = new File(cacheFile.getParentFile(), "pending." + time());
                if (!cacheFile.renameTo(dstFile)) {
                    logger.warn("checkInternal: rename cache failed.");
                }
                logger.debug("check: rename to " + dstFile.getName());
            }
        } finally {
            lock.unlock();
        }
        // Set after rotation and before uploading, so the throttle window starts even if an upload
        // then fails.
        lastCheckTime = SystemClock.elapsedRealtime();

        // Check pending files.
        File[] pendingFiles = cacheFile.getParentFile().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // Matches every file whose name starts with pending, including ones left from
                // earlier failed checks.
                return filename.startsWith("pending");
            }
        });
        logger.debug("checkInternal: pending files=" + (pendingFiles != null ? pendingFiles.length : 0));
        if (pendingFiles != null && pendingFiles.length > 0) {
            for (File file : pendingFiles) {
                logger.debug("check: uploading " + file);
                Result<NoValue> result = uploadFile(file);
                if (!result.isSuccess()) {
                    logger.error("checkAndPostAllSavedEventsLock: post failed", result.getError());
                    // Returning here leaves this file and any not yet visited for the next check.
                    return CheckStatus.NEED_CHECK_LATER;
                }
                // A file that cannot be deleted stays pending and is uploaded again on the next
                // check.
                if (!file.delete()) {
                    logger.info("checkInternal: delete file failed, " + file);
                }
            }
        }
        logger.debug("check: success.");
        return CheckStatus.SUCCESS;
    }

    private Result<NoValue> uploadFile(File file) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL, and it is not caught here.
        final HttpUrl url = HttpUrl.get(endpointUrl);
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        final Request request = builder.post(RequestBody.create(
                MediaType.parse("text/plain"),
                file
        )).build();
        try {
            Span span = Tracer.getInstance().startSpan("uploadFile");
            final Response response = httpClient.newCall(request).execute();
            // Any call that completes returns success whatever its status code; only an
            // IOException produces a failure result.
            if (!response.isSuccessful()) {
                logger.debug("uploadFile: wrong code=" + response.code());
                return Result.noValueSuccess();
            } else {
                logger.debug("uploadFile: success, response=" + response.body().string());
                span.stop();
                return Result.noValueSuccess();
            }
        } catch (IOException e) {
            return Result.failure(e);
        }
    }


    /**
     * With this 60 second window, check defers calls less than a minute apart unless 10 or more
     * records are cached.
     */
    public static final long MIN_CHECK_INTERVAL_MS = TimeUnit.SECONDS.toMillis(60L);

    private static long time() {
        return System.nanoTime();
    }

    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
}
