// Reaches Compose members that are internal to their modules
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import android.widget.TextView

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.repo.system.DictResourceLoader

import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.support.log.HMSLog

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KProperty0

object LogFormatter {

    /**
     * Closes the caller's current replaceable group and opens a new one keyed by i, then returns
     * what was remembered in that group's slot, which is Composer.Empty when nothing is stored
     * yet. The caller must already be inside a replaceable group, or the group stack goes out of
     * balance.
     */
    fun rememberValue(composer: Composer, i: Int): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(i)
        return composer.rememberedValue()
    }

    /**
     * Integer division truncates toward zero. For example, size=100, height=40, divisor=2 gives 30. The
     * result is negative when the placeable is taller than size, and divisor of zero throws
     * ArithmeticException.
     */
    fun centerOffsetY(placeable: Placeable, size: Int, divisor: Int): Int {
        return (size - placeable.height) / divisor
    }

    /**
     * Closes, in order, a replaceable group, a node and two more replaceable groups, so the caller
     * must have opened them in the reverse order. The trace flag is read only after all four are
     * closed.
     */
    fun endGroupsAndCheckTrace(composer: Composer): Boolean {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    /**
     * Runs content before closing anything, so any group the content opens must also be closed by
     * the content. The closing order matches endGroupsAndCheckTrace.
     */
    fun invokeAndEndGroupsCheckTrace(content: BinaryOperation, composer: Composer, c: Int): Boolean {
        content.invoke(composer, c)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        return isTraceInProgress()
    }

    fun appendDp(
        builder: StringBuilder,
        suffix: String,
        dp: Dp
    ): Unit {
        val text = dp.toString()
        builder.append(text)
        builder.append(suffix)
    }

    /**
     * For example, size=100, width=30, divisor=2 gives 35, truncated toward zero. divisor of zero throws.
     */
    fun centerOffsetX(placeable: Placeable, size: Int, divisor: Int): Int {
        return (size - placeable.width) / divisor
    }

    /**
     * Same closing sequence as invokeAndEndGroupsCheckTrace without reading the trace flag, with
     * content as the last parameter.
     */
    fun invokeAndEndGroups(composer: Composer, i: Int, content: BinaryOperation) {
        content.invoke(composer, i)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    /**
     * In replacement, "$" refers to captured groups and backslash escapes. An invalid pattern
     * throws.
     */
    fun regexReplace(pattern: String, input: String, replacement: String): String {
        val regex = Regex(pattern)
        return regex.replace(input, replacement)
    }

    fun appendCharAndCheck(
        ch: Char,
        suffix: String,
        builder: StringBuilder
    ): String {
        builder.append(ch)
        return builder.toString()
    }

    fun concatWithInts(b: Int, c: Int, prefix: String, midSep: String, tail: String): String {
        val builder = StringBuilder(prefix).append(b).append(midSep).append(c).append(tail)
        return builder.toString()
    }

    fun newStringAppend(initialCap: Int, prefix: String, suffix: String): String {
        val builder = StringBuilder(initialCap).append(prefix)
        return builder.toString()
    }

    /**
     * Mutates builder and returns its whole text, not only the added part: a builder holding "a"
     * with index 5 and ';' yields "a5;".
     */
    fun appendIntAndChar(
        builder: StringBuilder,
        index: Int,
        ch: Char
    ): String {
        builder.append(index)
        builder.append(ch)
        return builder.toString()
    }

    fun newBuilderWithParts(a: Int, b: Int, prefix: String, middle: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(a).append(middle).append(b).append(suffix)
    }

    /**
     * Reads the aggregate kind set from the head of the node's modifier chain, a bit set covering
     * the head and every node after it.
     */
    internal fun getAggregateChildKinds(node: LayoutNode): Int {
        return node.nodes.head.aggregateChildKindSet
    }

    /**
     * Counts from the end with n=1 as the last element: size 5 and n=2 read index 3, while n of 0
     * or above the size throws IndexOutOfBoundsException.
     */
    fun getFromEnd(n: Int, list: List<*>): Any? {
        return list[list.size - n]
    }

    /**
     * Moves to an absolute start, then draws a line relative to it: start (10, 10) with dx=5, dy=0
     * ends at (15, 10). The builder is returned for more commands.
     */
    fun createPath(startX: Float, startY: Float, dx: Float, dy: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(startX, startY)
        builder.lineToRelative(dx, dy)
        return builder
    }

    /**
     * Clears the cached horizontal position that up and down cursor moves reuse, so the next
     * vertical move measures from the current offset.
     */
    internal fun resetCachedXAndGetLength(selection: BaseTextPreparedSelection<*>): Int {
        val state = selection.state
        state.resetCachedX()
        return selection.text.length
    }

    fun newFragmentHelper(activity: FragmentActivity, cls: String): ViewModelFactory {
        return ViewModelFactory()
    }

    fun concatFive(tag: String, a: String, b: String, c: String, d: String): String {
        val builder = StringBuilder(tag)
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
        return builder.toString()
    }

    /**
     * postValue may be called from any thread; observers get the value later on the main thread,
     * and if several posts arrive before that runs, only the last is delivered.
     */
    fun postIntValue(data: MutableLiveData<Int>, v: Int) {
        data.postValue(v)
    }

    fun applyTypeface(view: TextView, fontName: String) {
        AppInstance.getInstance()
        view.typeface = DictResourceLoader.loadTypeface(fontName)
    }

    fun logDebug(api: WelderexLogApi, prefix: String, msg: String, tag: String) {
        val built = StringBuilder(prefix).append(msg)
        api.debug(tag, built.toString())
    }

    fun logInfo(c: Int, prefix: String, tag: String) {
        val built = StringBuilder(prefix).append(c)
        HMSLog.i(tag, built.toString())
    }

    fun logError(prefix: String, c: Int, api: WelderexLogApi, tag: String) {
        val built = StringBuilder(prefix).append(c)
        api.error(tag, built.toString())
    }

    /** Logs [prefix] followed by [count] as an error under [tag] ([logError]). */
    fun logWithCount(prefix: String, count: Int, api: WelderexLogApi, tag: String) = logError(prefix, count, api, tag)

    fun getPackageName2(ka: AppContext): String {
        val ctx = AppContext.getContext()
        return ctx.packageName
    }

    /**
     * The message stays in the caller's builder after the call, and a null message appends the
     * text "null".
     */
    fun logException(e: Exception, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        HMSLog.e(tag, builder.toString())
    }

    /**
     * The reflective curve mirrors the previous curve's second control point to get its first one,
     * then close ends the subpath. The returned list holds every node in the builder, including
     * commands added before this call.
     */
    fun buildCurveNodes(
        path: PathBuilder,
        dx1: Float, dy1: Float,
        dx2: Float, dy2: Float
    ): List<PathNode> {
        path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
        path.close()
        return path.nodes
    }

    /**
     * The night mode bits are 32 for night, 16 for day and 0 when undefined, so suffix "icon"
     * yields "icon-32" in night mode.
     */
    fun buildKey(de1: AppContextProvider, suffix: String): String {
        // A resource key varies with the night mode, as the image loader's resource keys do.
        return "$suffix-${AppContextProvider.get().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK}"
    }

    /**
     * The supplied factory turns the reference into a KProperty0. PublicIpHelper builds its pIData
     * key through this with signature "<v#2>".
     */
    fun property0Of(c: Class<*>, name: String, sig: String, flags: Int, nt: kotlin.jvm.internal.ReflectionFactory): KProperty0<*> {
        val ref = PropertyReference0Impl(c, name, sig, flags)
        return nt.property0(ref)
    }
}
