/*
 * Encodes one map entry as a two-field message, with the key as field 1 and the value as field 2.
 * The field types and defaults are held in EntryMetadata.
 */
package welderex.hub;

import java.io.IOException;

public final class PairSerializer {
  public final EntryMetadata metadata;

  public PairSerializer(WireFieldType k, Object defaultKey, WireFieldType v, Object defaultValue) {
    metadata = new EntryMetadata(k, defaultKey, v, defaultValue);
  }

  public static int computeSerializedSize(EntryMetadata entry, Object k, Object v) {
    // The size is the sum of the two fields' encoded sizes, which matches what writeTo emits in
    // key-then-value order.
    return ProtoFieldSet.computeElementSize(entry.keyType, 1, k) + ProtoFieldSet.computeElementSize(entry.valueType, 2, v);
  }

  public static void writeTo(CodedOutput output, EntryMetadata entry, Object key, Object value) throws IOException {
    ProtoFieldSet.writeElement(output, entry.keyType, 1, key);
    ProtoFieldSet.writeElement(output, entry.valueType, 2, value);
  }

  public final int computeSizeWithTag(int fieldNumber, Object key, Object value) {
    int result = 0;
    // fieldNumber << 3 is the field's tag with wire-type bits 0. For example, field 1 gives tag 8,
    // whose varint takes one byte.
    result += CodedOutput.computeVarintSize(fieldNumber << 3);
    int s = computeSerializedSize(metadata, key, value);
    return com.google.android.gms.internal.mlkit_vision_text_common.b.a(s, s, result);
  }

  public final EntryMetadata getPair() {
    return metadata;
  }
}
