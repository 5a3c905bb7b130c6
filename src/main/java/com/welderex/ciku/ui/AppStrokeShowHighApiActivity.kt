/*
 * Concrete stroke-display screen that reuses the generic activity with the stroke-show binding.
 */
package com.welderex.ciku.ui

import welderex.hub.ActivityStrokeShowBinding

class AppStrokeShowHighApiActivity : AppStrokeShowActivity<ActivityStrokeShowBinding>()
