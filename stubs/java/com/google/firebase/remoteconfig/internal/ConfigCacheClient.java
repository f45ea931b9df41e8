// Stand-in for a Firebase Remote Config internal class: only the members that the first-commit files call.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    public Task<ConfigContainer> get() {
        // Always gives a completed task holding null, whereas Remote Config reads the stored
        // config.
        return Tasks.forResult(null);
    }
}
