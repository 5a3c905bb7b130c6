/*
 * Decoder contract: decode an image with a hints map, failing through ZXing's checksum, format or
 * not-found exceptions; reset is also declared.
 */
package welderex.hub;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeDecoder {

    cw1 decode(zq2 image, Map hints)
            throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
