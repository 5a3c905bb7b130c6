/*
 * Static helpers that let a semantics modifier answer the generic modifier operations by
 * forwarding each call to the shared element and modifier defaults, passing the modifier itself
 * along with the arguments.
 */
package welderex.hub;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;

public abstract class SemanticsModifierHelpers {
    public static int defaultSemanticsId(SemanticsModifier semanticsModifier) {
        // Every modifier gets -1 here, whatever it holds.
        return -1;
    }

    public static boolean anyMatches(SemanticsModifier semanticsModifier, Function1 function1) {
        return ElementDefaults.anyMatches(semanticsModifier, function1);
    }

    public static boolean allMatch(SemanticsModifier semanticsModifier, Function1 function1) {
        return ElementDefaults.allMatch(semanticsModifier, function1);
    }

    /**
     * Folding order and how the initial value is combined come entirely from ElementDefaults.
     */
    public static Object foldLeft(SemanticsModifier semanticsModifier, Object initial, BinaryOperation binaryOperation) {
        return ElementDefaults.foldLeft(semanticsModifier, initial, binaryOperation);
    }

    public static Object foldRight(SemanticsModifier semanticsModifier, Object initial, BinaryOperation binaryOperation) {
        return ElementDefaults.foldRight(semanticsModifier, initial, binaryOperation);
    }

    /**
     * Because it goes through defaultSemanticsId, this also always yields -1.
     */
    public static int getSemanticsId(SemanticsModifier semanticsModifier) {
        return defaultSemanticsId(semanticsModifier);
    }

    /**
     * The chaining is done by ModifierDefaults, with this modifier passed as the receiver.
     */
    public static Modifier chainModifier(SemanticsModifier semanticsModifier, Modifier modifier) {
        return ModifierDefaults.chainModifier(semanticsModifier, modifier);
    }
}
