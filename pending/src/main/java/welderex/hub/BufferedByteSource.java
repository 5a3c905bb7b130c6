/*
 * Declares a buffered, readable byte source that is both a DataSource and a ReadableByteChannel,
 * so callers can read it through typed methods or as an NIO channel. Its methods cover searching
 * (indexOf, indexOfAny, rangeEquals, select), typed reads of bytes, integers, strings and
 * ByteStrings, access to the buffer, peeking, skipping and an InputStream view.
 */
package welderex.hub;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedByteSource extends DataSource, ReadableByteChannel {
    DataBuffer buffer();

    long indexOfAny(ByteString byteString);

    long readAll(DataSink sink);

    String readLineStrict() throws EOFException;

    String readUtf8(long byteCount);

    boolean rangeEquals(long offset, ByteString byteString);

    String readUtf8();

    long readDecimalLong() throws EOFException;

    /**
     * Only some methods declare EOFException, among them require, skip, both readFully overloads
     * and the fixed-width integer reads; request, exhausted, the search methods and readUtf8
     * declare no checked exception.
     */
    void require(long byteCount) throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    byte[] readByteArray() throws EOFException;

    boolean exhausted();

    void readFully(DataBuffer sink, long byteCount) throws EOFException;

    String readString(Charset charset);

    int readIntLe() throws EOFException;

    DataBuffer getBuffer();

    long indexOf(ByteString byteString);

    int select(SelectOptions options);

    long readHexadecimalUnsignedLong() throws EOFException;

    InputStream inputStream();

    PeekSource peek();

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    boolean request(long byteCount);

    void skip(long byteCount) throws EOFException;
}
