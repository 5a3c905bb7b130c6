/*
 * Decodes a bitmap by trying an ordered array of barcode decoders until one returns a result.
 * setHints decides which decoders are built and in what order, and both decode entry points call
 * it first, so the array is rebuilt before every decode. The stored hints map is handed to each
 * decoder. If every decoder fails, or the array is null, the caller gets a NotFoundException.
 */
package welderex.hub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements BarcodeDecoder {

    /**
     * Last map given to setHints; null after decodeWithoutHints, and passed unchanged to each
     * decoder's decode call.
     */
    public Map hints;
    /**
     * Null until setHints first runs, in which case decodeInternal tries nothing and throws.
     */
    public BarcodeDecoder[] readers;

    @Override
    public BarcodeResult decode(BinaryBitmap image, Map hints)
            throws NotFoundException {
        // The decoder array is rebuilt on each call, even when the hints are the same as last
        // time.
        setHints(hints);
        return decodeInternal(image);
    }

    public BarcodeResult decodeWithoutHints(BinaryBitmap image)
            throws NotFoundException {
        setHints(null);
        return decodeInternal(image);
    }

    public BarcodeResult decodeInternal(BinaryBitmap image)
            throws NotFoundException {
        if (readers != null) {
            for (BarcodeDecoder reader : readers) {
                try {
                    // The first decoder that returns ends the search; a ReaderException, which in
                    // ZXing includes NotFoundException, moves on to the next decoder.
                    return reader.decode(image, hints);
                } catch (ReaderException re) {
                    // try the next reader
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        if (readers != null) {
            for (BarcodeDecoder reader : readers) {
                reader.reset();
            }
        }
    }

    public void setHints(Map hints) {
        this.hints = hints;
        // Only the presence of the TRY_HARDER key counts, not its value.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        Collection formats =
                hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection readers = new ArrayList();
        if (formats != null) {
            boolean addOneDReader =
                    formats.contains(BarcodeFormat.UPC_A) ||
                            formats.contains(BarcodeFormat.UPC_E) ||
                            formats.contains(BarcodeFormat.EAN_13) ||
                            formats.contains(BarcodeFormat.EAN_8) ||
                            formats.contains(BarcodeFormat.CODABAR) ||
                            formats.contains(BarcodeFormat.CODE_39) ||
                            formats.contains(BarcodeFormat.CODE_93) ||
                            formats.contains(BarcodeFormat.CODE_128) ||
                            formats.contains(BarcodeFormat.ITF) ||
                            formats.contains(BarcodeFormat.RSS_14) ||
                            formats.contains(BarcodeFormat.RSS_EXPANDED);
            // Put 1D readers upfront in "normal" mode
            if (addOneDReader && !tryHarder) {
                readers.add(new OneDimensionalReader(hints, 0));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers.add(new MatrixReader(2));
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers.add(new MatrixReader(0));
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers.add(new TwoDimensionalReader(0));
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers.add(new TwoDimensionalReader(1));
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers.add(new MatrixReader(1));
            }
            // At end in "try harder" mode
            if (addOneDReader && tryHarder) {
                readers.add(new OneDimensionalReader(hints, 0));
            }
        }
        // Also reached when a format set names none of the formats checked above; then every
        // decoder is used. Example: formats {QR_CODE, EAN_13} without TRY_HARDER give
        // OneDimensionalReader and then MatrixReader(2), while adding TRY_HARDER gives
        // MatrixReader(2) and then OneDimensionalReader.
        if (readers.isEmpty()) {
            if (!tryHarder) {
                readers.add(new OneDimensionalReader(hints, 0));
            }
            readers.add(new MatrixReader(2));
            readers.add(new MatrixReader(0));
            readers.add(new TwoDimensionalReader(0));
            readers.add(new TwoDimensionalReader(1));
            readers.add(new MatrixReader(1));

            if (tryHarder) {
                readers.add(new OneDimensionalReader(hints, 0));
            }
        }
        // The array keeps the list's insertion order, which is the order decodeInternal tries the
        // decoders.
        this.readers = new BarcodeDecoder[readers.size()];
        int i = 0;
        for (Object reader : readers) {
            this.readers[i++] = (BarcodeDecoder) reader;
        }
    }

}
