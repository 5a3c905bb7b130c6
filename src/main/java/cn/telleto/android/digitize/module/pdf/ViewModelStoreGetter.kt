/*
 * Wraps an activity so that each call returns its current ViewModelStore.
 */
package cn.telleto.android.digitize.module.pdf

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
