// Stand-in for Play services' TaskCompletionSource: makes a pending Task and completes it with a result or an
// exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    // The task this source completes (the first-commit zzc.java completes it through zza.zzb).
    public final zzw<TResult> zza = new zzw<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return zza;
    }

    public void setResult(TResult result) {
        zza.zzb(result);
    }

    public boolean trySetResult(TResult result) {
        return zza.finish(result, null, false);
    }

    public void setException(Exception e) {
        zza.zza(e);
    }
}
