package welderex.hub

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifier

/**
 * Always -1, whatever the receiver.
 */
fun SemanticsModifier.missingIndex(): Int = -1

/**
 * These wrappers are Modifier.Element's own any/all/foldIn/foldOut: the element alone is tested or folded.
 */
fun SemanticsModifier.anyMatch(lz: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = any(lz)

fun SemanticsModifier.allMatch(lz: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = all(lz)

fun <R : Any> SemanticsModifier.fold(o: R?, pz: (R?, Modifier.Element) -> R?): R? = pz(o, this)

fun <R : Any> SemanticsModifier.foldRight(o: R?, pz: (Modifier.Element, R?) -> R?): R? = pz(this, o)

/**
 * A property form that returns the same value as missingIndex().
 */
val SemanticsModifier.missingIndex: Int
    get() = missingIndex()

infix fun SemanticsModifier.combineWith(modifier: Modifier): Modifier = then(modifier)
