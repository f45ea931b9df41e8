// Stand-in for Play services' Tasks: already completed tasks, and a task that completes once all given tasks have.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        zzw<TResult> task = new zzw<>();
        task.zzb(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        zzw<TResult> task = new zzw<>();
        task.zza(e);
        return task;
    }

    /** Succeeds with the list of the given tasks once every one of them is complete, whatever its outcome. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> list = tasks == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(tasks)));
        zzw<List<Task<?>>> all = new zzw<>();
        if (list.isEmpty()) {
            all.zzb(list);
            return all;
        }
        AtomicInteger remaining = new AtomicInteger(list.size());
        for (Task<?> task : list) {
            task.whenComplete(Runnable::run, () -> {
                if (remaining.decrementAndGet() == 0) {
                    all.zzb(list);
                }
            });
        }
        return all;
    }
}
