// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import androidx.room.InvalidationLiveDataContainer;
import com.google.android.gms.internal.mlkit_common.zzie;
import com.google.android.gms.internal.mlkit_common.zzll;

public class zzays implements Runnable {
    public zzays(zzll logger, InvalidationLiveDataContainer event, zzie eventName, String name) {
    }

    @Override
    public void run() {
    }
}
