// Stand-in for Firebase Remote Config: getString gives "" unless a value was set with setDefaultsAsync;
// fetchAndActivate fetches nothing and gives a completed task.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final Executor executor = Runnable::run;

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Replaces the values that getString gives with these (each value as its String.valueOf). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // Null keys and values are skipped here, and a byte[] value becomes its array's
                // identity string. Remote Config calls toString on each value, so a null value
                // throws, and it decodes a byte array as text.
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated: a task completed with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
