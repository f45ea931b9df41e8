// Stand-in for ML Kit's CloseGuard: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloseGuard {
    public final AtomicBoolean zza = new AtomicBoolean();
    public String zzb;
}
