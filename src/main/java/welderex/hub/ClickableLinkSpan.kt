/*
 * Makes a span of text clickable so that a click runs an action with a SoundIconSpan and may play
 * that span. mode decides whether the span comes from a Ref.ObjectRef wrapper (modes 0 and 1) or
 * is held directly (mode 2, set by the two constructors without a mode argument). It also decides
 * whether play is called after the action and whether the link keeps the default underline. The
 * suspend-function constructors wrap the function so each click starts it on the main dispatcher.
 */
package welderex.hub

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.telleto.android.digitize.widgets.SoundIconSpan

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The payload's type must match mode, since onClick casts it without checking.
 */
class ClickableLinkSpan : ClickableSpan {
    val mode: Int
    val payload: Any?

    constructor(action: BinaryOperation, payload: Ref.ObjectRef<*>, mode: Int) : super() {
        this.mode = mode
        this.action = action
        this.payload = payload
    }

    constructor(action: BinaryOperation, payload: SoundIconSpan?) : super() {
        this.mode = 2
        this.action = action
        this.payload = payload
    }

    /** A suspend click listener (FuluCkxxViewModel) runs on the main thread when the span is clicked. */
    constructor(action: suspend (SoundIconSpan) -> Unit, payload: Ref.ObjectRef<*>, mode: Int) :
        this(launching(action), payload, mode)

    constructor(action: suspend (SoundIconSpan) -> Unit, payload: SoundIconSpan?) : this(launching(action), payload)

    val action: BinaryOperation

    companion object {
        /**
         * The second argument is ignored, and nothing runs unless the first is a SoundIconSpan;
         * each click starts a coroutine in a new scope that is not bound to any lifecycle.
         */
        private fun launching(action: suspend (SoundIconSpan) -> Unit) = BinaryOperation { span, _ ->
            if (span is SoundIconSpan) CoroutineScope(Dispatchers.Main).launch { action(span) }
            Unit
        }
    }

    /**
     * Mode 0 passes false and then plays the span, mode 1 passes true and does not play, and any
     * other mode passes true and plays the span if it is non-null.
     */
    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val ref = this.payload as Ref.ObjectRef<*>
                this.action.invoke(ref.element, false)
                (ref.element as SoundIconSpan).play()
            }
            1 -> {
                val ref = this.payload as Ref.ObjectRef<*>
                this.action.invoke(ref.element, true)
            }
            else -> {
                val span: SoundIconSpan? = this.payload as SoundIconSpan?
                this.action.invoke(span, true)
                span?.play()
            }
        }
    }

    /**
     * Modes 1 and 2 remove the underline, while mode 0 keeps the ClickableSpan default styling.
     */
    override fun updateDrawState(paint: TextPaint) {
        when(this.mode) {
            1 -> paint.isUnderlineText = false
            2 -> paint.isUnderlineText = false
            else -> super.updateDrawState(paint)
        }
    }
}
