package welderex.hub;

import java.io.OutputStream;

/**
 * OutputStream that discards every byte and only counts it. All three kinds behave identically.
 */
public final class CountingOutputStream extends OutputStream {

    public final int kind;
    /**
     * Total bytes written. A long keeps counting past Integer.MAX_VALUE bytes.
     */
    public long count;

    public CountingOutputStream(int i) {
        this.kind = i;
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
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
                // A null buffer throws NullPointerException here.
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
    public final void write(byte[] buffer, int i, int i2) {
        switch (this.kind) {
            case 0:
                // These are the same bounds rules as OutputStream.write. Offset and length must be
                // non-negative, and offset + length must fit the buffer.
                if (i >= 0 && i <= buffer.length && i2 >= 0) {
                    int i3 = i + i2;
                    // The >= 0 check catches int overflow. For example, offset 10 with length
                    // Integer.MAX_VALUE wraps negative and would otherwise pass.
                    if (i3 <= buffer.length && i3 >= 0) {
                        this.count += i2;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
            case 1:
                if (i >= 0 && i <= buffer.length && i2 >= 0) {
                    int i4 = i + i2;
                    if (i4 <= buffer.length && i4 >= 0) {
                        this.count += i2;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
            default:
                if (i >= 0 && i <= buffer.length && i2 >= 0) {
                    int i5 = i + i2;
                    if (i5 <= buffer.length && i5 >= 0) {
                        this.count += i2;
                        return;
                    }
                }
                throw new IndexOutOfBoundsException();
        }
    }
}
