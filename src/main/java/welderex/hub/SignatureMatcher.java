package welderex.hub;

/**
 * Bytes kept with a fixed-length prefix of them, the base of ByteArrayPacket:
 * subclasses give the full bytes.
 */
public abstract class SignatureMatcher {

    public final byte[] prefix;

    public SignatureMatcher(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();
}
