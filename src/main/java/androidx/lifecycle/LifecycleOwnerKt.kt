/*
 * Holds three helpers. One gives each Lifecycle a single lifecycle-bound coroutine scope, created
 * lazily on the main dispatcher and cached. Another writes a map of strings as a flat JSON object.
 * The last checks that no slot in an array's leading prefix is null.
 */
package androidx.lifecycle

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() {
        val lifecycle = lifecycle
        // This loop ends once it reads an existing scope or this thread wins the compare-and-set.
        // A thread that loses drops its new scope and returns the winner's scope on the next pass.
        while (true) {
            val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            if (lifecycle.mInternalScopeRef.compareAndSet(null, newScope)) {
                // Only the scope that won the compare-and-set is registered, so there is one
                // registration per Lifecycle.
                newScope.register()
                return newScope
            }
        }
    }

fun writeStringMapToJson(str: StringBuilder, map: HashMap<String?, String?>) {
    str.append("{")
    var start = true
    for (key in map.keys) {
        if (!start) {
            str.append(",")
        }
        val value = map[key]
        // Each key is written in quotes. A null value is written as a bare null, so the map
        // {a=null} becomes {"a":null}.
        str.append("\"").append(key).append("\":")
        if (value != null) {
            str.append("\"").append(value).append("\"")
        } else {
            str.append("null")
        }
        start = false
    }
    str.append("}")
}

fun checkElementsNotNull(array: Array<Any?>, length: Int): Array<Any?> {
    for (index in 0 until length) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
    return array
}
