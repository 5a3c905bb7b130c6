// Stand-in for the Leptonica wrapper's Pixa (tess-two, not served): the members this app calls.
package com.googlecode.leptonica.android;

import android.graphics.Rect;

import java.util.ArrayList;

/** A list of boxes found on a page. */
public class Pixa {
    private final ArrayList<Rect> boxRects = new ArrayList<>();

    public ArrayList<Rect> getBoxRects() {
        return new ArrayList<>(boxRects);
    }
}
