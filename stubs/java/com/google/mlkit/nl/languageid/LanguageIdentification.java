// Stand-in for ML Kit's LanguageIdentification: getClient returns a LanguageIdentifier backed by
// com.optimaize.languagedetector, built once from its built-in profiles less the few languages ML Kit never
// reports (Asturian, Aragonese, Breton, Occitan); the 17 languages that the library also profiles from short
// messages (BuiltInLanguages.getShortTextLanguages, "languages.shorttext") take those profiles, since the texts
// typed here are short ("How are you?" is Haitian by the Wikipedia profiles). The most probable language is
// reported when its probability reaches 0.5 (ML Kit's default threshold), else "und". Detection runs off the
// main thread; the task completes on the main looper.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.nl.translate.internal.ApertiumBridge;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.BuiltInLanguages;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanguageIdentification {

    private static final float CONFIDENCE_THRESHOLD = 0.5f;

    private static final Set<String> NOT_REPORTED = Set.of("ast", "an", "br", "oc");

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "language-id");
        thread.setDaemon(true);
        return thread;
    });

    private static LanguageDetector detector;

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        // Every client shares the one lazily built detector and the single language-id thread, so
        // identifications from all clients run one after another.
        return LanguageIdentification::identify;
    }

    private static synchronized LanguageDetector detector() {
        if (detector == null) {
            List<String> shortText = BuiltInLanguages.getShortTextLanguages();
            List<LdLocale> languages = new ArrayList<>();
            for (LdLocale locale : BuiltInLanguages.getLanguages()) {
                if (!NOT_REPORTED.contains(locale.getLanguage()) && !shortText.contains(locale.toString())) {
                    languages.add(locale);
                }
            }
            try {
                LanguageProfileReader reader = new LanguageProfileReader();
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(reader.read("languages.shorttext", shortText))
                        .withProfiles(reader.readBuiltIn(languages))
                        .build();
            } catch (IOException e) {
                // The detector stays null after a failed read, so the next call reads the profiles
                // again; the unchecked exception fails that call's task through completeOnMain.
                throw new UncheckedIOException(e);
            }
        }
        return detector;
    }

    private static Task<String> identify(String text) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        ApertiumBridge.completeOnMain(EXECUTOR, source, () -> detect(text));
        return source.getTask();
    }

    private static String detect(String text) {
        if (text == null || text.trim().isEmpty()) {
            return LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG;
        }
        TextObjectFactory factory = CommonTextObjectFactories.forDetectingShortCleanText();
        List<DetectedLanguage> probabilities = detector().getProbabilities(factory.forText(text));
        DetectedLanguage best = null;
        for (DetectedLanguage candidate : probabilities) {
            if (best == null || candidate.getProbability() > best.getProbability()) {
                best = candidate;
            }
        }
        if (best == null || best.getProbability() < CONFIDENCE_THRESHOLD) {
            return LanguageIdentifier.UNDETERMINED_LANGUAGE_TAG;
        }
        // "zh-CN" / "zh-TW" profiles report the plain language, as ML Kit's codes do
        return best.getLocale().getLanguage();
    }
}
