// Stand-in for shadowsocks' TrafficStats: the stand-in service moves no traffic, so it has no values.
package com.github.shadowsocks.aidl;

public final class TrafficStats {
}
