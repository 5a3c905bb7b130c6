/*
 * Launch screen that handles the user-policy dialog and startup setup, then sends the user to
 * either the one-time image guide or the home screen. initData reads the page-type extra and shows
 * the policy dialog with an InitPolicyListener. onAgreeProtocol parses any deep link from the
 * launch intent, runs initialization on the IO dispatcher, then picks the next screen. schemeUrl
 * and pageType are shared state: parseIntentScheme sets schemeUrl, also on onNewIntent, and
 * navigateToHome turns either value into the home intent. A denied result for permission request
 * 1003 clears pageType and goes straight home.
 */
package cn.telleto.android.digitize.module.init.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.init.AppInitializer
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.ApplicationHolder
import welderex.hub.DisplayUtils
import welderex.hub.ShareLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitActivity : BaseActivity() {

    /**
     * Found by tag in setupStatusBar; stays null when no fragment with that tag is attached.
     */
    var loadingFragment: InitLoadingFragment? = null
    private var schemeUrl: String? = null
    private var pageType: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_init
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of the base class's own setup.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    override fun setupStatusBar() {
        DisplayUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_background_init))
        loadingFragment = supportFragmentManager.findFragmentByTag("InitLoadingFragment") as? InitLoadingFragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntentScheme(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1003) {
            // An empty result array or a first entry of -1, the platform's denied value, drops any
            // requested page and opens home.
            if (grantResults.isEmpty() || grantResults[0] == -1) {
                pageType = null
                navigateToHome()
            }
        }
    }

    override fun initData() {
        pageType = intent.getStringExtra("extra_page_type")
        WelderexUserPolicyApi.showUserPolicyTermsConfirmDialog(
            this,
            "8027",
            getString(R.string.book_name),
            InitPolicyListener(this)
        )
    }

    fun navigateToHome() {
        // A parsed deep link takes priority. If resolveSchemeIntent returns null, the fallback
        // below builds the plain home intent, so homeIntent is never null.
        val homeIntent = (if (!schemeUrl.isNullOrEmpty()) {
            ShareLinks.resolveSchemeIntent(this, schemeUrl!!)
        } else {
            ApplicationHolder.getApplication2()
            // Tablets and phones open the same home page
            if (WelderexAppUiApi.isTabletDevice()) {
                Intent().apply {
                    action = "action.dict.home"
                    if (!pageType.isNullOrEmpty()) {
                        putExtra("extra_auto_page", pageType)
                    }
                }
            } else {
                Intent().apply {
                    action = "action.dict.home"
                    if (!pageType.isNullOrEmpty()) {
                        putExtra("extra_auto_page", pageType)
                    }
                }
            }
        }) ?: run {
            ApplicationHolder.getApplication2()
            if (WelderexAppUiApi.isTabletDevice()) {
                Intent().apply {
                    action = "action.dict.home"
                    if (!pageType.isNullOrEmpty()) {
                        putExtra("extra_auto_page", pageType)
                    }
                }
            } else {
                Intent().apply {
                    action = "action.dict.home"
                    if (!pageType.isNullOrEmpty()) {
                        putExtra("extra_auto_page", pageType)
                    }
                }
            }
        }

        // Restricting the intent to this package keeps the implicit home action from resolving to
        // another app's activity.
        homeIntent.setPackage(packageName)
        startActivity(homeIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finishPage()
    }

    fun parseIntentScheme(intent: Intent?) {
        if (intent == null) {
            return
        }
        // Only hierarchical URIs are read; an opaque URI or a missing one gives a null url.
        val url = if (intent.data != null && intent.data!!.isHierarchical)
            intent.dataString
        else
            null
        val scheme = String.format("hd%s://", "wys_lwddgjyycd".replace("_", ""))
        // The URL must contain the scheme and be more than the bare scheme. Every occurrence of
        // the scheme is stripped: for example, the scheme followed by page?id=1 leaves page?id=1.
        schemeUrl = if (!url.isNullOrEmpty() && !(url == scheme) && url.contains(scheme)) {
            url.replace(scheme, "")
        } else {
            null
        }
        WelderexLogApi.error(logTag(), "praserIntentScheme: url = $url schemeUrl = $schemeUrl")
    }

    suspend fun onAgreeProtocol() {
        // Intent parsing and app initialization run off the main thread. The screen choice below
        // runs back on the caller's context only after both finish.
        withContext(Dispatchers.IO) {
            parseIntentScheme(intent)

            AppInitializer.applicationInitialization2(
                this@InitActivity,
                InitPolicyListener(this@InitActivity)
            )
        }

        WelderexLogApi.error(logTag(), "onLoadingComplete()")
        // The guide pages are shown once, then the flag is cleared
        var showImageGuidePage by SharedPreferenceDelegate("032", true)
        if (showImageGuidePage) {
            showImageGuidePage = false
            // AppDetailActivity hosts the guide pages, chosen by the guide_page extra; this
            // activity then calls finishPage instead of going home.
            val intent = Intent(activityRef, AppDetailActivity::class.java)
            intent.putExtra("extra_page", "guide_page")
            startActivity(intent)
            finishPage()
        } else {
            navigateToHome()
        }
    }
}
