// Stand-in for a Play services datatransport interface: only the members that the first-commit files name.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
