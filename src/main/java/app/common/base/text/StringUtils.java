/*
 * Treats a null and a zero-length text alike as empty.
 */
package app.common.base.text;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
