// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.os.ConditionVariable;

public class zzaan {
    public static zzfkk zza;
    public static final ConditionVariable zzd = new ConditionVariable();
    public Boolean zzb;
    public zzaaz zzc;
}
