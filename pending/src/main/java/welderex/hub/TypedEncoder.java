/*
 * Implements an object encoder whose behaviour is picked by an int type set at construction. Types
 * 1, 3 and 5 write a Map.Entry into the given ObjectEncoderContext as two fields, key then value,
 * each using the g and h descriptors of a different class. Types 0, 2 and 4 and any unlisted type
 * throw EncodingException naming the object's class. The shared instances cover types 0 to 2;
 * types 3 to 5 are reachable only through the public constructor.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_common.a_2;
import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class TypedEncoder implements ObjectEncoder {
    public static final TypedEncoder fallbackEncoder = new TypedEncoder(0);
    public static final TypedEncoder mapEntryEncoder = new TypedEncoder(1);
    public static final TypedEncoder throwingEncoder = new TypedEncoder(2);
    public final int type;

    public TypedEncoder(int type) {
        this.type = type;
    }

    @Override
    public void encode(Object o, Object o2) throws IOException {
        switch (this.type) {
            case 0:
                EncoderContext protoENcoder = EncoderRegistry.context;
                // A null o fails here with NullPointerException from getClass before the
                // EncodingException is built.
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            case 1:
                // The casts throw ClassCastException when o is not a Map.Entry or o2 is not an
                // ObjectEncoderContext; the key is always added before the value.
                final Map.Entry entry = (Map.Entry) o;
                ObjectEncoderContext zc = (ObjectEncoderContext) o2;
                zc.add(a_2.g, entry.getKey());
                zc.add(a_2.h, entry.getValue());
                return;
            case 2:
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            case 3:
                final Map.Entry entry2 = (Map.Entry) o;
                ObjectEncoderContext zc2 = (ObjectEncoderContext) o2;
                zc2.add(com.google.android.gms.internal.mlkit_vision_text_common.n.g, entry2.getKey());
                zc2.add(com.google.android.gms.internal.mlkit_vision_text_common.n.h, entry2.getValue());
                return;
            case 4:
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            case 5:
                final Map.Entry entry3 = (Map.Entry) o;
                ObjectEncoderContext zc3 = (ObjectEncoderContext) o2;
                zc3.add(com.google.android.gms.internal.mlkit_vision_barcode.n.g, entry3.getKey());
                zc3.add(com.google.android.gms.internal.mlkit_vision_barcode.n.h, entry3.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
        }
    }
}
