// Stand-in for ML Kit's MLTaskExecutor: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

public class MLTaskExecutor {
    public static Object zza;
}
