// Stand-in helper (no ML Kit counterpart) behind the translate stand-ins: hands translation to Debian's Apertium
// command line. ML Kit's ISO 639-1 codes ("en") are mapped to Apertium's ISO 639-3 pair names ("eng-spa"); the
// installed pairs (`apertium -l`) are the "downloaded models". Work runs on a background executor and tasks are
// completed on the main looper.
package com.google.mlkit.nl.translate.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ApertiumBridge {

    private static final long TIMEOUT_SECONDS = 60;

    /** Background threads for the apertium processes; daemon threads so they never keep the JVM alive. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "apertium");
        thread.setDaemon(true);
        return thread;
    });

    /** ISO 639-3 (and a few other names Apertium uses) to the ISO 639-1 codes of ML Kit's languages. */
    private static final Map<String, String> TO_ML_CODE = new HashMap<>();

    static {
        String[] pairs = {
            "afr", "af", "sqi", "sq", "ara", "ar", "bel", "be", "bul", "bg", "ben", "bn", "cat", "ca",
            "zho", "zh", "cmn", "zh", "hrv", "hr", "hbs", "hr", "ces", "cs", "dan", "da", "nld", "nl",
            "eng", "en", "epo", "eo", "est", "et", "ekk", "et", "fin", "fi", "fra", "fr", "glg", "gl",
            "kat", "ka", "deu", "de", "ell", "el", "guj", "gu", "hat", "ht", "heb", "he", "hin", "hi",
            "hun", "hu", "isl", "is", "ind", "id", "gle", "ga", "ita", "it", "jpn", "ja", "kan", "kn",
            "kor", "ko", "lit", "lt", "lav", "lv", "lvs", "lv", "mkd", "mk", "mar", "mr", "msa", "ms",
            "zlm", "ms", "zsm", "ms", "mlt", "mt", "nob", "no", "nor", "no", "nno", "no", "fas", "fa",
            "pes", "fa", "pol", "pl", "por", "pt", "ron", "ro", "rus", "ru", "slk", "sk", "slv", "sl",
            "spa", "es", "swe", "sv", "swa", "sw", "swh", "sw", "tgl", "tl", "fil", "tl", "tam", "ta",
            "tel", "te", "tha", "th", "tur", "tr", "ukr", "uk", "urd", "ur", "vie", "vi", "cym", "cy"
        };
        for (int i = 0; i < pairs.length; i += 2) {
            TO_ML_CODE.put(pairs[i], pairs[i + 1]);
        }
    }

    private ApertiumBridge() {
    }

    /** The ML Kit code of one side of an Apertium pair name ("eng", "spa", "eng_US", "en"), or null. */
    private static String mlCodeOf(String side) {
        // A variant after the underscore is dropped and two-letter names pass through: "eng_US"
        // gives "en" through TO_ML_CODE, "en" stays "en", and an unknown name gives null.
        int variant = side.indexOf('_');
        String name = (variant >= 0 ? side.substring(0, variant) : side).toLowerCase();
        if (name.length() == 2) {
            return name;
        }
        return TO_ML_CODE.get(name);
    }

    /** Names of the installed translation directions, as `apertium -l` lists them. */
    public static List<String> installedModes() {
        List<String> modes = new ArrayList<>();
        try {
            // Each call starts a new apertium process, so installedLanguages and modeFor see pairs
            // installed since the last call.
            String out = run(List.of("apertium", "-l"), "");
            for (String line : out.split("\n")) {
                String mode = line.trim();
                if (!mode.isEmpty()) {
                    modes.add(mode);
                }
            }
        } catch (IOException e) {
            // apertium missing or failing: no pair is installed
        }
        return modes;
    }

    /** ML Kit codes of the languages that take part in an installed pair. */
    public static Set<String> installedLanguages() {
        Set<String> languages = new LinkedHashSet<>();
        for (String mode : installedModes()) {
            String[] sides = mode.split("-");
            if (sides.length != 2) {
                continue;
            }
            String from = mlCodeOf(sides[0]);
            String to = mlCodeOf(sides[1]);
            if (from != null && to != null) {
                languages.add(from);
                languages.add(to);
            }
        }
        return languages;
    }

    /** The installed mode that translates from one ML Kit code to another (a plain pair before a variant), or null. */
    public static String modeFor(String from, String to) {
        String withVariant = null;
        for (String mode : installedModes()) {
            String[] sides = mode.split("-");
            if (sides.length != 2 || !from.equals(mlCodeOf(sides[0])) || !to.equals(mlCodeOf(sides[1]))) {
                continue;
            }
            // With "en_US-es" listed before "eng-spa", modeFor("en", "es") holds the first and
            // then returns "eng-spa".
            if (mode.indexOf('_') < 0) {
                return mode;
            }
            if (withVariant == null) {
                withVariant = mode;
            }
        }
        return withVariant;
    }

    /** Translates text with an installed mode: text on stdin, the trimmed result from stdout. */
    public static String translate(String mode, String text) throws MlKitException {
        try {
            return run(List.of("apertium", "-u", mode), text).trim();
        } catch (IOException e) {
            throw new MlKitException("Apertium failed for " + mode + ": " + e.getMessage(), MlKitException.UNAVAILABLE, e);
        }
    }

    private static String run(List<String> command, String input) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command);
        // C.UTF-8 makes the tools use the UTF-8 encoding that this method writes to stdin and
        // decodes from stdout.
        builder.environment().put("LC_ALL", "C.UTF-8");
        Process process = builder.start();
        // stderr is drained aside so a full pipe never blocks the process
        CompletableFuture<byte[]> errors = CompletableFuture.supplyAsync(() -> readAll(process.getErrorStream()), EXECUTOR);
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(input.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the process may exit without reading its input (e.g. `apertium -l`)
        }
        // Stdin is closed before stdout is read, so apertium sees the end of its input and can
        // finish; the timeout starts counting only once stdout has closed.
        byte[] out = readAll(process.getInputStream());
        try {
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("timed out: " + String.join(" ", command));
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted: " + String.join(" ", command), e);
        }
        if (process.exitValue() != 0) {
            String message = new String(errors.join(), StandardCharsets.UTF_8).trim();
            throw new IOException("exit " + process.exitValue() + ": " + message);
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream stream) {
        try (InputStream in = stream; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    /** Runs work on the executor and completes the task with its result or exception on the main looper. */
    public static <T> void completeOnMain(TaskCompletionSource<T> source, Work<T> work) {
        completeOnMain(EXECUTOR, source, work);
    }

    /** The same on the given executor. */
    public static <T> void completeOnMain(Executor executor, TaskCompletionSource<T> source, Work<T> work) {
        executor.execute(() -> {
            T result = null;
            Exception failure = null;
            try {
                result = work.run();
            } catch (Exception e) {
                failure = e;
            }
            T finalResult = result;
            Exception finalFailure = failure;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (finalFailure != null) {
                    source.setException(finalFailure);
                } else {
                    source.setResult(finalResult);
                }
            });
        });
    }

    /** A piece of background work for completeOnMain. */
    public interface Work<T> {
        T run() throws Exception;
    }
}
