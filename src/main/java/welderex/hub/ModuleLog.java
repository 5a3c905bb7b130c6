/*
 * Writes a tag and message through PrefsHelper.write under fixed leading arguments, replacing a
 * null message with an empty string.
 */
package welderex.hub;

public abstract class ModuleLog {

    public static void logMessage(String tag, String message) {
        String safeMessage = message != null ? message.toString() : "";
        PrefsHelper.write(
                "0",
                "wys_lwddgjyycd_8027",
                tag,
                safeMessage
        );
    }
}
