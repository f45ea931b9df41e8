// Stand-in for ML Kit's SharedPrefManager: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

import com.google.mlkit.common.model.RemoteModel;

public class SharedPrefManager {
    public void clearLatestModelHash(RemoteModel model) {
    }

    public String getLatestModelHash(RemoteModel model) {
        return null;
    }
}
