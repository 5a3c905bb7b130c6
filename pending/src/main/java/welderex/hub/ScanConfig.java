/*
 * Message class holding configuration values, with defaults set in the field initializers, such as
 * 10 retries and a width of 320. The static setters update a field and record it in the presence
 * bit mask, and newBuilder starts from the shared default instance.
 */
package welderex.hub;

public final class ScanConfig extends GeneratedMessageLiteBase implements LiteMessageView {
  /**
   * Presence bits: setMode sets 0x2 and setProfile sets 0x20, so after both calls flags is 0x22.
   */
  private int flags;

  private String name_ = "";

  private ProfileMessage profile_;

  private ByteValue mode_ = ByteValue.DEFAULT;

  private int maxRetries_ = 10;

  private float threshold_ = 0.5F;

  private float step_ = 0.05F;

  private int pageSize_ = 1;

  private int width_ = 320;

  private static final ScanConfig DEFAULT_INSTANCE;

  private int columns_ = 4;

  private int rows_ = 2;

  private DetectorMessage detector_;

  @Override
  public final Object dispatch(int method, GeneratedMessageLiteBase arg) {
    // Code 2 (case 1) has no branch and falls through to null, like any code outside 1 to 6.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new SchemaInfoData(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "", "", "" });
      case 3:
        return new ScanConfig();
      case 4:
        return new ScanConfigBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    } 
    return null;
  }

  static {
    DEFAULT_INSTANCE = new ScanConfig();
    GeneratedMessageLiteBase.registerDefault(ScanConfig.class, DEFAULT_INSTANCE);
  }

  public static void setProfile(ScanConfig $this, ProfileMessage value) {
    // Unlike setMode, this setter accepts a null profile and still sets the presence bit.
    $this.profile_ = value;
    $this.flags |= 0x20;
  }

  public static void setMode(ScanConfig $this, ByteValue value) {
    // getClass() throws NullPointerException on a null value before any state changes, so a null
    // mode leaves both flags and mode untouched.
    value.getClass();
    $this.flags |= 0x2;
    $this.mode_ = value;
  }

  public static ScanConfigBuilder newBuilder() {
    return (ScanConfigBuilder) DEFAULT_INSTANCE.builderInstance();
  }
}
