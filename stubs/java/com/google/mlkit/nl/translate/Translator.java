// Stand-in for ML Kit's Translator: translates between the two languages of its options; the client that
// Translation.getClient returns hands the text to Debian's Apertium.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

/**
 * No downloadModelIfNeeded, unlike ML Kit's Translator.
 */
public interface Translator {

    Task<String> translate(String text);

    void close();
}
