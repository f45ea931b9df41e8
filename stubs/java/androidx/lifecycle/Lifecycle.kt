// Replacement for lifecycle-runtime-ktx's Lifecycle.kt (file facade LifecycleKt, 2.5.1), whose class the
// build leaves out: it keeps Lifecycle.coroutineScope and adds zzb, which a first-commit file
// (SimpleSQLiteQuery) calls on LifecycleKt.
package androidx.lifecycle

import com.google.android.gms.internal.ads.zzamf
import com.google.android.gms.internal.ads.zzox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** One scope per lifecycle: the first caller to publish it in mInternalScopeRef registers it. */
val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                this,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }

/** Only the merged Play services role calls this; it does nothing. */
fun zzb(footerStartOffset: Long, footer: zzamf?, outputs: Array<zzox?>?) {
}
