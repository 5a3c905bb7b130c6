/*
 * Builds messages on top of ProtoBuilderBase; each constructor picks the default message it starts
 * from and a kind code. Kind 0 is for a supplied extendable message, and 1 to 7 are for the fixed
 * message types. Only kind 0 behaves differently: build and buildPartial route through
 * buildExtendablePartial, and copyOnWrite also copies the extension set. The tag arguments are
 * used only to choose the constructor overload.
 */
package welderex.hub;

public class MessageWrapper extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    // Selects which message type this builder works on; 0 is the extendable message.
    public final int kind;

    public MessageWrapper() {
        super(PlainProtoMessage.getDefaultInstance());
        kind = 1;
    }

    @Override
    public final ProtoBase build() {
        // For every kind, build returns the same result as buildPartial.
        switch (kind) {
            case 0:
                return buildExtendablePartial();
            default:
                return buildPartial();
        }
    }

    @Override
    public final ProtoBase buildPartial() {
        switch (kind) {
            case 0:
                return buildExtendablePartial();
            default:
                return super.buildPartial();
        }
    }

    @Override
    public final void copyOnWrite() {
        switch (kind) {
            case 0:
                {
                    // After super.copyOnWrite, a non-EMPTY extension set is replaced by its clone,
                    // so this builder's message stops sharing that set object. The shared EMPTY
                    // set is left as it is.
                    super.copyOnWrite();
                    ExtendableProtoMessage message = (ExtendableProtoMessage) this.instance;
                    ProtoFieldSet extensions = message.extensions;
                    if (extensions != ProtoFieldSet.EMPTY) {
                        message.extensions = extensions.clone();
                    }
                    return;
                }
            default:
                super.copyOnWrite();
                return;
        }
    }

    public final ExtendableProtoMessage buildExtendablePartial() {
        // An instance that is no longer mutable has already been built and is returned as is.
        // Otherwise its extensions are made immutable before the parent builds it.
        if (!((ExtendableProtoMessage) instance).isMutable()) {
            return (ExtendableProtoMessage) instance;
        }
        ((ExtendableProtoMessage) instance).extensions.makeImmutable();
        return (ExtendableProtoMessage) super.buildPartial();
    }

    public MessageWrapper(int tag) {
        super(IndexedProtoMessage.getDefaultInstance());
        kind = 2;
    }

    public MessageWrapper(BlockTag tag) {
        super(BlockProtoMessage.getDefaultInstance());
        kind = 7;
    }

    public MessageWrapper(LineTag tag) {
        super(LineProtoMessage.getDefaultInstance());
        kind = 6;
    }

    public MessageWrapper(ElementTag tag) {
        super(ElementProtoMessage.getDefaultInstance());
        kind = 4;
    }

    public MessageWrapper(SummaryTag tag) {
        super(SummaryProtoMessage.getDefaultInstance());
        kind = 5;
    }

    public MessageWrapper(ExtendableProtoMessage defaultInstance) {
        super(defaultInstance);
        kind = 0;
    }

    public MessageWrapper(Object tag) {
        super(GenericProtoMessage.getDefaultInstance());
        kind = 3;
    }
}
