/*
 * Builder that keeps an immutable default instance as a template and a working instance it edits
 * with copy-on-write. The working instance is frozen in place whenever a message is built or the
 * builder is cloned; the next change through mergeFrom or ensureMutable first replaces it with a
 * fresh copy. Copies and merges go through the schema that SchemaRegistry gives for the message's
 * class. build differs from buildPartial only in checking initialization and throwing
 * MissingRequiredFieldException.
 */
package welderex.hub;

public class ProtoBuilderBase<MessageType extends GeneratedMessageLiteBase<MessageType, BuilderType>, BuilderType extends ProtoBuilderBase<MessageType, BuilderType>> extends AbstractBuilderBase<MessageType, BuilderType> {

    public final GeneratedMessageLiteBase defaultInstance;
    public GeneratedMessageLiteBase instance;

    public ProtoBuilderBase(MessageType messagetype) {
        this.defaultInstance = messagetype;
        // The default serves only as the template for copies and merges, and a mutable one is
        // rejected.
        if (messagetype.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        // The first working instance comes from runMethod(4, null) on the default, the same call
        // copyOnWrite uses.
        this.instance = (GeneratedMessageLiteBase) messagetype.runMethod(4, null);
    }

    public static void mergeInto(GeneratedMessageLiteBase messagetype, Object obj) {
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.schemaFor(messagetype.getClass()).mergeFrom(messagetype, obj);
    }

    @Override
    public GeneratedMessageLiteBase buildPartial() {
        return (GeneratedMessageLiteBase) buildPartialCopy();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The new builder gets the frozen working instance, so original and clone share it until
        // mergeFrom or ensureMutable on either makes a copy.
        ProtoBuilderBase copy = (ProtoBuilderBase) this.defaultInstance.runMethod(5, null);
        copy.instance = buildPartialCopy();
        return copy;
    }

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageLiteBase.isInitialized(this.instance, false);
    }

    public final void mergeFrom(GeneratedMessageLiteBase messagetype) {
        // Merging the default itself is skipped, so no copy is made for it.
        if (this.defaultInstance.equals(messagetype)) {
            return;
        }
        // A frozen instance may already belong to a built message, so it is copied before being
        // written.
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
        mergeInto(this.instance, messagetype);
    }

    public final MessageType build() {
        GeneratedMessageLiteBase messageLiteBaseBuildPartialCopy = (GeneratedMessageLiteBase) buildPartialCopy();
        // Unlike isInitialized, which passes false, build checks with true and throws when the
        // check fails.
        if (GeneratedMessageLiteBase.isInitialized(messageLiteBaseBuildPartialCopy, true)) {
            return (MessageType) messageLiteBaseBuildPartialCopy;
        }
        throw new MissingRequiredFieldException();
    }

    public MessageType buildPartialCopy() {
        if (!this.instance.isMutable()) {
            return (MessageType) this.instance;
        }
        // Freezing in place makes the returned message and the builder's instance the same object,
        // which is why writers must copy before changing it.
        this.instance.makeImmutable();
        return (MessageType) this.instance;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
    }

    public void copyOnWrite() {
        // The fresh instance takes the current contents by merge, so the frozen one handed out
        // earlier stays unchanged.
        GeneratedMessageLiteBase messageBuilder = (GeneratedMessageLiteBase) this.defaultInstance.runMethod(4, null);
        GeneratedMessageLiteBase messageBuilder2 = this.instance;
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.schemaFor(messageBuilder.getClass()).mergeFrom(messageBuilder, messageBuilder2);
        this.instance = messageBuilder;
    }
}
