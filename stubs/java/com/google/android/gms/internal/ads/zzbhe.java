// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzbhe {
    void zzc(int errorCode) throws RemoteException;
}
