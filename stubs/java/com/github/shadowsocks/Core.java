// Stand-in for shadowsocks' Core: starts and stops the in-process VPN service stand-in
// (VpnStateMachine); no real networking.
package com.github.shadowsocks;

import android.app.Application;

import com.github.shadowsocks.bg.VpnStateMachine;

import kotlin.reflect.KClass;

public final class Core {
    private Core() {
    }

    /**
     * A new process starts with the service idle. The application and the activity class (the real
     * one opens it from its notification) are not needed here.
     */
    public static void init(Application app, KClass<?> configureClass) {
        VpnStateMachine.reset();
    }

    public static void startService() {
        // Only queues a state-machine start, where shadowsocks starts its foreground service.
        VpnStateMachine.start();
    }

    public static void stopService() {
        VpnStateMachine.stop();
    }
}
