// The app's ReviewFragmentBase: the name its callers give GestureWebView, the scene-image page's zooming web view.
package welderex.hub

typealias ReviewFragmentBase = cn.telleto.android.digitize.widgets.GestureWebView
