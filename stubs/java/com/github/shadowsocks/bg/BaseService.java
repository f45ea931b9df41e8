// Stand-in for shadowsocks' BaseService: holds the service State.
package com.github.shadowsocks.bg;

public final class BaseService {
    private BaseService() {
    }

    public enum State {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped;

        public final boolean canStop;

        State() {
            this(false);
        }

        State(boolean canStop) {
            this.canStop = canStop;
        }
    }
}
