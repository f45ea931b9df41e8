// Stand-in for shadowsocks' DataStore: the selected profile id, kept in memory like the profiles.
package com.github.shadowsocks.preference;

public final class DataStore {
    public static volatile long profileId;

    private DataStore() {
    }
}
