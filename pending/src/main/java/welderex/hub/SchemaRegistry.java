/*
 * Process-wide cache mapping a message class to its MessageCodec. getSchema returns a cached codec
 * when there is one. Otherwise it asks the factory's target for the class's message info, builds a
 * codec and publishes it with putIfAbsent, so concurrent callers that race on the same class all
 * end up with the one codec that was stored first.
 */
package welderex.hub;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public final ConcurrentHashMap schemaMap = new ConcurrentHashMap();
    public final ActionDispatcher factory = new ActionDispatcher(1);
    public static final SchemaRegistry instance = new SchemaRegistry();

    public final MessageCodec getSchema(Class<?> cls) {
        Charset charset = ProtoCharsets.CHARSET;
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap concurrentHashMap = this.schemaMap;
        MessageCodec codec = (MessageCodec) concurrentHashMap.get(cls);
        if (codec == null) {
            ActionDispatcher dispatcher = this.factory;
            dispatcher.getClass();
            FieldSetHandler fieldSetHandler = com.google.android.gms.internal.mlkit_vision_barcode_bundled.s.a;
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.k.class.isAssignableFrom(cls);
            ProtoFactory protoFactory = ((DelegatingAdapter) dispatcher.target).getMessageInfo(cls);
            // Bit 2 of flags picks the construction: flags 3 gives 3 & 2 = 2 and builds from the
            // default instance directly, while flags 1 gives 0 and takes the other branch.
            if ((protoFactory.flags & 2) == 2) {
                FieldSetHandler handler = com.google.android.gms.internal.mlkit_vision_barcode_bundled.s.a;
                ExtensionHandler extensionHandler = ExtensionHandlers.DEFAULT;
                codec = new com.google.android.gms.internal.mlkit_vision_barcode_bundled.o(handler, protoFactory.defaultInstance);
            } else {
                int instanceMarker = InstanceSchemaSupport.MARKER;
                int listMarker = ListSchemaSupport.MARKER;
                FieldSetHandler handler = com.google.android.gms.internal.mlkit_vision_barcode_bundled.s.a;
                // Syntax 2 yields 2 - 1 = 1, so no extension handler is passed; any other syntax
                // gets the default handler.
                ExtensionHandler extensionHandler = protoFactory.getSyntax() - 1 != 1 ? ExtensionHandlers.DEFAULT : null;
                int mapMarker = MapSchemaSupport.MARKER;
                codec = com.google.android.gms.internal.mlkit_vision_barcode_bundled.n.v(protoFactory, handler, extensionHandler);
            }
            MessageCodec existing = (MessageCodec) concurrentHashMap.putIfAbsent(cls, codec);
            if (existing != null) {
                return existing;
            }
        }
        return codec;
    }
}
