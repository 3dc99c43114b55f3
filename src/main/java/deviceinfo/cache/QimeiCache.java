/*
 * Exposes a volatile static string through getQimei, which DeviceInfoManager reads for its oaid
 * field.
 */
package deviceinfo.cache;

import java.util.ArrayList;

public class QimeiCache {

    private volatile static String qimei36;

    static {
        new ArrayList<>();
    }

    public static String getQimei() {
        return qimei36;
    }
}
