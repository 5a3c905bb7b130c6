/*
 * Joins the list's elements into one string with newlines between them and no trailing newline; an
 * empty list gives an empty string.
 */
package welderex.hub;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

public abstract class TextJoiner {

    public static String join(AbstractList list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            if (it.hasNext()) {
                Object next = it.next();
                // A null element throws NullPointerException instead of being rendered as "null".
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append("\n");
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this branch only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
    }
}
