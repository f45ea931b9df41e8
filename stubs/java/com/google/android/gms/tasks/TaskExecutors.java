// Stand-in for Play services' TaskExecutors: MAIN_THREAD runs work on the main looper (at once when already
// on the main thread, else posted to it).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> {
        Looper mainLooper = Looper.getMainLooper();
        // Runs the command at once when already on the main looper; Play services' MAIN_THREAD
        // posts it to the main looper every time.
        if (Looper.myLooper() == mainLooper) {
            command.run();
        } else {
            new Handler(mainLooper).post(command);
        }
    };

    private TaskExecutors() {
    }
}
