/*
 * Implements ExtensionSchema with fixed answers: number 0, no extension found, no-op mutation
 * hooks, and every instance comparing equal to every other. Only mergeFrom does work: it merges
 * the other message into the given builder and returns that same builder.
 */
package welderex.hub;

public final class NullMessageInfo implements ExtensionSchema {
    @Override
    public final void makeImmutable() {
    }

    @Override
    public final void discardUnknownFields() {
    }

    @Override
    public final ObjectSchema getSchema() {
        throw null;
    }

    @Override
    public final int getNumber() {
        return 0;
    }

    @Override
    public final int compareTo(Object o) {
        ((NullMessageInfo) o).getClass();
        return 0 - 0;
    }

    @Override
    public final MessageBuilder mergeFrom(MessageLiteBuilder extension, MessageLite other) {
        MessageBuilder messageBuilder = (MessageBuilder) extension;
        messageBuilder.mergeFrom((GeneratedMessageLiteBase) other);
        return messageBuilder;
    }


    @Override
    public final UnknownFieldSchema findExtension() {
        return null;
    }

    @Override
    public final ExtensionRegistry getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
