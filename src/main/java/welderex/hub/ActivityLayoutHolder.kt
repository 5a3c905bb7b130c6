package welderex.hub

import android.widget.FrameLayout

/** The views of the Flutter bridge page's layout that its tasks reach: the loading view hidden once the page shows. */
class ActivityLayoutHolder(@JvmField var loadView: FrameLayout? = null)
