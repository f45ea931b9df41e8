// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public class zzd extends PhantomReference<Object> {
    public Set zza;
    public Runnable zzb;

    public zzd(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
