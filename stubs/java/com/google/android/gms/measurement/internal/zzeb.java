// Stand-in for a Play services measurement internal class: only the members that the first-commit files call.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzeb {
    void zzs(zzp appInfo) throws RemoteException;
}
