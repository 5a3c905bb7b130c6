// Stand-in for the Flutter embedding (not served): the members this app calls.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Visits a view; returning true stops a traversal. */
    public interface ViewVisitor {
        boolean run(View view);
    }
}
