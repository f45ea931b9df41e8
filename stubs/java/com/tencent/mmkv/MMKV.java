// Stand-in for Tencent's MMKV: each MMKV id is a SharedPreferences file of the context given to
// initialize (looked up on every call, so a later initialize takes over).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static volatile Context sContext;
    private final String mId;

    private MMKV(String id) {
        mId = id;
    }

    /** Returns the root folder that MMKV would use. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        // The mode is ignored here, unlike MMKV, where it picks single- or multi-process access.
        return new MMKV(mmapID);
    }

    private SharedPreferences prefs() {
        Context context = sContext;
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return context.getSharedPreferences(mId, Context.MODE_PRIVATE);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        prefs().edit().putString(key, value).apply();
        // Always true here, while MMKV's encode reports whether the write succeeded.
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }
}
