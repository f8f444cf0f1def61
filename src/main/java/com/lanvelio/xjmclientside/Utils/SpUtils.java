/*
 * Static helpers that read and write ints and strings in a single private SharedPreferences file.
 * Every method looks the file up by the same name, so they all share one store. Writes use commit,
 * which blocks until the data is saved.
 */
package com.lanvelio.xjmclientside.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lanvelio.xjmclientside.MyApplication;

public class SpUtils {
    public static String getString(String key) {


        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);

        // Gives null for a key that was never stored.
        return sp.getString(key, null);

    }

    public static void clearAll() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        // Removes every key in the file, ints and strings alike.
        sp.edit().clear().commit();
    }


    public static void putInt(String key, int value) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt(key, value);
        // commit returns whether the write succeeded, and that result is ignored here.
        edit.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }


    public static int getInt(String key) {

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("", Context.MODE_PRIVATE);

        // A stored 0 and a missing key both read as 0.
        return sp.getInt(key, 0);

    }
}
