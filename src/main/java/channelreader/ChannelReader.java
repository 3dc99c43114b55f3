/*
 * Opens the installed APK as a zip file to read its archive comment. An empty comment or any
 * failure gives null, while a comment of only spaces comes back as an empty string.
 */
package channelreader;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/**
 * Reads the channel written into the installed package's zip comment.
 */
public class ChannelReader {

    /**
     * Null when the package has no comment or cannot be read.
     */
    public static String readChannel(Context context) {
        // try-with-resources closes the zip even when reading it throws.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return TextUtils.isEmpty(comment) ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
