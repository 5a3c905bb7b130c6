// Stand-in for Huawei HMS ML Kit text recognition (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.mlsdk.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * Recognized text. The app builds and stores it as JSON (Gson), with these field names: plates,
 * each with a blockList of blocks, each with a textLineList of lines, each with words.
 */
public class MLText {
    public List<Plate> plates;

    /** The blocks of every plate, in order. */
    public List<Block> getBlocks() {
        List<Block> blocks = new java.util.ArrayList<>();
        if (plates != null) {
            for (Plate plate : plates) {
                if (plate.blockList != null) blocks.addAll(plate.blockList);
            }
        }
        return blocks;
    }

    /** The whole recognized text: the blocks' values, one block a line. */
    public String getStringValue() {
        StringBuilder text = new StringBuilder();
        for (Block block : getBlocks()) {
            if (block.value == null) continue;
            if (text.length() > 0) text.append('\n');
            text.append(block.value);
        }
        return text.toString();
    }

    public static class Plate {
        public List<Block> blockList;
    }

    /** What blocks, lines and words have in common. */
    public static class Base {
        public float confidence;
        public List<Language> languageList;
        public List<Point> points;
        public Rect rect;
        public String value;

        /** The bounding box in image coordinates. */
        public Rect getBorder() {
            return rect;
        }
    }

    public static class Block extends Base {
        public List<TextLine> textLineList;
    }

    public static class TextLine extends Base {
        public List<Word> words;
    }

    public static class Word extends Base {
    }

    public static class Language {
        public String language;
    }
}
