// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzafv {
    public String zzc;
    public int zzd;
    public int zzD;
    public String zzl;
    public List zzn;

    public zzafv(zzaft builder) {
    }
}
