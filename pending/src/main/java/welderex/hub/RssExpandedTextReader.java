/*
 * Supplies decodeInformation by casting the inherited decoder field to the zxing expanded type b
 * and returning its a result for 5 and a fresh empty StringBuilder.
 */
package welderex.hub;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class RssExpandedTextReader extends BaseRssReader {

  public RssExpandedTextReader(GtinDecoderState gti) {
    super(gti);
  }

  @Override
  public final String decodeInformation() throws FormatException, NotFoundException {
    StringBuilder sb = new StringBuilder();
    // The cast throws ClassCastException if the inherited decoder is not of that type.
    return ((com.google.zxing.oned.rss.expanded.decoders.b) decoder).a(5, sb);
  }
}
