/*
 * Message set whose one working operation merges an input message into a builder's fields. The
 * other methods do nothing, return null or 0, or throw.
 */
package welderex.hub;

public final class NoOpMessageSet implements MessageSet {

  @Override
  public final MessageBuilder mergeFieldFrom(
      MessageBuilderBase builder, ResponseSource input) {
    MessageBuilder set = (MessageBuilder) builder;
    ProtoBase message = (ProtoBase) input;
    // An input equal to the builder's value is skipped. Otherwise immutable fields are made
    // mutable first so that mergeFields can write to them.
    if (!set.value.equals(message)) {
      if (set.fields.isImmutable()) {
        set.ensureMutable();
      }
      MessageBuilder.mergeFields(set.fields, message);
    }

    return set;
  }

  @Override
  public final SchemaRef getDefaultSchema() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void finish() {
  }

  @Override
  public final ExtensionRegistry getExtensionRegistry() {
    return null;
  }

  @Override
  public final CloneableMessage copy() {
    throw null;
  }

  @Override
  public final int compareTo(Object other) {
    ((NoOpMessageSet) other).getClass();
    return 0;
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void finishFields() {}
}
