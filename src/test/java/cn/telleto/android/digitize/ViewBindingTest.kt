/*
 * Checks under Robolectric that two generated data-binding classes inflate their layouts with the
 * expected view ids, and that the toolbar binding reflects a BaseToolbarConfig. Each test wraps
 * the application context in AppTheme before inflating. The toolbar test then sets a config and
 * forces the binding pass with executePendingBindings, so the views show its values before the
 * assertions read them.
 */
package cn.telleto.android.digitize

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.databinding.ActivityMemorizeCenterBinding
import cn.telleto.android.digitize.databinding.LayoutBindingToolbarBinding
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The config names the plain android.app.Application, so the app's own Application class is not
 * created for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewBindingTest {
    @Test fun memorizeCenterBindingFindsItsViews() {
        // The layout is inflated against AppTheme so that any theme attributes it references can
        // resolve.
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = ActivityMemorizeCenterBinding.inflate(LayoutInflater.from(ctx))
        // Each binding field must carry the id declared in the layout, which shows that the
        // generated class and the layout agree.
        assertEquals(R.id.recycle_view, binding.recycleView.id)
        assertEquals(R.id.tv_memorize_plan_count, binding.tvMemorizePlanCount.id)
    }

    @Test fun toolbarShowsItsConfigsTitleAndButtons() {
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = LayoutBindingToolbarBinding.inflate(LayoutInflater.from(ctx))
        // Each listener appends its own tag to this string, so the final value records which
        // controls fired and in what order.
        var clicked = ""
        binding.config = BaseToolbarConfig().apply {
            title.set("Index")
            textBtnOne = "Marks"
            textBtnOneClick = View.OnClickListener { clicked += "one" }
            backClickListener = View.OnClickListener { clicked += "back" }
        }
        // Binding updates are deferred, and this applies them now so the following reads see the
        // config's values.
        binding.executePendingBindings()
        val root = binding.root
        assertEquals("Index", root.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertEquals("Marks", binding.tvToolbarRight1.text.toString())
        // Only the first right button was given text, so the second right button is expected to
        // stay GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_toolbar_right2).visibility)
        binding.tvToolbarRight1.performClick()
        root.findViewById<View>(R.id.iv_back).performClick()
        // "oneback" means the right button fired, then the back button, each exactly once.
        assertEquals("oneback", clicked)
        // The title is observed: a later title shows on the next binding pass.
        binding.config!!.title.set("Words")
        binding.executePendingBindings()
        assertEquals("Words", root.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }
}
