// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.android.gms.internal.mlkit_common;

import java.util.HashMap;
import java.util.Map;

public class zzly {
    public static final Map<Object, Object> zza = new HashMap<>();
}
