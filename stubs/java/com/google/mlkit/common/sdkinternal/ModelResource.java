// Stand-in for ML Kit's ModelResource: only the members that the first-commit files use; never reached by the app's jobs.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ModelResource {
    public final AtomicInteger zza = new AtomicInteger(0);
    public final AtomicBoolean zzb = new AtomicBoolean(false);

    public void release() {
    }
}
