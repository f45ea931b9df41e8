// Replacement for Room 2.6.1's InvalidationLiveDataContainer (the real class is left out of the unzipped
// room-runtime classes). It keeps what Room itself calls on it: the RoomDatabase constructor (InvalidationTracker),
// create (InvalidationTracker.createLiveData) and onActive / onInactive (RoomTrackingLiveData). It adds the
// constructor that the first-commit com.google.mlkit.common.sdkinternal.zze uses for its merged role, where the
// object only stands for a logging event and has no database.
package androidx.room;

import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.internal.zza;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class InvalidationLiveDataContainer {
    private final RoomDatabase database;

    // The LiveData objects that currently have active observers. Holding them here keeps them reachable while
    // they are observed, since the invalidation tracker only keeps weak references to their observers.
    private final Set<LiveData<?>> liveDataSet = Collections.newSetFromMap(new IdentityHashMap<>());

    public InvalidationLiveDataContainer(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Ignores both arguments and leaves database null, so create here builds live data without a
     * database; Room's class has only the database constructor.
     */
    public InvalidationLiveDataContainer(zza event, int id) {
        this.database = null;
    }

    public <T> LiveData<T> create(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new RoomTrackingLiveData<>(database, this, inTransaction, computeFunction, tableNames);
    }

    public void onActive(LiveData<?> liveData) {
        liveDataSet.add(liveData);
    }

    public void onInactive(LiveData<?> liveData) {
        liveDataSet.remove(liveData);
    }
}
