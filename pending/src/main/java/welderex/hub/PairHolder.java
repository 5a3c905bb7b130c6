/*
 * Holds one PairBuilder, created once from two zbww keys and their values.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbww;

public final class PairHolder {

    public final PairBuilder pairs;

    public PairHolder(zbww k1, Object v1, zbww k2, Object v2) {
        pairs = new PairBuilder(k1, v1, k2, v2);
    }

}
