/*
 * Schema for message-set objects: makeImmutable freezes the extensions of a SourceServiceFactory,
 * and writeField reads each entry key as a NoOpMessageSet.
 */
package welderex.hub;

import java.io.IOException;
import java.util.Map;

public final class MessageSetSchema extends SchemaBase {
    /**
     * The object passed in must be a SourceServiceFactory or the cast fails.
     */
    @Override
    public final void makeImmutable(Object obj) {
        ((SourceServiceFactory) obj).extensions.makeImmutable();
    }

    @Override
    public final void writeField(MessageWriter messageWriter, Map.Entry entry) throws IOException {
        NoOpMessageSet noOpMessageSet = (NoOpMessageSet) entry.getKey();
        FieldType fieldType = FieldType.INT32;
        noOpMessageSet.getClass();
        throw null;
    }
}
