package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.telleto.android.digitize.widgets.SoundIconSpan

import kotlin.jvm.internal.Ref

/**
 * Click span of a text with a sound icon. Mode 2 sits on the icon and mode 3 on the text; both
 * hold the same icon reference, so either click tells [listener] (with false for the icon, true for
 * the text) and then animates the icon.
 */
class SoundClickSpan(
    val listener: (SoundIconSpan?, Boolean) -> Unit,
    val iconRef: Ref.ObjectRef<SoundIconSpan?>,
    val mode: Int,
) : ClickableSpan() {

    override fun onClick(view: View) {
        val icon = iconRef.element
        listener(icon, mode != 2)
        icon?.play()
    }

    /** The text run keeps its own look; only the icon run takes the default link style. */
    override fun updateDrawState(paint: TextPaint) {
        if (mode == 2) super.updateDrawState(paint) else paint.isUnderlineText = false
    }
}
