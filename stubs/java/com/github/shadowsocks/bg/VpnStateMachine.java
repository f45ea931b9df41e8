// Stand-in for shadowsocks' VPN service: a plain state machine in the app's process, no networking.
// Start: Idle/Stopped -> Connecting -> Connected with the saved profile (DataStore.profileId), or
// Stopped with a message when there is none. Stop: Connecting/Connected -> Stopping -> Stopped.
// Every step runs on the main looper and is reported to the connected callbacks.
package com.github.shadowsocks.bg;

import android.os.Handler;
import android.os.Looper;

import com.github.shadowsocks.aidl.IShadowsocksService;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.DataStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnStateMachine {
    private static final long STEP_DELAY_MS = 500;
    private static final List<ShadowsocksConnection.Callback> sCallbacks = new CopyOnWriteArrayList<>();
    private static final IShadowsocksService sService = () -> VpnStateMachine.sState.ordinal();
    private static volatile BaseService.State sState = BaseService.State.Idle;
    private static volatile String sProfileName;
    /** Bumped by every start, stop and reset, so a pending step of an older run is dropped. */
    private static volatile int sGeneration;

    private VpnStateMachine() {
    }

    public static void reset() {
        sGeneration++;
        sState = BaseService.State.Idle;
        sProfileName = null;
        sCallbacks.clear();
    }

    /** Adds the callback; it gets onServiceConnected on the main looper, as after a real bind. */
    public static void register(ShadowsocksConnection.Callback callback) {
        if (!sCallbacks.contains(callback)) sCallbacks.add(callback);
        post(0, () -> {
            if (sCallbacks.contains(callback)) callback.onServiceConnected(sService);
        });
    }

    public static void unregister(ShadowsocksConnection.Callback callback) {
        sCallbacks.remove(callback);
    }

    public static void start() {
        post(0, () -> {
            if (sState != BaseService.State.Idle && sState != BaseService.State.Stopped) return;
            Profile profile = PrivateDatabase.profileDao.get(DataStore.profileId);
            int generation = ++sGeneration;
            if (profile == null) {
                change(BaseService.State.Stopped, "No profile selected");
                return;
            }
            sProfileName = profile.name;
            change(BaseService.State.Connecting, null);
            post(STEP_DELAY_MS, () -> {
                if (generation == sGeneration) change(BaseService.State.Connected, null);
            });
        });
    }

    public static void stop() {
        post(0, () -> {
            if (sState != BaseService.State.Connecting && sState != BaseService.State.Connected) return;
            int generation = ++sGeneration;
            change(BaseService.State.Stopping, null);
            post(STEP_DELAY_MS, () -> {
                if (generation == sGeneration) change(BaseService.State.Stopped, null);
            });
        });
    }

    private static void change(BaseService.State state, String msg) {
        sState = state;
        for (ShadowsocksConnection.Callback callback : sCallbacks) {
            callback.stateChanged(state, sProfileName, msg);
        }
    }

    private static void post(long delayMs, Runnable step) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMs);
    }
}
