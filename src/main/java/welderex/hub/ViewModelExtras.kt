/*
 * Always returns empty creation extras and ignores the default extras of the given owner.
 */
package welderex.hub

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelExtras {
  @JvmStatic
  fun emptyExtras(hasDefaultVMProviderFactory: HasDefaultViewModelProviderFactory): CreationExtras = CreationExtras.Empty
}
