/*
 * Shows a yes/no dialog built from a shared layout. showDialog forwards to createDialog.
 * createDialog fills in the title, content and buttons, then shows the dialog before installing
 * its own view. After that it wires both buttons to the callbacks, applies the optional window
 * gravity and swaps the background on ink screen devices. The buttons never dismiss the dialog
 * themselves, and each callback receives the dialog so it can close it.
 */
package welderex.hub

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.welderex.framework.api.WelderexAppUiApi

object CommonDialogs {

    @JvmStatic
    fun showDialog(
        context: Context?,
        title: String?,
        content: String?,
        positiveText: String?,
        positiveCallBack: ((AlertDialog?) -> Unit)?,
        negativeText: String?
    ) {
        // Passes null for the negative callback, the negative text color and the gravity, and
        // drops the returned dialog.
        createDialog(
            context,
            title,
            content,
            positiveText,
            positiveCallBack,
            negativeText,
            null,
            null,
            null
        )
    }


    /**
     * 显示“是”或“否”对话框
     *
     * @param context  上下文
     * @param title    标题（可以为空）
     * @param content  内容
     * @param positiveText     确定文字
     * @param positiveCallBack 确定回调
     * @param negativeText     取消文字（可以为空，为空不显示）
     * @param negativeTextColor 取消按钮文字颜色（可以为空）
     */
    @JvmStatic
    fun createDialog(
        context: Context?,
        title: String?,
        content: String?,
        positiveText: String?,
        positiveCallBack: ((AlertDialog?) -> Unit)?,
        negativeText: String?,
        negativeCallBack: ((AlertDialog?) -> Unit)?,
        negativeTextColor: Int?,
        gravity: Int?
    ): AlertDialog? {
        // Without a context nothing is inflated or shown, and callers get null.
        if (context == null) {
            return null
        }
        val rootView = LayoutInflater.from(context).inflate(BaseLayoutIds.base_common_dialog_layout, null) as ViewGroup
        val builder =
            AlertDialog.Builder(context, HubStyleIds.com_welderex_hub_dialog_loading)
        val rlContainer = rootView.findViewById<ViewGroup>(HubResourceIds.dialog_container)
        val tvTitle = rootView.findViewById<TextView>(HubResourceIds.dialog_text_title)
        val tvContent = rootView.findViewById<TextView>(HubResourceIds.dialog_text_content)
        val right = rootView.findViewById<TextView>(HubResourceIds.dialog_action_positive)
        val left = rootView.findViewById<TextView>(HubResourceIds.dialog_action_negative)

        // Only null hides the title, so an empty string still leaves an empty visible title view.
        when {
            title != null -> {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }
            else -> {
                tvTitle.visibility = View.GONE
            }
        }
        tvContent.text = content

        // A null positiveText keeps whatever text the layout defines for that button.
        positiveText?.let {
            right.text = it
        }

        // Unlike the title check, this one treats an empty string the same as null.
        if (!negativeText.isNullOrEmpty()) {
            left.show()
            left.text = negativeText
        } else {
            left.hide()
        }
        negativeTextColor?.let {
            // The value is read as a color resource id and resolved through ContextCompat, not
            // used as a raw color.
            left.setTextColor(ContextCompat.getColor(context,it))
        }


        val mDialog = builder.create()
        // show() runs before setContentView so that the inflated layout replaces the content
        // AlertDialog installs when it is first shown.
        mDialog.show()
        mDialog.setContentView(rootView)
        // Clicking a button with a null callback does nothing, and the dialog stays open.
        left.setOnClickListener(View.OnClickListener {
            negativeCallBack?.invoke(mDialog)
        })
        right.setOnClickListener(View.OnClickListener {
            positiveCallBack?.invoke(mDialog)
        })

        gravity?.let { _ ->
            val window = mDialog.window
            if (window != null) {
                window.setGravity(gravity)
                // Bottom gravity clears the decor padding and background and makes the window
                // match the parent width, so the layout spans the screen edge to edge.
                if (gravity == Gravity.BOTTOM) {
                    window.decorView.setPadding(0, 0, 0, 0)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val lp = window.attributes
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT
                    lp.horizontalMargin = 0F
                    window.attributes = lp
                }
            }
        }

        // This runs after every other setup step and overrides the container background from the
        // layout.
        if (WelderexAppUiApi.isInkScreenDevice()) {
            rlContainer.setBackgroundResource(HubDrawableIds.base_bg_conor_shape_898989)
        }
        return mDialog
    }

}
