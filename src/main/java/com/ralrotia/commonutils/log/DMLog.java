/*
 * Builds each log line from a timestamp, level, tag and message and writes it to a file under the
 * app's files directory. Logger calls write, and e routes back through Logger so the line also
 * reaches logcat.
 */
package com.ralrotia.commonutils.log;

import android.content.Context;

import com.ralrotia.commonutils.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log file (files/log/app.log), which Logger writes each line to and feedback uploads.
 * The file starts over once it passes 1 MB.
 */
public class DMLog {
    private static final DMLog INSTANCE = new DMLog();
    private static final long MAX_SIZE = 1024 * 1024;

    /**
     * SimpleDateFormat is not thread-safe; the synchronized write is what guards it.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public static DMLog getInstance() {
        return INSTANCE;
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    /** Null until the app context is known. */
    public File getLogFile() {
        Context context = AppContextHolder.getAppContext();
        return context == null ? null : new File(context.getFilesDir(), "log/app.log");
    }

    synchronized void write(String level, String tag, String msg) {
        File file = getLogFile();
        if (file == null) {
            return;
        }
        // Creates files/log on first use; if that fails, the open below throws and the line is
        // dropped.
        file.getParentFile().mkdirs();
        String line = format.format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n";
        // append is true only below 1,048,576 bytes. At or past that size the stream truncates the
        // file, so this line starts it over.
        try (OutputStream out = new FileOutputStream(file, file.length() < MAX_SIZE)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the log file is best effort; logcat has the line
        }
    }
}
