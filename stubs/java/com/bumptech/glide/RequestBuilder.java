// Stand-in for Glide's RequestBuilder: into(imageView) downloads the URL off the main thread with
// HttpURLConnection, decodes it with BitmapFactory and sets it on the view on the main looper.
// Failures are ignored (the view keeps what it shows).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private final String mUrl;

    RequestBuilder(String url) {
        mUrl = url;
    }

    public void into(@NonNull ImageView view) {
        if (mUrl == null || mUrl.isEmpty()) return;
        String url = mUrl;
        // Each call downloads afresh with no cache and leaves earlier loads on the view running,
        // so the last to finish shows; Glide caches and cancels the view's previous request.
        LOADER.execute(() -> {
            Bitmap bitmap;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
                }
            } catch (IOException | RuntimeException e) {
                return;
            }
            if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
        });
    }
}
