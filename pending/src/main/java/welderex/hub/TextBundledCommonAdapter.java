/*
 * Thin subclass of BundledCommonBase that passes its options object straight to the superclass
 * constructor.
 */
package welderex.hub;

public final class TextBundledCommonAdapter
        extends BundledCommonBase {

    public TextBundledCommonAdapter(com.google.android.gms.internal.mlkit_vision_text_bundled_common.o9 options) {
        super(options);
    }
}
