/*
 * Holds one barcode decode result: text, raw bytes, result points and format, plus optional
 * metadata keyed by ResultMetadataType. toString returns just the text.
 */
package welderex.hub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeResult {
    public final BarcodeFormat format;
    public Map metadata;
    public BarcodePoint[] points;
    public final byte[] rawBytes;
    public final String text;

    public BarcodeResult(String text, byte[] rawBytes, BarcodePoint[] points, BarcodeFormat format) {
        this(text, rawBytes, points, format, 0);
    }

    /**
     * The EnumMap is created on first use, so metadata stays null for results that never get any.
     * A second put with the same type replaces the earlier value.
     */
    public final void putMetadata(ResultMetadataType type, Object obj) {
        if (this.metadata == null) {
            this.metadata = new EnumMap(ResultMetadataType.class);
        }
        this.metadata.put(type, obj);
    }

    @Override
    public final String toString() {
        return this.text;
    }

    public BarcodeResult(String text, byte[] rawBytes, BarcodePoint[] points, BarcodeFormat format, int i) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
        this.metadata = null;
    }
}
