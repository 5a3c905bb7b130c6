/*
 * View helpers: a clickable span appender, visibility shorthands, click throttles, and reflective
 * ViewBinding inflation. The two inflate helpers read the binding class from the first generic
 * argument of the caller's direct superclass. They call its static inflate method, and on any
 * failure they log and return null.
 */
package welderex.hub

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welderex.log.api.WelderexLogApi
import java.lang.reflect.ParameterizedType
import kotlin.math.abs

/**
 * 通过 appendSpannable 追加内容，并让追加的部分可点击
 */
fun appendSpan(
    builder: SpannableStringBuilder,
    onTextClickListener: (String) -> Unit,
    appendSpannable: SpannableStringBuilder.() -> Unit,
) {
    val clickableSpan = TextClickSpan(onTextClickListener)
    // The start is captured before appending so that only the appended text gets the span. For
    // example, a builder of length 5 with 3 appended characters is spanned from 5 to 8.
    val start = builder.length
    appendSpannable(builder)
    builder.setSpan(clickableSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
fun View.show() { visibility = View.VISIBLE }

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.makeGone() { visibility = View.GONE }

/**
 * Same effect as makeGone, setting GONE rather than INVISIBLE.
 */
fun View.hide() { visibility = View.GONE }

fun View.setVisibleOrGone(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateFragmentBinding(
        inflater: LayoutInflater, parent: ViewGroup?): VB? {
    runCatching {
        val superclass = javaClass.genericSuperclass
        // Only a direct parameterized superclass works, such as a fragment declared with its
        // binding as the first type argument; a further subclass gets null.
        if (superclass is ParameterizedType) {
            val vbClass = superclass.actualTypeArguments[0] as Class<VB>
            val inflaterMethod = vbClass.getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.java)
            // Passing false inflates against the parent's layout parameters without attaching the
            // view to it.
            return inflaterMethod.invoke(null, inflater, parent, false) as VB
        }
    }.onFailure {
        WelderexLogApi.exception(javaClass.simpleName, it)
    }
    return null
}

fun View.setThrottledClickListener(
        throttleTime: Long,
        onClick: (View) -> Unit,
) {
    // Each call keeps its own last-click time. With throttleTime 500, clicks at 1000, 1300 and
    // 1500 ms run, are skipped and run, and abs also lets a click through if the clock moves
    // backward.
    var lastClickTime = 0L
    setOnClickListener {
        if (abs(System.currentTimeMillis() - lastClickTime) >= throttleTime) {
            lastClickTime = System.currentTimeMillis()
            onClick(it)
        }
    }
}

fun <T : Any> BaseBindingAdapter<T, *>.setThrottledItemClickListener(
        onClick: (View?, Int, T) -> Unit,
        throttleTime: Long,
) {
    var lastClickTime = 0L
    // Replaces any item click listener already set on the adapter.
    itemClickListener = object : BaseBindingAdapter.OnItemClickListener<T> {

        override fun onItemClick(view: View?, position: Int, itemData: T) {
            if (abs(System.currentTimeMillis() - lastClickTime) >= throttleTime) {
                lastClickTime = System.currentTimeMillis()
                onClick(view, position, itemData)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.inflateActivityBinding(inflater: LayoutInflater): VB? {
    runCatching {
        val superclass = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            val vbClass = superclass.actualTypeArguments[0] as Class<VB>
            val inflaterMethod = vbClass.getMethod("inflate", LayoutInflater::class.java)
            val binding = inflaterMethod.invoke(null, inflater) as VB
            // Besides returning the binding, this sets the binding's root as the activity's
            // content view.
            setContentView(binding.root)
            return binding
        }
    }.onFailure {
        WelderexLogApi.exception(javaClass.simpleName, it)
    }
    return null
}
