package welderex.hub

import com.welderex.image.zoom.ui.WelderexZoomImageView

/** Told of each scale change of a zoom image view (its scale factor and focus point). */
fun interface ZoomScaleChangeListener : WelderexZoomImageView.OnScaleChangedListener
