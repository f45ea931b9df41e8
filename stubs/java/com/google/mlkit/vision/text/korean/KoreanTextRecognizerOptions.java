// Stand-in for ML Kit's KoreanTextRecognizerOptions: Korean script recognition, which the Tesseract-backed recognizer runs with
// Tesseract's "kor" data when installed (else "eng").
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Takes no settings here, while ML Kit's Builder also offers setExecutor.
 */
public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private KoreanTextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguage() {
        return "kor";
    }

    public static class Builder {

        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }
}
