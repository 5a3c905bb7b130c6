/*
 * Composable wrapper that, when invoked, draws the given fragment's Content(), so that call can be
 * passed around as a value.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.runtime.Composable
import com.welderex.framework.base.AppBaseViewModel

internal class BaseVMComposeFragmentOnCreateView1(
    private val fragment: BaseVMComposeFragment<AppBaseViewModel>,
) {
    @Composable
    operator fun invoke() {
        fragment.Content()
    }
}
