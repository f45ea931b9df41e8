/*
 * A ThreadFactory with three modes. Tag 0 wraps every runnable in zzj before delegating, so each
 * new thread gets its own task deque. Tags 1 and 2 create plain threads named with a prefix and a
 * counter that starts at 1. The zzcfa argument is not stored.
 */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.internal.ads.zzcfa;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class zzk implements ThreadFactory {
    public final int $r8$classId;
    public final Object zza;

    public zzk(zzcfa source) {
        this.$r8$classId = 1;
        this.zza = new AtomicInteger(1);
    }

    public zzk(ThreadFactory threadFactory) {
        this.$r8$classId = 0;
        this.zza = threadFactory;
    }

    public zzk() {
        this.$r8$classId = 2;
        this.zza = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i = this.$r8$classId;
        if (i == 0) {
            ThreadFactory threadFactory = (ThreadFactory) this.zza;
            return threadFactory.newThread(new zzj(runnable));
        } else if (i != 1) {
            // getAndIncrement returns the value before incrementing, so the first thread is
            // "AdWorker(NG) #1" and the next is "#2". This holds even across concurrent calls.
            int threadNumber = ((AtomicInteger) this.zza).getAndIncrement();
            StringBuilder name = new StringBuilder(25);
            name.append("AdWorker(NG) #");
            name.append(threadNumber);
            return new Thread(runnable, name.toString());
        } else {
            int threadNumber = ((AtomicInteger) this.zza).getAndIncrement();
            // The StringBuilder size is only an initial capacity, so longer names still fit.
            StringBuilder name = new StringBuilder(42);
            name.append("AdWorker(SCION_TASK_EXECUTOR) #");
            name.append(threadNumber);
            return new Thread(runnable, name.toString());
        }
    }
}
