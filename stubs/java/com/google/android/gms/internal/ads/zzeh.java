// Stand-in for a Play services internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.List;
import java.util.concurrent.Callable;

public class zzeh {
    public static zzfsm zza(Object value) {
        return null;
    }

    public static zzfsm zzj(zzfsm future, Object function, Executor executor) {
        return null;
    }

    public static Object zzq(Future future) throws ExecutionException {
        return null;
    }

    public static zzeh zzo(List futures) {
        return null;
    }

    public zzfsm zza(Callable callable, Executor executor) {
        return null;
    }
}
