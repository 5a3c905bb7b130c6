/*
 * Resolves resource identifiers by name for a context, in a flagged and an unflagged form.
 */
package welderex.hub;

import android.content.Context;

public interface ResourceLookup {
    int getIdentifier(Context context, String name, boolean flag);

    int getIdentifierOrZero(Context context, String name);
}
