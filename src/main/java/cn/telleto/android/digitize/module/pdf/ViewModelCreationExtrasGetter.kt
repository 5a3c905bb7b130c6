/*
 * Wraps an activity so that each call returns its current default ViewModel creation extras.
 */
package cn.telleto.android.digitize.module.pdf

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasGetter(val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
