// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

import java.util.Deque;

public class MlKitThreadPool {
    public static final ThreadLocal<Deque<Runnable>> zza = new ThreadLocal<>();

    public static void zze(Deque<Runnable> deque, Runnable task) {
        deque.add(task);
    }
}
