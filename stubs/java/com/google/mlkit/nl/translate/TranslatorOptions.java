// Stand-in for ML Kit's TranslatorOptions: the source and target language (ISO 639-1 codes) of a Translator.
// Equal options are equal keys (the app caches translators by options).
package com.google.mlkit.nl.translate;

import java.util.Objects;

/**
 * Holds a source and target language set through Builder; equality and hash use both codes and
 * tolerate null, so two options built with no languages set compare equal.
 */
public class TranslatorOptions {

    private final String sourceLanguage;
    private final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TranslatorOptions)) {
            return false;
        }
        TranslatorOptions options = (TranslatorOptions) other;
        return Objects.equals(sourceLanguage, options.sourceLanguage)
                && Objects.equals(targetLanguage, options.targetLanguage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceLanguage, targetLanguage);
    }

    public static class Builder {

        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
