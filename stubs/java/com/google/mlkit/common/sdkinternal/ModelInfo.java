// Stand-in for ML Kit's ModelInfo: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

public class ModelInfo {
    public String zzc;
}
