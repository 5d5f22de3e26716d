// Stand-in for the maker's common library (com.jinkaoedu.commonlibrary), which no registry serves.
package com.jinkaoedu.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings in one SharedPreferences file. Values keep their type: getData gives back
 * what saveData stored (String, Boolean, Integer, Long or Float), or the default when the key is
 * absent.
 */
public class SharePreferencesUtil {
    public static final String FILE_NAME = "share_data";
    /**
     * The backend address setting; it belongs to the device, not to the user, so clearAll keeps it.
     */
    public static final String KEY_SERVER_URL = "server_url";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defValue : value;
    }

    /**
     * Wipes every stored value except the backend address.
     */
    public static void clearAll(Context context) {
        SharedPreferences sp = sp(context);
        String serverUrl = sp.getString(KEY_SERVER_URL, null);
        SharedPreferences.Editor editor = sp.edit().clear();
        if (serverUrl != null) {
            editor.putString(KEY_SERVER_URL, serverUrl);
        }
        editor.apply();
    }
}
