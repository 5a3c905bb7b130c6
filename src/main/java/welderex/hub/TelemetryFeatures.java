/*
 * Declares the client telemetry feature at version 1, and an array that lists only that feature.
 */
package welderex.hub;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
   public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
   public static final Feature[] ALL_FEATURES = new Feature[]{CLIENT_TELEMETRY};
}
