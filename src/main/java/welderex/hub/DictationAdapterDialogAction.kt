/*
 * Dialog action that dismisses the dialog and opens the account module, using the adapter's
 * RecyclerView context as the base activity.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dictation.adapter.DictationCompositeWordAdapter
import kotlin.jvm.internal.Lambda

class DictationAdapterDialogAction(
    val adapter: DictationCompositeWordAdapter
) : Lambda<Unit>(1), Function1<DialogInterface?, Unit> {
    override fun invoke(di: DialogInterface?) {
        di?.dismiss()
        // A null RecyclerView, or a context that is not a BaseActivity, passes null.
        BaseApplication.openAccountModule(adapter.recyclerView?.context as? BaseActivity, null, null, null)
    }
}
