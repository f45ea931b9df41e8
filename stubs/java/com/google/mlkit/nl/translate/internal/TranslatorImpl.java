// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.nl.translate.internal;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class TranslatorImpl {
    public final AtomicReference<TranslateJni> zze = new AtomicReference<>();
    public Executor zzg;
    public final CancellationSignal zzi = new CancellationSignal();
}
