// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class zzasl {
    public boolean zzF;
    public boolean zzq;
    public boolean zzr;
    public boolean zzz;
    public boolean[] zzx;
    public boolean[] zzy;
    public long zzw;
    public zzarw zzf;
    public zzpa zzj;
    public SparseArray<zzask> zzn;
    public zzasi zzo;
    public zzasv zzp;
    public zzatg zzv;
}
