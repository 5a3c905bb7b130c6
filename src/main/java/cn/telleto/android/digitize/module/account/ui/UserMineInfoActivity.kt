// The app's "my account" screen (class missing from the tree): a plain screen of the signed-in account.
package cn.telleto.android.digitize.module.account.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.telleto.android.digitize.module.home.fragment.HomeTabMineFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi

/** Shows the signed-in user's name, id and bound phone and email, or that nobody is signed in, above the mine hub. */
class UserMineInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = WelderexAppAccountApi.getLoginUserInfo()
        val lines = if (info != null && WelderexAppAccountApi.isLogin(info)) {
            listOfNotNull(
                info.nickname ?: info.name ?: info.username,
                info.uid?.let { "ID: $it" },
                info.mobile?.takeIf { it.isNotEmpty() },
                info.email?.takeIf { it.isNotEmpty() },
            )
        } else {
            listOf("未登录")
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            lines.forEach { line -> addView(TextView(context).apply { text = line; textSize = 16f }) }
            addView(FrameLayout(context).apply { id = R.id.fragment_container }, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        // The mine hub (membership, profile, settings, feedback, about) the homes' settings icons lead to.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, HomeTabMineFragment()).commit()
        }
    }
}
