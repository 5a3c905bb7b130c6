/*
 * Picks the Play services features a client needs. A client requiring everything gets the
 * ALL_FEATURES constant itself; otherwise its mode selects one feature, with modes 6 to 8 sharing
 * one and any other mode falling back to the default.
 */
package welderex.hub;

import com.google.android.gms.common.Feature;

public abstract class FeatureResolver {

    public static Feature[] getRequiredFeatures(FeatureRequestClient client) {
        if (client.requiresAllFeatures()) {
            return FeatureConstants.ALL_FEATURES;
        }

        // Each case builds a fresh one-element array; for example, mode 7 yields
        // {MODE_6_TO_8_FEATURE}.
        switch (client.getMode()) {

            case 2:
                return new Feature[]{FeatureConstants.MODE_2_FEATURE};

            case 3:
                return new Feature[]{FeatureConstants.MODE_3_FEATURE};

            case 4:
                return new Feature[]{FeatureConstants.MODE_4_FEATURE};

            case 5:
                return new Feature[]{FeatureConstants.MODE_5_FEATURE};

            case 6:
            case 7:
            case 8:
                return new Feature[]{FeatureConstants.MODE_6_TO_8_FEATURE};

            default:
                return new Feature[]{FeatureConstants.DEFAULT_FEATURE};
        }
    }

    public FeatureResolver() {
    }
}
