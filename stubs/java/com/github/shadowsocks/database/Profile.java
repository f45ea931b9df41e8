// Stand-in for shadowsocks' Profile: a server profile, with its Dao as an in-memory store.
package com.github.shadowsocks.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class Profile {
    public long id;
    public String name = "";
    public String host = "";
    public String password = "";
    public int remotePort;
    public String method = "";
    public long userOrder;

    public static final class Dao {
        private final Map<Long, Profile> mProfiles = new LinkedHashMap<>();
        private long mLastId;

        public synchronized Profile get(long id) {
            return mProfiles.get(id);
        }

        /** One more than the largest userOrder; null while there is no profile. */
        public synchronized Long nextOrder() {
            Long max = null;
            for (Profile profile : mProfiles.values()) {
                if (max == null || profile.userOrder > max) max = profile.userOrder;
            }
            return max == null ? null : max + 1;
        }

        /** Stores the profile under a new id (as an auto-generated key) and returns that id. */
        public synchronized long create(Profile profile) {
            // Overwrites any preset id and stores it on the object; Room's insert keeps a non-zero
            // id, mutating nothing.
            profile.id = ++mLastId;
            mProfiles.put(profile.id, profile);
            return profile.id;
        }
    }
}
