// Stand-in for ML Kit's DevanagariTextRecognizerOptions: Devanagari script recognition, which the Tesseract-backed recognizer runs with
// Tesseract's "hin" data when installed (else "eng").
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Takes no settings here, while ML Kit's Builder also offers setExecutor.
 */
public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private DevanagariTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguage() {
        return "hin";
    }

    public static class Builder {

        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }
}
