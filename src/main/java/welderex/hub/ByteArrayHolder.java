package welderex.hub;

/**
 * Keeps the bytes it was made with, the base of LazyBytesHolder:
 * subclasses give the bytes they stand for.
 */
public abstract class ByteArrayHolder {

    public final byte[] initialBytes;

    public ByteArrayHolder(byte[] initialBytes) {
        this.initialBytes = initialBytes;
    }

    public abstract byte[] getBytes();
}
