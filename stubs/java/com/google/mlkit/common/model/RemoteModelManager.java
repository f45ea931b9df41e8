// Stand-in for ML Kit's RemoteModelManager: translation models are Debian's installed Apertium pairs. The
// downloaded models are the languages that take part in an installed pair; downloading a language that such
// a pair covers succeeds, any other fails with MlKitException. Work runs off the main thread, tasks complete
// on the main looper.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.internal.ApertiumBridge;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class RemoteModelManager {

    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    /**
     * The conditions argument is ignored here, whereas ML Kit waits for the given conditions, such
     * as Wi-Fi, before it downloads.
     */
    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        ApertiumBridge.completeOnMain(source, () -> {
            if (!(model instanceof TranslateRemoteModel)) {
                throw new MlKitException("Unsupported model type: " + model.getClass().getName(), MlKitException.NOT_FOUND);
            }
            String language = ((TranslateRemoteModel) model).getLanguage();
            if (!ApertiumBridge.installedLanguages().contains(language)) {
                throw new MlKitException("No installed translation pair covers language " + language,
                        MlKitException.NOT_FOUND);
            }
            return null;
        });
        return source.getTask();
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> modelType) {
        TaskCompletionSource<Set<T>> source = new TaskCompletionSource<>();
        ApertiumBridge.completeOnMain(source, () -> {
            if (modelType != TranslateRemoteModel.class) {
                return Collections.<T>emptySet();
            }
            Set<T> models = new LinkedHashSet<>();
            for (String language : ApertiumBridge.installedLanguages()) {
                models.add(modelType.cast(new TranslateRemoteModel.Builder(language).build()));
            }
            return Collections.unmodifiableSet(models);
        });
        return source.getTask();
    }
}
