package welderex.hub;

/**
 * Holds one static AppInstance built with argument 13 when the class is first initialized.
 */
public final class ThreadPools {
  public static final AppInstance pool = new AppInstance(13);
}
