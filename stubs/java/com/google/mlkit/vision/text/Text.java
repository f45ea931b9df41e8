// Stand-in for ML Kit's Text: the recognized text (blocks joined by newlines) and its blocks in reading order,
// as the Tesseract-backed TextRecognizer (see TextRecognition) finds them.
package com.google.mlkit.vision.text;

import java.util.Collections;
import java.util.List;

public class Text {

    private final String text;
    private final List<TextBlock> textBlocks;

    Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = Collections.unmodifiableList(textBlocks);
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Holds only its text, unlike ML Kit's TextBlock, which also gives lines and a bounding box.
     */
    public static class TextBlock {

        private final String text;

        TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
