/*
 * Wraps one string entry under the given key in a new Bundle and returns it.
 */
package com.bumptech.glide.load.engine;

import android.os.Bundle;

public final class BundleHelper {


    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
