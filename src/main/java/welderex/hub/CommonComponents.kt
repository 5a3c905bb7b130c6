/*
 * Compose and bitmap helpers: a window size class built from the configuration's screen size in
 * dp, a hardware-bitmap check, a tablet flag, and pixel extraction from Dimension2 with an Int
 * bound as the fallback.
 */
package welderex.hub

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.welderex.framework.api.WelderexAppUiApi

@OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun currentWindowAdaptiveInfo(): WindowSizeClass = LocalConfiguration.current.run {
    WindowSizeClass.calculateFromSize(DpSize(this.screenWidthDp.dp, this.screenHeightDp.dp))
}
/**
 * Checks whether [config] is [Bitmap.Config.HARDWARE].
 */
fun isHardwareBitmap(config: Bitmap.Config): Boolean {
    // The SDK check comes first because Bitmap.Config.HARDWARE exists only from API 26 (O).
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}

@Composable
fun isTablet(): Boolean = WelderexAppUiApi.isTabletDevice()

fun Dimension2.toIntLimit(limit: IntLimit): Int {
    // Pixels yields its px; any other Dimension2 gives Integer.MIN_VALUE for MIN and
    // Integer.MAX_VALUE for MAX.
    return (this as? Dimension2.Pixels)?.px ?: when (limit) {
        IntLimit.MIN -> Integer.MIN_VALUE
        IntLimit.MAX -> Integer.MAX_VALUE
    }
}
