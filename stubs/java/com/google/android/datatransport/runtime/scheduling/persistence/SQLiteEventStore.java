// Stand-in for a Play services datatransport class: only the members that the first-commit files call; it stores
// no events.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class SQLiteEventStore implements EventStore {
    public interface Function<T, U> {
        U apply(T input);
    }

    @Override
    public int cleanUp() {
        // Deletes nothing; the library removes expired events and returns that count.
        return 0;
    }

    @Override
    public boolean hasPendingEventsFor(TransportContext transportContext) {
        return false;
    }

    public void recordLogEventDropped(int eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
    }
}
