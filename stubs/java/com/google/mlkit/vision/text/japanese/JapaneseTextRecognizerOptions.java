// Stand-in for ML Kit's JapaneseTextRecognizerOptions: Japanese script recognition, which the Tesseract-backed recognizer runs with
// Tesseract's "jpn" data when installed (else "eng").
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Takes no settings here, while ML Kit's Builder also offers setExecutor.
 */
public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private JapaneseTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguage() {
        return "jpn";
    }

    public static class Builder {

        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }
}
