/*
 * Extension helpers on SemanticsModifier. missingIndex, as a function and as a property, always
 * gives -1. combineWith is an infix form of then.
 */
package welderex.hub

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifier

fun SemanticsModifier.missingIndex(): Int = -1

/**
 * These wrappers are Modifier.Element's own any/all/foldIn/foldOut: the element alone is tested or folded.
 */
fun SemanticsModifier.anyMatch(predicate: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = any(predicate)

fun SemanticsModifier.allMatch(predicate: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = all(predicate)

/**
 * fold calls operation once with (initial, this), and foldRight calls it once with (this,
 * initial), so each returns whatever operation returns.
 */
fun <R : Any> SemanticsModifier.fold(initial: R?, operation: (R?, Modifier.Element) -> R?): R? = operation(initial, this)

fun <R : Any> SemanticsModifier.foldRight(initial: R?, operation: (Modifier.Element, R?) -> R?): R? = operation(this, initial)

val SemanticsModifier.missingIndex: Int
    get() = missingIndex()

/**
 * then places this modifier before the given one in the resulting chain.
 */
infix fun SemanticsModifier.combineWith(modifier: Modifier): Modifier = then(modifier)
