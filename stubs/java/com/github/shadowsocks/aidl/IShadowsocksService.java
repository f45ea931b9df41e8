// Stand-in for shadowsocks' IShadowsocksService: the bound service, asked for its state (the
// ordinal of BaseService.State).
package com.github.shadowsocks.aidl;

public interface IShadowsocksService {
    int getState();
}
