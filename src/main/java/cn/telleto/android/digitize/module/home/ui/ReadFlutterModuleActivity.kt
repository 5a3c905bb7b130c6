/*
 * Hosts a Flutter reader fragment in a data-binding activity and forwards an optional "extra_data"
 * string to it as a jump event. initData applies the compose theme style and asks the application
 * to initialize the Flutter engine. It attaches the lazily built fragment inside the engine
 * callback, then makes sure the shared AppMediaClient exists and prepares it. onNewIntent repeats
 * the same delayed jump for intents delivered to the running activity.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityReadFlutterContentBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.home.fragment.ReadFlutterFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.media.AppMediaClient
import welderex.hub.setOnClick
import io.flutter.embedding.android.RenderMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReadFlutterModuleActivity :
    BaseVmDbActivity<BaseViewModel, ActivityReadFlutterContentBinding>(){

    /**
     * The fragment is built only when the engine callback first reads it, and its system-bar
     * listener receives both the fragment and this activity.
     */
    private val fragmentHolder = lazy {
        ReadFlutterFragment.Builder().renderMode(
            RenderMode.texture
        ).build<ReadFlutterFragment>().apply {
            systemBarVisibleListener = TopbarVisibilityToggle(this, this@ReadFlutterModuleActivity)
        }
    }

    override fun initData() {
        // Edge-to-edge like BookReaderFlutterActivity, which shows the same Flutter content layout.
        applyThemeStyle(AppBaseActivity.ThemeStyle.STYLE_COMPOSE)
        // The fragment is added only from the callback, after the engine has been set up.
        BaseApplication.getInstance().initFlutterEngine(true) {
            addFragment(R.id.fragment_container, fragmentHolder.value)
        }
        // A missing or empty extra is ignored. Otherwise the coroutine waits one second before
        // calling sendUwidJumpEvent.
        intent?.getStringExtra("extra_data")?.takeIf { it.isNotEmpty() }?.also { content ->
            viewModel.viewModelScope.launch {
                // 延时后再发送跳转事件
                delay(1000L)
                sendUwidJumpEvent(content, "")
            }
        }
        if (AppMediaClient.instance == null) {
            // The second null check inside the lock stops a caller that waited on the lock from
            // replacing an instance created meanwhile. prepare then runs on every initData.
            synchronized(AppMediaClient::class.java) {
                if (AppMediaClient.instance == null) {
                    AppMediaClient.instance = AppMediaClient()
                }
            }
        }
        AppMediaClient.instance!!.prepare()
    }

    override fun initViews() {
        binding.ivClose.setOnClick {
            goBack()
        }
    }

    fun onSetup() {
    }

    override fun getLayoutId(): Int = R.layout.activity_read_flutter_content

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent schedules its own delayed event, so two quick intents send two jumps.
        intent?.getStringExtra("extra_data")?.takeIf { it.isNotEmpty() }?.also { content ->
            viewModel.viewModelScope.launch {
                // 延时后再发送跳转事件
                delay(1000L)
                sendUwidJumpEvent(content, "")
            }
        }
    }
}
