// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public class zzbvm {
    public void zzg(int code) throws RemoteException {
    }

    public void zzw(int code, String message) throws RemoteException {
    }

    public void zzx(AdError error) throws RemoteException {
    }
}
