// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

public class zzbhz {
    public zzbhe zza;
}
