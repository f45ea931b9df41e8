// Stand-in for a CameraX-named internal class that the first commit uses as Remote Config's
// activate continuation: only the members that the first-commit files call (nothing is activated).
package androidx.camera.view;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

public final class PreviewView$1$$ExternalSyntheticLambda0
        implements Continuation<List<Task<?>>, Task<Object>> {
    private final FirebaseRemoteConfig f$0;
    private final Task<?> f$1;
    private final Task<?> f$2;

    public PreviewView$1$$ExternalSyntheticLambda0(FirebaseRemoteConfig remoteConfig,
            Task<?> fetchedTask, Task<?> activatedTask) {
        f$0 = remoteConfig;
        f$1 = fetchedTask;
        f$2 = activatedTask;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
