// Stand-in for ML Kit's LanguageIdentifier: identifies the language of a text (an ISO 639-1 code, "und" when it
// can't tell); the client that LanguageIdentification.getClient returns hands this to Optimaize language-detector.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

/**
 * Lacks the identifyPossibleLanguages and close of ML Kit's LanguageIdentifier.
 */
public interface LanguageIdentifier {

    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);
}
