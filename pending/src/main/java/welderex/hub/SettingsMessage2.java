/*
 * Holds a settings record with a version, two config sections, three flags, extras, a name, a
 * title and a mode, registered as a default instance at class load. The constructor gives the
 * strings empty values and mode 1. dynamicMethod follows the shared code dispatch, except that
 * code 5 returns a MessageWrapper built without the default instance.
 */
package welderex.hub;

public final class SettingsMessage2 extends ProtoBase implements Supplier2 {
   private static final SettingsMessage2 DEFAULT_INSTANCE;
   private int versionCode;
   private ConfigSection primaryConfig;
   private ConfigSection secondaryConfig;
   private boolean optionalFlag;
   private boolean debugFlag;
   private boolean enabledFlag;
   private ExtrasValue extras;
   private String name;
   private String title;
   private int mode;

   static {
      SettingsMessage2 defaultInstance = new SettingsMessage2();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoBase.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
   }

   /**
    * Fixing these here means every new instance, the default included, starts with non-null name
    * and title and with mode 1 rather than 0.
    */
   public SettingsMessage2() {
      this.name = "";
      this.title = "";
      this.mode = 1;
   }

   /**
    * Returns the single shared instance made in the static block, not a fresh one.
    */
   public static SettingsMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase message) {
      int step = method - 1;
      Object result;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  if (step != 5) {
                     result = null;
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  // The builder is made through a marker constructor and does not receive
                  // DEFAULT_INSTANCE, unlike the builders of the other message types.
                  result = new MessageWrapper((ConstructorMarker)null);
               }
            } else {
               result = new SettingsMessage2();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
            SettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
            result = new MessageLayout(defaultInstance, "", objects);
         }
      } else {
         result = (byte) 1;
      }

      return result;
   }
}
