/*
 * Stateless helpers for Compose nodes. One wraps a property reference through the given factory.
 * The other writes a measure policy and composition locals, then hands back the composite-key-hash
 * setter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import welderex.hub.MutableProperty1Reference;
import welderex.hub.MutablePropertyFactory;
import welderex.hub.TwoArgFunction;

import kotlin.reflect.KMutableProperty1;

public final class ComposeNodeUpdaters {
    public static KMutableProperty1 createMutableProperty1(Class clazz, String str, String str_1, int value, MutablePropertyFactory factory) {
        return factory.mutableProperty1(new MutableProperty1Reference(clazz, str, str_1, value));
    }

    /**
     * The measure policy goes to composer and the locals go to composer_1, which can be different
     * instances. The returned setter is not applied here, so the caller must apply it.
     */
    public static TwoArgFunction setNodeUpdaters(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer_1, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer_1, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }
}
