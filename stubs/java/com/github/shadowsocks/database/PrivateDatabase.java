// Stand-in for shadowsocks' PrivateDatabase: the profile store lives in memory.
package com.github.shadowsocks.database;

public final class PrivateDatabase {
    public static final Profile.Dao profileDao = new Profile.Dao();

    private PrivateDatabase() {
    }
}
