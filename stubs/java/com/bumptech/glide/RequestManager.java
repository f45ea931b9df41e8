// Stand-in for Glide's RequestManager: starts a request for a URL.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RequestManager {
    RequestManager() {
    }

    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return new RequestBuilder<>(string);
    }
}
