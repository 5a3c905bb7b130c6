// The app's holder of the screen an adapter works for: ReviewStudyCardAdapter reaches its activity through it.
package welderex.hub

import android.app.Activity

/** Holds the [activity] an adapter or helper acts on. */
class ActivityHolder(val activity: Activity)
