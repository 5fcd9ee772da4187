// Stand-in for com.wrq.library, which no registry serves: strings in the app's SharedPreferences.
package com.wrq.library.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.wrq.library.base.BaseApplication;

public class KeyValueStorage {
    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return preferences().getString(key, "");
    }
}
