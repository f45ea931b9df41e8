// Stand-in for ML Kit's TextRecognizerOptions: Latin script recognition, which the Tesseract-backed recognizer runs with
// Tesseract's "eng" data.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    /**
     * Lacks ML Kit's Builder, so DEFAULT_OPTIONS is the only instance.
     */
    private TextRecognizerOptions() {
    }

    @Override
    public String getTesseractLanguage() {
        return "eng";
    }
}
