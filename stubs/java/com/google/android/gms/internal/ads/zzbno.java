// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbno {
    public void zze(Object ad) throws RemoteException {
    }
}
