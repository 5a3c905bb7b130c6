package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * The one-click page's "other way" link (tv_switch_mobile_bind): the same job as the "other number"
 * link, without a default account. kind is the caller's dispatcher kind (2), kept for its call.
 */
class OtherLoginClickListener(
    activity: Activity,
    pageTitle: String?,
    private val kind: Int,
    nextIntent: Intent?,
) : View.OnClickListener by ShanYanLoginClickListener(activity, pageTitle, null, nextIntent)
