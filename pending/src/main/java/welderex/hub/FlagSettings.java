/*
 * Message class whose dispatch method answers the base class's request codes with the init flag,
 * schema info, a new instance, a builder or the shared default instance registered in the static
 * block.
 */
package welderex.hub;

public final class FlagSettings extends ProtoBase implements Supplier2 {
  private int flags;

  private String title_ = "";

  private String subtitle_ = "";

  private static final FlagSettings DEFAULT_INSTANCE;

  private boolean enabled_;

  @Override
  public final Object dispatch(int method, ProtoBase arg) {
    // Codes are shifted down by one, so code 1 yields the byte 1 and code 6 the default instance;
    // code 2 and any code outside 1 to 6 yield null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 3:
        return new FlagSettings();
      case 4:
        return new FlagSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    } 
    return null;
  }

  static {
    DEFAULT_INSTANCE = new FlagSettings();
    ProtoBase.registerDefault(FlagSettings.class, DEFAULT_INSTANCE);
  }
}
