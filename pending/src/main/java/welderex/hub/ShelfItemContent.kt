/*
 * Emits one lazy-list shelf item: a full-width, centered Box whose only child is the add-book
 * button. It builds the Box layout by hand. It opens groups, creates or reuses the layout node,
 * and applies the measure policy, composition locals and modifier through updaters. It then
 * composes the button and closes everything in reverse order. The content callback and the
 * constructor's changed flags are forwarded to the button.
 */
package welderex.hub

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda
import unnamed.ComposeLayoutHelper
import unnamed.ComposeNodeUpdaters
import unnamed.PayServiceInitCallback

/**
 * content is passed straight to BookShelfAddButton as its callback, and changed carries the
 * caller's change flags for it.
 */
class ShelfItemContent(
    val content: () -> Unit,
    val changed: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeValue: Any?, composerValue: Any?, changedValue: Any?): Any {
        val scope = scopeValue as LazyItemScope
        val composer = composerValue as Composer
        val flags = changedValue as Int
        // Masking with 0x51 and comparing to 16 lets an unchanged, skippable call reuse the
        // earlier result without emitting the node.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        if (isTraceInProgress()) {
            traceEventStart(
                653600990,
                flags,
                -1,
                "cn.telleto.android.digitize.module.home.component.BooksUserShelfList.<anonymous>.<anonymous>.<anonymous> (ReadBooksComponents.kt:455)"
            )
        }
        val boxModifier = Modifier.fillMaxWidth()
        val boxAlignment = Alignment.Center
        composer.startReplaceableGroup(733328855)
        // The measure policy is remembered inside this group, so the same alignment keeps one
        // policy across recompositions.
        val measurePolicy = rememberBoxMeasurePolicy(boxAlignment, false, composer, 6)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val companion = ComposeUiNode.Companion
        val factory = companion.Constructor
        val materialized = modifierMaterializerOf(boxModifier)
        val applier = composer.applier
        // A composer whose applier is not an Applier cannot build the node, so invalidApplier runs
        // before any node work.
        if (applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater.constructor_impl(composer)
        val nodeUpdaters = ComposeNodeUpdaters.setNodeUpdaters(
            companion,
            updater,
            measurePolicy,
            updater,
            localMap
        )
        // The compositeKeyHash is stored again only on insertion or when the remembered value
        // differs, so an unchanged hash does no work.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            PayServiceInitCallback.rememberAndApply(
                compositeKeyHash,
                updater,
                compositeKeyHash,
                nodeUpdaters
            )
        }
        ComposeLayoutHelper.invokeWithUpdater(
            0,
            materialized,
            SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
            composer,
            2058660585
        )
        val contentScope = BoxScopeInstance
        // Shifting changed left by 3 and masking with 0x70 moves the caller's bits 1 to 3 into
        // bits 4 to 6, the flags for content, the second argument. For example, changed 2 becomes
        // 16 and changed 6 becomes 48.
        ReadBooksComponents.BookShelfAddButton(
            false,
            content,
            composer,
            changed shl 3 and 0x70,
            1
        )
        // The ends mirror the openings in reverse: this first call closes the group still open
        // inside the node, endNode then closes the node, and the last two close the groups started
        // before measuring.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
