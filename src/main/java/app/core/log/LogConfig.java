/*
 * Appends each line passed by Logger to one file in the configured folder, prefixed with a local
 * timestamp. With no folder set, or a folder that cannot be created, lines are dropped.
 */
package app.core.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where log lines are kept on disk: none until a folder is set.
 */
public final class LogConfig {
    private static final LogConfig INSTANCE = new LogConfig();
    private static final String FILE_NAME = "app.log";

    private File folder;

    private LogConfig() {
    }

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setLogFolder(String path) {
        this.folder = path == null ? null : new File(path);
    }

    synchronized void append(String line) {
        if (folder == null) {
            return;
        }
        // The folder is created lazily, on the first line written after setLogFolder.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode and closed after each line, so nothing stays open
        // between calls.
        try (Writer writer = new FileWriter(new File(folder, FILE_NAME), true)) {
            writer.write(stamp + " " + line + "\n");
        } catch (IOException ignored) {
            // A log line that cannot be written is dropped.
        }
    }
}
