/*
 * Extension helpers on GraphicsLayerScope. The unit conversions pass the scope itself, as its
 * density source, to DensityConversions or FontScaleConversions. The shadow, compositing,
 * render-effect and size members return fixed defaults. Every set and apply function has an empty
 * body or forwards to one, so the layer* properties never reflect a value passed in. For example,
 * layerSize gives Size.Unspecified even after layerApplySize.
 */
package welderex.hub

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

public fun GraphicsLayerScope.layerPxRectFromDp(value: DpRect): Rect = DensityConversions.pxRectFromDp(this, value)

public fun GraphicsLayerScope.layerPxSizeFromDpSize(value: DpSize): Size = DensityConversions.pxSizeFromDpSize(this, value)

/**
 * Goes through FontScaleConversions, unlike layerSpFromDp, which uses DensityConversions.
 */
public fun GraphicsLayerScope.layerDpToSp(value: Float): TextUnit = FontScaleConversions.dpToSp(this, value)

public fun GraphicsLayerScope.layerSpFromDp(value: Float): TextUnit = DensityConversions.spFromDp(this, value)

public fun GraphicsLayerScope.layerSpFromIntDp(value: Int): TextUnit = DensityConversions.spFromIntDp(this, value)

/**
 * Returns the same DefaultShadowColor as layerDefaultSpotShadowColor.
 */
public fun GraphicsLayerScope.layerDefaultShadowColor(): Color = DefaultShadowColor

public fun GraphicsLayerScope.layerDefaultCompositingStrategy(): CompositingStrategy =
    CompositingStrategy.Auto

/**
 * null means no render effect is applied.
 */
public fun GraphicsLayerScope.layerDefaultRenderEffect(): RenderEffect? = null

/**
 * Size.Unspecified, so a caller cannot read a concrete layer size from here.
 */
public fun GraphicsLayerScope.layerDefaultSize(): Size = Size.Unspecified

public fun GraphicsLayerScope.layerDefaultSpotShadowColor(): Color = DefaultShadowColor

// The default setters ignore the value.
public fun GraphicsLayerScope.layerSetSize(value: Size) {}

public fun GraphicsLayerScope.layerSetCompositingStrategy(value: CompositingStrategy) {}

public fun GraphicsLayerScope.layerSetRenderEffect(value: RenderEffect?) {}

public fun GraphicsLayerScope.layerSetAmbientShadowColor(value: Color) {}

/**
 * These getters call the default functions, not any stored state, so they return constants.
 */
public val GraphicsLayerScope.layerShadowColor: Color
    get() = layerDefaultShadowColor()

public val GraphicsLayerScope.layerCompositingStrategy: CompositingStrategy
    get() = layerDefaultCompositingStrategy()

public val GraphicsLayerScope.layerRenderEffect: RenderEffect?
    get() = layerDefaultRenderEffect()

public val GraphicsLayerScope.layerSize: Size
    get() = layerDefaultSize()

public val GraphicsLayerScope.layerSpotShadowColor: Color
    get() = layerDefaultSpotShadowColor()

/**
 * The Long input is turned into a rounded Int pixel count by DensityConversions.roundedPx.
 */
public fun GraphicsLayerScope.layerRoundedPx(value: Long): Int = DensityConversions.roundedPx(this, value)

public fun GraphicsLayerScope.layerRoundedPxFromDp(value: Float): Int = DensityConversions.roundedPxFromDp(this, value)

/**
 * The apply wrappers forward to the no-op setters, so calling them changes nothing.
 */
public fun GraphicsLayerScope.layerApplySize(value: Size) { layerSetSize(value) }

public fun GraphicsLayerScope.layerApplyCompositingStrategy(value: CompositingStrategy) { layerSetCompositingStrategy(value) }

public fun GraphicsLayerScope.layerApplyRenderEffect(value: RenderEffect?) { layerSetRenderEffect(value) }

public fun GraphicsLayerScope.layerApplyAmbientShadowColor(value: Color) { layerSetAmbientShadowColor(value) }

/**
 * Converts an sp TextUnit back to a dp float through the scope's font scale.
 */
public fun GraphicsLayerScope.layerSpToDp(value: TextUnit): Float = FontScaleConversions.spToDp(this, value)

public fun GraphicsLayerScope.layerDpFromPx(value: Float): Float = DensityConversions.dpFromPx(this, value)

public fun GraphicsLayerScope.layerDpFromIntPx(value: Int): Float = DensityConversions.dpFromIntPx(this, value)

public fun GraphicsLayerScope.layerDpSizeFromPx(value: Size): DpSize = DensityConversions.dpSizeFromPx(this, value)

/**
 * Turns an sp value into raw pixels using the scope's density.
 */
public fun GraphicsLayerScope.layerPxFromSp(value: TextUnit): Float = DensityConversions.pxFromSp(this, value)

public fun GraphicsLayerScope.layerScaleByDensity(value: Float): Float = DensityConversions.scaleByDensity(this, value)
