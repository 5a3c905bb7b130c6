/*
 * Static helpers that create a LineBreakConfig.Builder and apply a finished LineBreakConfig to a
 * StaticLayout.Builder, each with one direct call.
 */
package welderex.hub;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public abstract class LineBreakHelper {
    public static LineBreakConfig.Builder newBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
