// Stand-in for ML Kit's Translation: getClient returns a Translator that runs Debian's Apertium
// (`apertium -u <pair>`, text on stdin) on a background thread and completes its task on the main looper.
// A pair that is not installed fails the task with MlKitException (the model is missing).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.ApertiumBridge;

public class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new ApertiumTranslator(options);
    }

    private static final class ApertiumTranslator implements Translator {

        private final TranslatorOptions options;
        private volatile boolean closed;

        ApertiumTranslator(TranslatorOptions options) {
            this.options = options;
        }

        @Override
        public Task<String> translate(String text) {
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            String from = options.getSourceLanguage();
            String to = options.getTargetLanguage();
            // Closed is read when translate is called, so closing later does not stop a
            // translation already queued.
            boolean closedBefore = closed;
            ApertiumBridge.completeOnMain(source, () -> {
                if (closedBefore) {
                    throw new MlKitException("Translator has been closed", MlKitException.UNAVAILABLE);
                }
                if (from != null && from.equals(to)) {
                    return text;
                }
                String mode = from == null || to == null ? null : ApertiumBridge.modeFor(from, to);
                if (mode == null) {
                    throw new MlKitException("No translation model for " + from + " -> " + to, MlKitException.NOT_FOUND);
                }
                return ApertiumBridge.translate(mode, text);
            });
            return source.getTask();
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
