// Stand-in for Glide's entry point: Glide.with(context) gives a RequestManager that loads URLs into
// ImageViews.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Glide {
    private Glide() {
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // The context is ignored, while Glide ties the returned manager to that context's
        // lifecycle.
        return new RequestManager();
    }
}
