// Stand-in for an ML Kit internal class: only the members that the first-commit files call.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;

public enum zzh implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
