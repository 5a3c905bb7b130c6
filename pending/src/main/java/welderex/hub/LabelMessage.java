/*
 * A message type with two string fields, label and value, both starting empty. The static block
 * builds one default instance and registers it with the base class. dynamicMethod answers numbered
 * runtime requests: the memoized initialization flag, schema info, a new message, a parser, or the
 * shared default.
 */
package welderex.hub;

public final class LabelMessage
    extends GeneratedMessageLiteBase
    implements LiteMessageMarker {
  private static final LabelMessage DEFAULT_INSTANCE;

  static {
    LabelMessage label = new LabelMessage();
    DEFAULT_INSTANCE = label;
    GeneratedMessageLiteBase.registerDefaultInstance(LabelMessage.class, label);
  }

  private int bitField0;
  private String label_ = "";
  private String value_ = "";
  /**
   * Starts at 2, which differs from both values the default branch of dynamicMethod can write.
   */
  private byte memoizedIsInitialized = 2;

  public static LabelMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLiteBase arg1) {
    // The number is shifted down by one, so 1 reads the flag, 3 gives schema info, 4 a new
    // message, 5 a parser and 6 the default; 2 and any other number fall to default.
    switch (methodToInvoke - 1) {
      case 0:
        return Byte.valueOf(this.memoizedIsInitialized);
      case 2:
        Object[] infoValues = new Object[] {"", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", infoValues);
      case 3:
        return new LabelMessage();
      case 4:
        return new InstanceParser(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Stores 1 for a non-null argument and 0 for null, which request 1 then reports.
        this.memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
        return null;
    }
  }

  public final String getLabel() {
    return this.label_;
  }

  public final String getValue() {
    return this.value_;
  }
}
