package welderex.hub;

import java.util.Arrays;

public final class ByteArrayPacket extends SignatureMatcher {
  public final byte[] data;

  @Override
  public final byte[] getBytes () {
    return data;
  }

  // The superclass receives only the first 25 bytes.
  public ByteArrayPacket (byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    // getBytes returns this full array; the superclass copy is zero-padded when the input is
    // shorter than 25 bytes.
    data = bytes;
  }
}
