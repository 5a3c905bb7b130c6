/*
 * Message class with string, numeric, list and nested-message fields. Its dispatch answers the
 * base class's request codes with the init flag, schema info, a new instance, a builder or the
 * shared default instance registered in the static block.
 */
package welderex.hub;

public final class StudySettings extends ProtoBase implements Supplier2 {
  private int flags;

  private String name_ = "";

  private int limit_ = -1;

  /**
   * Both list fields start as the shared empty list rather than null.
   */
  private ProtoList sortOrder_ = ProtoArrayList.EMPTY;

  private ProtoList sortOrderAlt_ = ProtoArrayList.EMPTY;

  private ConfigMessage config_;

  private int count_ = -1;

  private ItemsMessage items_;

  private SessionMessage session_;

  private float ratio_;

  private static final StudySettings DEFAULT_INSTANCE;

  @Override
  public final Object dispatch(int method, ProtoBase arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "", "" });
      case 3:
        return new StudySettings();
      case 4:
        return new StudySettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    } 
    return null;
  }

  static {
    DEFAULT_INSTANCE = new StudySettings();
    ProtoBase.registerDefault(StudySettings.class, DEFAULT_INSTANCE);
  }
}
