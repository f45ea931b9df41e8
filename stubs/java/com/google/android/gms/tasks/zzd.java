// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.tasks;

public class zzd {
    public Continuation zzb;
    public zzw zzc;
}
