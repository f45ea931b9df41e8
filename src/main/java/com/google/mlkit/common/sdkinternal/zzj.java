/*
 * A Runnable with three tagged actions. Tag 0 installs a fresh ArrayDeque in MlKitThreadPool.zza
 * for the current thread and then runs the wrapped task, so zzi tag 0 finds a deque there. Tag 1
 * calls zzg() on the stored zzh. Any other tag completes the TaskCompletionSource with null.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;

public final class zzj implements Runnable {
    public final int $r8$classId;
    public final Object zza;

    public zzj(TaskCompletionSource taskCompletionSource) {
        this.$r8$classId = 2;
        this.zza = taskCompletionSource;
    }

    public zzj(com.google.mlkit.nl.translate.internal.zzh pendingWork) {
        this.$r8$classId = 1;
        this.zza = pendingWork;
    }

    public zzj(Runnable runnable) {
        this.$r8$classId = 0;
        this.zza = runnable;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        if (i == 0) {
            Runnable runnable = (Runnable) this.zza;
            // A new deque is set before every run, so work queued by an earlier task on this
            // thread is not carried over.
            MlKitThreadPool.zza.set(new ArrayDeque());
            runnable.run();
        } else if (i != 1) {
            ((TaskCompletionSource) this.zza).trySetResult(null);
        } else {
            ((com.google.mlkit.nl.translate.internal.zzh) this.zza).zzg();
        }
    }
}
