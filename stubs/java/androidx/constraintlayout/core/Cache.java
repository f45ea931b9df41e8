// Replacement for constraintlayout-core's Cache (1.0.4), whose class the build leaves out: it keeps the
// pools and the variable array that the solver reads (same names, types and sizes, made public) and
// adds zza / zze, which a first-commit file (SimpleSQLiteQuery) calls.
package androidx.constraintlayout.core;

import com.google.android.gms.internal.measurement.zzap;

public class Cache {
    public Pools.Pool<ArrayRow> optimizedArrayRowPool = new Pools.SimplePool<>(256);
    public Pools.Pool<ArrayRow> arrayRowPool = new Pools.SimplePool<>(256);
    public Pools.Pool<SolverVariable> solverVariablePool = new Pools.SimplePool<>(256);
    public SolverVariable[] mIndexedVariables = new SolverVariable[32];

    /** Only the merged Play services role calls this: a new, empty cache. */
    public Cache zza() {
        return new Cache();
    }

    /** Only the merged Play services role calls this; it keeps nothing. */
    public void zze(String str, zzap zzap) {
    }
}
