/*
 * Wraps an activity so that each call returns its current default ViewModelProvider factory.
 */
package cn.telleto.android.digitize.module.pdf

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
