// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzbjl {
    public static zzbjd<Boolean> zzbF;
    public static zzbjd<String> zzde;
    public static zzbjd<Boolean> zzgE;

    public static zzbjd<Boolean> zzbl;
}
