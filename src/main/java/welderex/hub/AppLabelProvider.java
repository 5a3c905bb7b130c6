/*
 * Contract for obtaining an application's display label as a String from a given Context.
 */
package welderex.hub;

import android.content.Context;

public interface AppLabelProvider {
    String getAppLabel(Context context);
}
