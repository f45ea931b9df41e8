// Stand-in for ML Kit's TextRecognizerOptionsInterface: the script options of a TextRecognizer; here each names
// the Tesseract traineddata (language) that recognizes that script.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {

    /** Tesseract language (traineddata name) for this script, e.g. "eng" or "chi_sim". */
    String getTesseractLanguage();
}
