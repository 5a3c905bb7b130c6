/*
 * An okio Sink that is also an NIO WritableByteChannel and exposes its own Buffer. Each write
 * method returns the sink, so calls can be chained.
 */
package welderex.hub;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface BufferedByteSink extends Sink, WritableByteChannel {
    Buffer getBuffer();

    BufferedByteSink emitCompleteSegments();

    @Override
    void flush();

    BufferedByteSink write(byte[] source);

    BufferedByteSink writeByte(int value);

    /**
     * The byte count comes before the array, and in writeUtf8Range both indices come before the
     * string.
     */
    BufferedByteSink writeBytesFrom(int count, byte[] source);

    BufferedByteSink writeHexLong(long value);

    BufferedByteSink writeDecimalLong(long value);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeUtf8(String string);

    BufferedByteSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
