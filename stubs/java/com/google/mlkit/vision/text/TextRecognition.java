// Stand-in for ML Kit's TextRecognition: getClient returns a TextRecognizer that hands the image to Tesseract
// through Tess4J (Debian's libtesseract and tessdata). The Bitmap's pixels are copied into a BufferedImage
// (transparency over white, rotated upright), Tesseract's blocks (RIL_BLOCK, reading order) become the Text's
// blocks. Recognition runs on a background thread; the task completes on the main looper.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.ApertiumBridge;
import com.google.mlkit.vision.common.InputImage;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.Word;

public class TextRecognition {

    private static final String[] TESSDATA_DIRS = {
        "/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata", "/usr/share/tessdata"
    };

    /** One recognition at a time, on a daemon thread. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        String language = options.getTesseractLanguage();
        return image -> process(image, language);
    }

    private static Task<Text> process(InputImage image, String language) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmapInternal();
        int rotation = image.getRotationDegrees();
        ApertiumBridge.completeOnMain(EXECUTOR, source, () -> {
            try {
                return recognize(toBufferedImage(bitmap, rotation), language);
            } catch (LinkageError e) {
                throw new MlKitException("Tesseract is not available: " + e, MlKitException.UNAVAILABLE, e);
            }
        });
        return source.getTask();
    }

    /** Copies the bitmap's pixels into an RGB image, transparency over white, rotated clockwise by rotation. */
    private static BufferedImage toBufferedImage(Bitmap bitmap, int rotation) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean quarter = rotation == 90 || rotation == 270;
        BufferedImage image = new BufferedImage(quarter ? height : width, quarter ? width : height,
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = pixels[y * width + x];
                int alpha = argb >>> 24;
                int rgb = argb & 0xFFFFFF;
                if (alpha != 0xFF) {
                    // Blends over white: alpha 128 over red 0 gives 0*128/255 + 127 = 127, a mid
                    // gray; alpha 0 gives 255, white.
                    int r = ((argb >> 16) & 0xFF) * alpha / 255 + (255 - alpha);
                    int g = ((argb >> 8) & 0xFF) * alpha / 255 + (255 - alpha);
                    int b = (argb & 0xFF) * alpha / 255 + (255 - alpha);
                    rgb = (r << 16) | (g << 8) | b;
                }
                switch (rotation) {
                    case 90:
                        // Clockwise turn: in a 4x3 bitmap the top-left pixel (0,0) lands at (2,0),
                        // the new top-right corner.
                        image.setRGB(height - 1 - y, x, rgb);
                        break;
                    case 180:
                        image.setRGB(width - 1 - x, height - 1 - y, rgb);
                        break;
                    case 270:
                        image.setRGB(y, width - 1 - x, rgb);
                        break;
                    default:
                        image.setRGB(x, y, rgb);
                }
            }
        }
        return image;
    }

    private static Text recognize(BufferedImage image, String language) throws MlKitException {
        File tessdata = tessdataDir();
        if (tessdata == null) {
            throw new MlKitException("No Tesseract data folder found", MlKitException.UNAVAILABLE);
        }
        useSystemLibraries();
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(tessdata.getPath());
        tesseract.setLanguage(tesseractLanguage(tessdata, language));
        // Layout analysis finds the separate blocks ML Kit gives (the API's default reads the image as one block).
        tesseract.setPageSegMode(ITessAPI.TessPageSegMode.PSM_AUTO);
        List<Text.TextBlock> blocks = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        // At RIL_BLOCK each Word that Tess4J returns is a whole block; blank blocks are skipped so
        // the joined text and the block list agree.
        for (Word word : tesseract.getWords(List.of(image), ITessAPI.TessPageIteratorLevel.RIL_BLOCK)) {
            String blockText = word.getText() == null ? "" : word.getText().trim();
            if (blockText.isEmpty()) {
                continue;
            }
            blocks.add(new Text.TextBlock(blockText));
            if (all.length() > 0) {
                all.append('\n');
            }
            all.append(blockText);
        }
        return new Text(all.toString(), blocks);
    }

    /** The script's traineddata (with English, which every script's text may contain) if installed, else "eng". */
    private static String tesseractLanguage(File tessdata, String language) {
        if (language == null || language.equals("eng") || !new File(tessdata, language + ".traineddata").isFile()) {
            return "eng";
        }
        return new File(tessdata, "eng.traineddata").isFile() ? language + "+eng" : language;
    }

    private static File tessdataDir() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        // TESSDATA_PREFIX counts only when it holds eng.traineddata, while a fixed folder is taken
        // if it merely exists, the first match winning.
        if (prefix != null && new File(prefix, "eng.traineddata").isFile()) {
            return new File(prefix);
        }
        for (String dir : TESSDATA_DIRS) {
            if (new File(dir).isDirectory()) {
                return new File(dir);
            }
        }
        return null;
    }

    /** Points JNA at the Debian multiarch folder that holds libtesseract.so.5, unless already set. */
    private static void useSystemLibraries() {
        if (System.getProperty("jna.library.path") != null) {
            return;
        }
        String arch = System.getProperty("os.arch", "");
        String multiarch = arch.equals("amd64") || arch.equals("x86_64") ? "x86_64-linux-gnu"
                : arch.equals("aarch64") || arch.equals("arm64") ? "aarch64-linux-gnu" : null;
        if (multiarch != null && new File("/usr/lib/" + multiarch).isDirectory()) {
            System.setProperty("jna.library.path", "/usr/lib/" + multiarch);
        }
    }
}
