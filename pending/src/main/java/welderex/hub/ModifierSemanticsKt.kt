package welderex.hub

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifier

/**
 * Always -1, whatever the receiver.
 */
fun SemanticsModifier.missingIndex(): Int = -1

/**
 * These wrappers hand the receiver straight to SemanticsHelpers without changing the arguments.
 */
fun SemanticsModifier.anyMatch(lz: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = SemanticsHelpers.anyMatch(this, lz)

fun SemanticsModifier.allMatch(lz: (Modifier.Element) -> kotlin.Boolean): kotlin.Boolean = SemanticsHelpers.allMatch(this, lz)

fun <R : Any> SemanticsModifier.fold(o: R?, pz: (R?, Modifier.Element) -> R?): R? = SemanticsHelpers.fold(this, o, pz)

fun <R : Any> SemanticsModifier.foldRight(o: R?, pz: (Modifier.Element, R?) -> R?): R? = SemanticsHelpers.foldRight(this, o, pz)

/**
 * A property form that returns the same value as missingIndex().
 */
val SemanticsModifier.missingIndex: Int
    get() = missingIndex()

infix fun SemanticsModifier.combineWith(modifier: Modifier): Modifier = combine(this, modifier)
