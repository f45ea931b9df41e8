// Stand-in for a Play services datatransport interface: only the members that the first-commit files call.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    int cleanUp();

    boolean hasPendingEventsFor(TransportContext transportContext);
}
