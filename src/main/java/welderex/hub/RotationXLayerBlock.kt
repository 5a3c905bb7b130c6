/*
 * Graphics layer block that sets one fixed X-axis rotation, in degrees, on the layer.
 */
package welderex.hub

import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationXLayerBlock(private val rotationX: Float) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationX = rotationX
    }
}
