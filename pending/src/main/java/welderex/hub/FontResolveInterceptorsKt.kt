/*
 * Extension functions on PlatformResolveInterceptor that return each font family, style, synthesis
 * or weight argument unchanged, so no override is applied.
 */
package welderex.hub

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformResolveInterceptor

fun PlatformResolveInterceptor.resolveFamily(fontFamily: FontFamily?): FontFamily? =
     fontFamily

fun PlatformResolveInterceptor.resolveFontStyle(fontStyle: Int): Int =  fontStyle

fun PlatformResolveInterceptor.resolveSynthesis(synthesis: Int): Int = synthesis

fun PlatformResolveInterceptor.resolveWeight(weight: FontWeight): FontWeight =
    weight
