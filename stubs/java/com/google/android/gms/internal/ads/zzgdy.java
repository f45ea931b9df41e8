// Stand-in for an AdMob internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class zzgdy extends WeakReference<Throwable> {
    public zzgdy(Throwable throwable, ReferenceQueue<Throwable> queue) {
        super(throwable, queue);
    }
}
