// Stand-in for shadowsocks' ShadowsocksConnection: "binds" a callback to the in-process service
// stand-in (VpnStateMachine), which then reports the service and its state changes.
package com.github.shadowsocks.aidl;

import android.content.Context;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnStateMachine;

public class ShadowsocksConnection {
    public interface Callback {
        void stateChanged(BaseService.State state, String profileName, String msg);

        void trafficUpdated(long profileId, TrafficStats stats);

        void trafficPersisted(long profileId);

        void onServiceConnected(IShadowsocksService service);

        void onServiceDisconnected();

        void onBinderDied();
    }

    private Callback mCallback;

    /** The in-process service never dies, so listenForDeath changes nothing. */
    public ShadowsocksConnection(boolean listenForDeath) {
    }

    public void connect(Context context, Callback callback) {
        // A second connect swaps in the new callback, whereas shadowsocks ignores connect while a
        // connection is already active.
        if (mCallback != null) VpnStateMachine.unregister(mCallback);
        mCallback = callback;
        VpnStateMachine.register(callback);
    }

    public void disconnect(Context context) {
        if (mCallback != null) VpnStateMachine.unregister(mCallback);
        mCallback = null;
    }
}
