package welderex.hub

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.FontScaling
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/**
 * Converts a TextUnit with unit [TextUnitType.Sp] to [Dp] with a given [FontScaling].
 *
 * Non-linear font scaling is applied when it is active and not disabled for Compose.
 *
 * @see spToDpAlias
 * @see dpToSp
 */
@Stable
fun FontScaling.spToDp(l: TextUnit): Dp {
    // Em or unspecified units are rejected rather than guessed.
    if (l.type != TextUnitType.Sp) {
        throw IllegalStateException("Only Sp can convert to Px")
    }

    // The non-linear path is used only when active for this fontScale and not disabled for
    // Compose.
    if (FontScaleConverterFactory.isNonLinearFontScalingActive(fontScale) &&
        !DisableNonLinearFontScalingInCompose
    ) {
        val converter = FontScaleConverterFactory.forScale(fontScale)

        // Fall back to linear scaling when no converter is available
        return if (converter == null) {
            (fontScale * l.value).dp
        } else {
            // The converter's curve replaces simple multiplication for larger scales.
            converter.convertSpToDp(l.value).dp
        }
    }

    // Linear case: fontScale 1.5 turns 10 sp into 15 dp.
    return (fontScale * l.value).dp
}

/**
 * Converts a [Dp] value to a [TextUnit] in sp units with a given [FontScaling].
 *
 * Non-linear font scaling is applied when it is active and not disabled for Compose.
 *
 * @see dpToSpAlias
 * @see spToDp
 */
@Stable
fun FontScaling.dpToSp(f: Float): TextUnit {
    if (FontScaleConverterFactory.isNonLinearFontScalingActive(fontScale) &&
        !DisableNonLinearFontScalingInCompose
    ) {
        // The same converter family as spToDp, so the two directions stay consistent.
        val converter = FontScaleConverterFactory.forScale(fontScale)

        // Fall back to linear scaling when no converter is available
        return (if (converter == null) {
            f / fontScale
        } else {
            converter.convertDpToSp(f)
        }).sp
    }
    // Linear inverse: 30 dp at fontScale 1.5 gives 20 sp.
    return (f / fontScale).sp
}

/**
 * See [FontScaling.spToDp]
 */
fun FontScaling.spToDpAlias(l: TextUnit): Dp {
    // Same result as spToDp with the argument named.
    return this.spToDp(l = l)
}

/**
 * See [dpToSp]
 */
fun FontScaling.dpToSpAlias(f: Float): TextUnit {
    return this.dpToSp(f = f)
}

// Compose switch for non-linear font scaling; not in the served compose-ui, so it stays off as its default.
private const val DisableNonLinearFontScalingInCompose = false
