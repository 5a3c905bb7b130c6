/*
 * Operations that one schema performs on messages passed as plain Object: comparing, hashing,
 * checking initialization, freezing, merging and creating. It also sizes a message and writes it
 * to a MessageWriter or into a byte range.
 */
package welderex.hub;

import java.io.IOException;

public interface MessageSchema<T> {
    boolean equalsOf(Object message, Object other);

    int hashCodeOf(Object message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object other);

    Object newInstance();

    int sizeOf(Object message);

    void writeMessage(Object message, MessageWriter writer) throws IOException;

    void writeTo(Object message, byte[] buffer, int offset, int limit, BufferRegisters registers) throws IOException;
}
