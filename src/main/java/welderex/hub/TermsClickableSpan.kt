/*
 * Makes a span of text open the autopay service terms page for termsType when tapped, drawn white
 * and without underline.
 */
package welderex.hub

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi

class TermsClickableSpan(val activity: Activity, val termsType: Int) : ClickableSpan() {
  override fun onClick(widget: View) {
    val link = ApiUrls.buildAboutUrl(termsType, "autopay_service_terms?", WelderexAppEnvApi.getClientId())
    WelderexUserPolicyApi.showWebPage(activity, link, null, termsType.toString())
  }

  override fun updateDrawState(ds: TextPaint) {
    // super sets the link colour and underline, so both overrides must come after it.
    super.updateDrawState(ds)
    ds.isUnderlineText = false
    ds.color = Color.parseColor("#FFFFFF")
  }
}
