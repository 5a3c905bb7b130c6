package welderex.hub

/**
 * What a sound icon span animates: the drawable frames, in playing order, and the callback that
 * redraws the text view holding the span after each frame.
 */
class ProtoConfig(val frames: IntArray, val callback: InvalidateCallback)
