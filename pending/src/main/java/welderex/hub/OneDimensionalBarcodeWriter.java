/*
 * Provides the shared drawing step for one-dimensional barcodes. A subclass's encodeContents
 * returns one boolean per module. encode scales those modules by a whole-number factor, centres
 * them, and paints each true module as a full-height run in a BarcodeMatrix that is at least the
 * requested size. appendPattern helps subclasses fill the boolean array.
 */
package welderex.hub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.HashMap;

public abstract class OneDimensionalBarcodeWriter implements BarcodeWriter {
    public int getDefaultMargin() {
        return 10;
    }

    @Override
    public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, HashMap hints) {
        if (!contents.isEmpty()) {
            if (width >= 0 && height >= 0) {
                int margin = getDefaultMargin();
                EncodeHintType encodeHintType = EncodeHintType.MARGIN;
                if (hints.containsKey(encodeHintType)) {
                    // A MARGIN hint overrides the default of 10 and is parsed from its string
                    // form. Non-numeric text throws NumberFormatException.
                    margin = Integer.parseInt(hints.get(encodeHintType).toString());
                }
                boolean[] encodeContents = encodeContents(contents);
                int length = encodeContents.length;
                int fullWidth = margin + length;
                int outputWidth = Math.max(width, fullWidth);
                // A height of 0 still yields one row.
                int outputHeight = Math.max(1, height);
                // Example: 95 modules plus a margin of 10 gives fullWidth 105. A width of 300 then
                // gives multiple 2 and leftPadding (300 - 190) / 2 = 55. A width below 105 grows
                // the output to 105 with multiple 1.
                int multiple = outputWidth / fullWidth;
                int leftPadding = (outputWidth - (length * multiple)) / 2;
                BarcodeMatrix output = new BarcodeMatrix(outputWidth, outputHeight);
                for (int inputX = 0; inputX < length; inputX++) {
                    if (encodeContents[inputX]) {
                        output.setRegion(leftPadding, 0, multiple, outputHeight);
                    }
                    leftPadding += multiple;
                }
                return output;
            }
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        throw new IllegalArgumentException("Found empty contents");
    }

    public abstract boolean[] encodeContents(String str);

    /**
     * Writes alternating runs starting at pos, beginning with startColor, and returns the total
     * written. For example, pattern {2,1} with true gives true,true,false and returns 3. target
     * must have room, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos] = color;
                pos += 1;
            }
            numAdded += len;
            color = !color;
        }
        return numAdded;
    }
}
