/*
 * Discards every byte written and only adds the number of bytes to count. All three kinds take
 * identical branches.
 */
package welderex.hub;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public final int kind;
    /**
     * Running byte total, kept as a long so it can pass the int range of any single write's
     * length.
     */
    public long count;

    public CountingOutputStream(int kind) {
        this.kind = kind;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        switch (this.kind) {
            case 0:
                this.count++;
                return;
            case 1:
                this.count++;
                return;
            default:
                this.count++;
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer) {
        switch (this.kind) {
            case 0:
                this.count += buffer.length;
                return;
            case 1:
                this.count += buffer.length;
                return;
            default:
                this.count += buffer.length;
                return;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] buffer, int offset, int length) {
        switch (this.kind) {
            case 0:
                // Rejects offsets outside 0..buffer.length and negative lengths. The end >= 0 test
                // catches int overflow, for example offset 5 with length Integer.MAX_VALUE wraps
                // negative. With a 10-byte buffer, offset 8 and length 3 give end 11 and throw.
                if (offset >= 0 && offset <= buffer.length && length >= 0) {
                    int end = offset + length;
                    if (end <= buffer.length && end >= 0) {
                        this.count += length;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
            case 1:
                if (offset >= 0 && offset <= buffer.length && length >= 0) {
                    int end = offset + length;
                    if (end <= buffer.length && end >= 0) {
                        this.count += length;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
            default:
                if (offset >= 0 && offset <= buffer.length && length >= 0) {
                    int end = offset + length;
                    if (end <= buffer.length && end >= 0) {
                        this.count += length;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }
}
