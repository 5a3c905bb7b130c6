// The app's "my account" screen (class missing from the tree): a plain screen of the signed-in account.
package cn.telleto.android.digitize.module.account.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welderex.framework.api.WelderexAppAccountApi

/** Shows the signed-in user's name, id and bound phone and email, or that nobody is signed in. */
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
        })
    }
}
