/*
 * Builds a message by substituting arguments for each %s in the format, never letting an
 * argument's toString break the call. The first pass replaces each argument in the caller's array
 * with its string form. A null becomes "null", and a toString that throws is logged and replaced
 * by a placeholder. The second pass fills placeholders in order and appends leftover arguments in
 * square brackets.
 */
package welderex.hub;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormat {
    public static String lenientFormat(@CheckForNull String format, @CheckForNull Object... args) {
        int i = 0;
        while (true) {
            // args is overwritten in place, so the caller's array holds strings afterwards.
            int length = args.length;
            if (i < length) {
                Object obj = args[i];
                if (obj == null) {
                    obj = "null";
                } else {
                    try {
                        obj = obj.toString();
                    } catch (Exception e) {
                        // Uses the class name and identity hash, so describing the object calls
                        // none of its own methods that might throw again.
                        String description = TextConcat.concat(obj.getClass().getName(), "@",
                                Integer.toHexString(System.identityHashCode(obj)));
                        Logger logger = Logger.getLogger("com.google.common.base.Strings");
                        logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
                        // The placeholder reads like <Foo@1b6d3586 threw
                        // java.lang.IllegalStateException>.
                        obj = Helpers.concatParts("<", description, " threw ", e.getClass().getName(), ">");
                    }
                }
                args[i] = obj;
                i++;
            } else {
                int length2 = format.length();
                // Reserves about 16 characters per argument on top of the format length.
                StringBuilder stringBuilder2 = new StringBuilder((length * 16) + length2);
                int start = 0;
                int argIndex = 0;
                for (; argIndex < args.length; argIndex++) {
                    // Searches from just past the last placeholder; once args run out, the
                    // remaining %s stay literal, so "a %s b %s" with one argument 1 gives "a 1 b
                    // %s".
                    int index = format.indexOf("%s", start);
                    if (index == -1) {
                        break;
                    }
                    stringBuilder2.append(format, start, index);
                    stringBuilder2.append(args[argIndex]);
                    start = index + 2;
                }
                stringBuilder2.append(format, start, format.length());
                // Arguments without a placeholder are appended: "x=%s" with 1 and 2 gives "x=1
                // [2]".
                if (argIndex < args.length) {
                    stringBuilder2.append(" [");
                    stringBuilder2.append(args[argIndex]);
                    int rest = argIndex + 1;
                    while (rest < args.length) {
                        stringBuilder2.append(", ");
                        stringBuilder2.append(args[rest]);
                        rest++;
                    }
                    stringBuilder2.append(']');
                }
                return stringBuilder2.toString();
            }
        }
    }
}
