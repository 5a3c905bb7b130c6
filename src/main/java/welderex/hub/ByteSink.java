/*
 * Fixed-size byte array with a mutable position starting at zero.
 */
package welderex.hub;

public final class ByteSink {
    public final byte[] data;
    public int position;

    public ByteSink(int size) {
        this.data = new byte[size];
        this.position = 0;
    }
}
