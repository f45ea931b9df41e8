// Stand-in for ML Kit's TextRecognizer: recognizes the text of an image; the client that TextRecognition.getClient
// returns hands the work to Tesseract (Tess4J).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Lacks the close of ML Kit's TextRecognizer.
 */
public interface TextRecognizer {

    Task<Text> process(InputImage image);
}
