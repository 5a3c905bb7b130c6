// Stand-in for tess-two's TessBaseAPI (not served; the Tesseract engine is native): the members this app calls.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.googlecode.leptonica.android.Pixa;

import java.io.File;

/**
 * Without the native engine no text is recognised: init succeeds only when the language's trained
 * data file exists under dataPath/tessdata, and recognition finds no words, an empty text and a
 * confidence of 0, as the engine does on a page it can't read.
 */
public class TessBaseAPI {
    public static final class PageSegMode {
        public static final int PSM_SINGLE_BLOCK = 6;
        public static final int PSM_SINGLE_LINE = 7;
        public static final int PSM_SINGLE_CHAR = 10;
    }

    private boolean ready;
    private Bitmap image;

    public boolean init(String dataPath, String language) {
        ready = new File(new File(dataPath, "tessdata"), language + ".traineddata").isFile();
        return ready;
    }

    public void setPageSegMode(int mode) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setRectangle(int left, int top, int width, int height) {
    }

    public Pixa getWords() {
        return ready && image != null ? new Pixa() : null;
    }

    public String getUTF8Text() {
        return ready && image != null ? "" : null;
    }

    public int meanConfidence() {
        return 0;
    }

    public void stop() {
    }

    public void end() {
        ready = false;
        image = null;
    }
}
