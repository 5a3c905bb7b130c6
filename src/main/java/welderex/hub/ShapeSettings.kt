package welderex.hub

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * The brush settings the photo editor is set up with: the editor's [state] and the brush's
 * [brushSize], [alpha] (0-255, null for the paint's own) and [color]; [toShapeBuilder] gives them
 * to the drawing view.
 */
class ShapeSettings {
    var state: StateMarker = StateMarker.Empty
    var brushSize: Float = ShapeBuilder.DEFAULT_SHAPE_SIZE
    var alpha: Int? = null
    var color: Int = ShapeBuilder.DEFAULT_SHAPE_COLOR

    fun toShapeBuilder(): ShapeBuilder =
        ShapeBuilder().withShapeSize(brushSize).withShapeOpacity(alpha).withShapeColor(color)
}
