/*
 * Remembers a CollapsingTopBarState in composition, rebuilding it only when collapsedHeight or the
 * local density changes or nothing is remembered yet, inside replaceable groups and optional trace
 * events.
 */
package welderex.hub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class CollapsableLayoutStates {
    public static final CollapsingTopBarState rememberCollapsableLayoutState(float collapsedHeight, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1873644712);
        boolean invalid = true;
        // Bit 0 of defaults marks collapsedHeight as omitted, which then becomes 0.
        if ((defaults & 1) != 0) {
            collapsedHeight = 0f;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1873644712, changed, -1, "com.welderex.shop.components.rememberCollapsableLayoutState (CollapsableComponents.kt:52)");
        }
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceableGroup(-1933838577);
        // Example: changed 0 gives (0 & 0xe) ^ 6 = 6, which is above 4, so the composer is asked
        // whether the height changed.
        boolean heightInvalid = ((changed & 0xe ^ 6) <= 4 || !composer.changed(collapsedHeight)) && (changed & 6) != 4 ? false : invalid;
        // The non-short-circuit | makes composer.changed(density) run on every call.
        boolean stateInvalid = composer.changed(density) | heightInvalid;
        Object remembered = composer.rememberedValue();
        if (stateInvalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new CollapsingTopBarState(collapsedHeight, density);
            composer.updateRememberedValue(remembered);
        }
        CollapsingTopBarState it = (CollapsingTopBarState) remembered;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return it;
    }
}
