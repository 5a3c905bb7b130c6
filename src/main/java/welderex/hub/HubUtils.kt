// Reaches Compose members that are internal to their modules
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import android.graphics.Typeface
import android.view.View

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.network.api.NetworkApi
import com.welderex.log.api.WelderexLogApi

import java.lang.reflect.Type

import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object HubUtils {

    /** [millis] as a count and its unit, as Long.formatDuration gives it (see [DurationUtils]). */
    @JvmStatic
    fun formatDuration(millis: Long): TypedPair<Long, String> = millis.formatDuration()

    @JvmStatic
    fun appendAndLogError(builder: StringBuilder, value: String, log: WelderexLogApi, tag: String) {
        builder.append(value)
        log.error(tag, builder.toString())
    }

    @JvmStatic
    fun affineScale(numerator: Float, scale: Float, offset: Float, multiplier: Float): Float =
        (numerator * scale + offset) * multiplier

    @JvmStatic
    fun appendTwo(builder: StringBuilder, first: String, second: String) =
        builder.apply { append(first); append(second) }.toString()

    @JvmStatic
    fun logErrorConcat(log: WelderexLogApi, first: String, second: String, tag: String) =
        log.error(tag, StringBuilder(first).append(second).toString())

    /** [logErrorConcat] for a second part that may be null (an exception's message). */
    @JvmStatic
    fun logError(log: WelderexLogApi, first: String, second: String?, tag: String) =
        log.error(tag, StringBuilder(first).append(second).toString())

    /**
     * sin takes scale in radians: scale 0 gives offset, and scale pi/2 gives multiplier plus
     * offset.
     */
    @JvmStatic
    fun sinAffine(scale: Double, multiplier: Double, offset: Double): Double =
        multiplier * kotlin.math.sin(scale) + offset

    /**
     * Example: (10 - 4) / 2 + 1 = 4; a zero divisor gives infinity or NaN under float rules.
     */
    @JvmStatic
    fun normalizeOffset(value: Float, subtrahend: Float, divisor: Float, addend: Float): Float =
        (value - subtrahend) / divisor + addend

    /**
     * Works as one step of a combined hashCode: left 1 and right 31 give 31 * (1 + the style's
     * hash).
     */
    @JvmStatic
    fun hashStyle(left: Int, right: Int, style: TextStyle): Int =
        right * (left + style.hashCode())

    @JvmStatic
    fun hashText(left: Int, right: Int, text: String): Int =
        right * (left + text.hashCode())

    /** [hashText] for a field that may be null (hash 0), as a data class's hashCode combines it. */
    @JvmStatic
    fun mixHash(left: Int, right: Int, text: String?): Int = right * (left + (text?.hashCode() ?: 0))

    /**
     * Clears the cached horizontal position kept in selection's state, then returns the length of
     * the other selection's text.
     */
    @JvmStatic
    internal fun resetSelectionLength(selection: TextFieldPreparedSelection, text: TextFieldPreparedSelection): Int {
        selection.state.resetCachedX()
        return text.text.length
    }

    @JvmStatic
    fun loadTypeface(name: String): Typeface =
        SystemRepoProvider.systemRepo().getTypeface(name)

    /**
     * requireView throws IllegalStateException when the fragment has no view yet.
     */
    @JvmStatic
    fun findViewByIdChecked(fragment: StudyReviewFragmentSplit, id: Int, tag: String): View =
        fragment.requireView().findViewById(id)

    /**
     * radiusDp is turned into Dp, so 8f clips all four corners to an 8 dp radius.
     */
    @JvmStatic
    fun clipRounded(modifier: Modifier, radiusDp: Float): Modifier =
        modifier.clip(RoundedCornerShape(radiusDp.dp))

    /** [clipRounded] with a whole-dp radius. */
    @JvmStatic
    fun rounded(modifier: Modifier, radiusDp: Int): Modifier = clipRounded(modifier, radiusDp.toFloat())

    /** The module types in the current gtype's stored "order", or null when none is stored. */
    @JvmStatic
    fun getAllPurchasableModuleInfo(): ArrayList<String>? = AppModuleCache.getModuleTypes()

    /**
     * The character goes after first on the caller's builder, and the builder's whole content is
     * returned.
     */
    @JvmStatic
    fun appendCharAfter(char: Char, first: String, builder: StringBuilder): String =
        builder.apply { append(first); append(char) }.toString()

    /**
     * Places value between the strings: "a", 5 and "b" give "a5b".
     */
    @JvmStatic
    fun concatIntPair(value: Int, first: String, second: String): String =
        StringBuilder(first).append(value).append(second).toString()

    /**
     * Reads the timestamp from the environment once and passes it to the signer with text and
     * suffix.
     */
    @JvmStatic
    fun buildSignedTs(env: WelderexAppEnvApi.Companion, signer: RequestSigner, text: String, suffix: String): String {
        val ts = env.getTs()
        return signer.sign(text, suffix, ts)
    }

    @JvmStatic
    fun concatIntChar(first: String, value: Int, char: Char): String =
        StringBuilder(first).append(value).append(char).toString()

    @JvmStatic
    fun concatTwo(first: String, second: String): String = first + second

    @JvmStatic
    fun concatFour(first: String, b: String, c: String, d: String): String = first + b + c + d

    @JvmStatic
    fun concatType(first: String, clazz: Type): String = StringBuilder(first).append(clazz).toString()

    /**
     * value is appended before suffix: 1.5 and "x" add "1.5x" to what the builder already holds.
     */
    @JvmStatic
    fun appendFloat(builder: StringBuilder, suffix: String, value: Float): String =
        builder.apply { append(value); append(suffix) }.toString()

    /**
     * Only first is appended, and the result is the builder's full content.
     */
    @JvmStatic
    fun appendAndCheck(builder: StringBuilder, first: String, second: String): String =
        builder.apply { append(first) }.toString()

    /**
     * The order is second, first, third: 7, "a" and "b" give "a7b", and the builder is returned
     * for more appends.
     */
    @JvmStatic
    fun newBuilderThree(first: Int, second: String, third: String): StringBuilder =
        StringBuilder(second).append(first).append(third)

    /**
     * Builds a property reference from owner, name, signature and flags and passes it through the
     * given factory, as Kotlin does for its own property references.
     */
    @JvmStatic
    fun mutableProperty0Of(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.ReflectionFactory): KMutableProperty0<*> =
        factory.mutableProperty0(MutablePropertyReference0Impl(owner, name, signature, flags))

    @JvmStatic
    fun mutableProperty1Of(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.ReflectionFactory): KMutableProperty1<*, *> =
        factory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

    @JvmStatic
    fun logInfo(log: WelderexLogApi, prefix: String, message: String, tag: String) =
        log.info(tag, StringBuilder(prefix).append(message).toString())

    /**
     * Returns parent extended by one segment made from first, which Name.identifier requires to be
     * a valid identifier.
     */
    @JvmStatic
    fun childFqName(first: String, parent: FqName, second: String): FqName =
        parent.child(Name.identifier(first))

    /**
     * Returns nothing; the builder gets first, second, value and third in that order.
     */
    @JvmStatic
    fun appendFour(value: Int, first: String, second: String, third: String, builder: StringBuilder) {
        builder.apply { append(first); append(second); append(value); append(third) }
    }

    @JvmStatic
    fun logException(api: NetworkApi, log: WelderexLogApi, error: Exception) =
        log.exception(api.logTag(), error)

    /**
     * error.message is appended to the builder, which keeps it; a null message appears as "null".
     */
    @JvmStatic
    fun logExceptionMessage(error: Exception, builder: StringBuilder, tag: String) =
        LogWriter.write(tag, builder.apply { append(error.message) }.toString())

    /**
     * The log line is prefix followed by message, sent through the HTTPDNS SDK log.
     */
    @JvmStatic
    fun logHttpDns(prefix: String, message: String) =
        HttpDnsLog.log(StringBuilder(prefix).append(message).toString())
}
