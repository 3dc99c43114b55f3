/*
 * Returns a random UUID string kept in the shared user preferences, so later calls and later
 * launches get the same value. A stored empty string counts as absent and is replaced. commit()
 * writes synchronously before the method returns.
 */
package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrotia.commonutils.UserPrefs;

import java.util.UUID;

public class UuidLoader {

    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getOrCreateUuid(Context context) {
        SharedPreferences userPrefs = UserPrefs.getInstance().getSharedPreferences();
        String uuidStr = userPrefs.getString("UUIDLoader.uuid_id", "");
        if (!TextUtils.isEmpty(uuidStr)) {
            return uuidStr;
        }
        uuidStr = randomUuid();
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString("UUIDLoader.uuid_id", uuidStr);
        editor.commit();
        return uuidStr;
    }
}
