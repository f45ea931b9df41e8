// Stand-in for a Play services internal class: the Task implementation. Its behaviour (and the zza / zzb / zzc
// that the first-commit zzc.java calls) comes from Task.
package com.google.android.gms.tasks;

public final class zzw<TResult> extends Task<TResult> {
}
