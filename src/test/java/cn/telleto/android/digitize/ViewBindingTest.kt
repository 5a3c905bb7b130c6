package cn.telleto.android.digitize

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import cn.telleto.android.digitize.databinding.ActivityMemorizeCenterBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewBindingTest {
    @Test fun memorizeCenterBindingFindsItsViews() {
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = ActivityMemorizeCenterBinding.inflate(LayoutInflater.from(ctx))
        assertEquals(R.id.recycle_view, binding.recycleView.id)
        assertEquals(R.id.tv_memorize_plan_count, binding.tvMemorizePlanCount.id)
    }
}
