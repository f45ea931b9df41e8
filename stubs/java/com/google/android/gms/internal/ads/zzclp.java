// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzclp extends zzaj {
    public zzclp(Object zzd, zzaj delegate, Object zzq, Object zzr, zzcmb owner, zzmf zzmf) {
    }
}
