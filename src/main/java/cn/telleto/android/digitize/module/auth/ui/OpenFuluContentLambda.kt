/*
 * Three-argument callback that opens FuluContentWebActivity from the held AdWebDetailActivity,
 * passing the page title, dType and the uwids list as extras.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.Intent
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import kotlin.jvm.internal.Lambda

class OpenFuluContentLambda(private val activity: AdWebDetailActivity) : Lambda<Unit>(3), Function3<String?, String?, ArrayList<*>, Unit> {
    override fun invoke(pageTitle: String?, dType: String?, uwids: ArrayList<*>) {
        val intent = Intent(activity.currentActivity, FuluContentWebActivity::class.java)
        intent.putExtra("extra_page_title", pageTitle)
        intent.putExtra("extra_page_dtype", dType)
        intent.putExtra("extra_list_data", uwids)
        // Points at the last entry, so a list of three gives position 2 and an empty list gives
        // -1.
        intent.putExtra("extra_list_pos", uwids.size - 1)
        activity.startActivity(intent)
    }
}
