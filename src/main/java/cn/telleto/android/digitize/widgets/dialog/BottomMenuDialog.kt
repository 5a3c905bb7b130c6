/*
 * Builds a bottom-sheet menu of tappable text rows from a list of titles and runs the listener
 * registered for the tapped row before closing. Builder collects titles and listeners keyed by
 * 1-based position, and build hands both to a new instance. onCreateDialog then turns the titles
 * into rows through addMenuItem, picking corners and spacing from each row's position. Each row's
 * tag holds the same 1-based position, which onClick uses to look up the listener. The companion's
 * show wraps this for an open/cancel menu tied to a lifecycle, and its drawable helpers supply the
 * pressed and normal row backgrounds.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

@SuppressLint("ValidFragment")
class BottomMenuDialog : BottomSheetDialogFragment(), View.OnClickListener, Parcelable {
    private var titles: ArrayList<String>? = null
    private var container: LinearLayout? = null
    private var dialog: BottomSheetDialog? = null
    private var context: Context? = null
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Keyed by the row's 1-based position as a string, matching the tag addMenuItem puts on each
     * row; a row with no entry only closes the menu.
     */
    private var listeners: HashMap<String, View.OnClickListener> = HashMap()
    /**
     * A var because CREATOR restores it from a parcel; it is the only state written there.
     */
    private var unselectedColor: Int = Color.parseColor("#888888")
    private val selectedColor = Color.parseColor("#E4504F")
    /**
     * Zero-based and compared against the loop index in onCreateDialog, so -1 marks no row as
     * selected.
     */
    private var selectedIndex = -1

    /**
     * Needs container to exist and uses the context saved in onAttach. When topLine is set, the
     * 1px light-gray divider is added after the row, so it sits below it. When bottomMargin is
     * set, a 10dp gap follows the row.
     */
    fun addMenuItem(title: String, index: Int, topLine: Boolean, bottomMargin: Boolean,selected: Boolean): TextView {
        val item = TextView(context)
        item.text = title
        item.textSize = 18f
        item.setTextColor(if (selected) selectedColor else unselectedColor)
        item.tag = index
        item.gravity = Gravity.CENTER
        item.setOnClickListener(this)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WelderexAppUiApi.dip2px(50f))
        if (bottomMargin) {
            params.bottomMargin = WelderexAppUiApi.dip2px(10f)
        }
        container!!.addView(item, params)
        if (topLine) {
            val line = View(context)
            line.setBackgroundColor(Color.LTGRAY)
            container!!.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }
        return item
    }

    fun showIfNotAdded(fm: FragmentManager) {
        if (!this.isAdded) this.show(fm, "BOTTOM_MENU")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The saved context is used for the rows and container, while the dialog itself uses
     * requireContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onClick(v: View) {
        // Rows without a tag are ignored. A tag of 2 looks up key "2", the second option added in
        // Builder, and the menu closes whether or not a listener was found.
        val key = v.tag ?: return
        val listener = listeners[key.toString()]
        listener?.onClick(v)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = BottomSheetDialog(requireContext(), R.style.transparent_dialog)
        // A container that already exists is reused, so rows are built only once per instance.
        if (container == null) {
            container = LinearLayout(context)
            container!!.orientation = LinearLayout.VERTICAL
            container!!.setPadding(
                WelderexAppUiApi.dip2px(10f), 0, WelderexAppUiApi.dip2px(10f),
                WelderexAppUiApi.dip2px(10f)
            )
            // With one title, the row gets all corners rounded and no gap. With two titles, both
            // rows are fully rounded and the first has a 10dp gap below it.
            if (titles != null && !titles!!.isEmpty()) {
                if (titles!!.size == 1) {
                    addMenuItem(titles!![0], 1, false,false,false).background =
                        createButtonBackground(true, true, true, true)
                } else if (titles!!.size == 2) {
                    addMenuItem(titles!![0], 1, false, true, selectedIndex == 0)
                        .background = createButtonBackground(true, true, true, true)
                    addMenuItem(titles!![1], 2, false, false, selectedIndex == 1)
                        .background = createButtonBackground(true, true, true, true)
                } else {
                    // For three or more rows, the first has rounded top corners and a divider,
                    // middle rows are square with dividers, and the second-to-last has rounded
                    // bottom corners plus a gap that sets the last, fully rounded row apart. For
                    // four titles, i=0 is the first, i=1 is a middle row, i=2 is the
                    // second-to-last and i=3 is the last.
                    for (i in titles!!.indices) {
                        if (i == 0) {
                            addMenuItem(titles!![0], i + 1, true, false, selectedIndex == i)
                                .background = createButtonBackground(
                                top = true, bottom = true,
                                left = false,
                                right = false
                            )
                        } else if (i == titles!!.size - 2) {
                            addMenuItem(titles!![i], i + 1, false,true,selectedIndex == i)
                                .background = createButtonBackground(
                                top = false, bottom = false, left = true,
                                right = true
                            )
                        } else if (i == titles!!.size - 1) {
                            addMenuItem(titles!![i], i + 1, false,false,selectedIndex == i)
                                .background = createButtonBackground(
                                top = true, bottom = true, left = true,
                                right = true
                            )
                        } else {
                            addMenuItem(titles!![i], i + 1, true,false,selectedIndex == i)
                                .background = createButtonBackground(
                                top = false, bottom = false, left = false,
                                right = false
                            )
                        }
                    }
                }
            }
        }
        // setContentView must come first, because the container only gets its bottom-sheet parent
        // there, and BottomSheetBehavior.from reads that parent.
        dialog?.setContentView(container!!)
        behavior = BottomSheetBehavior.from(container!!.parent as View)
        (container!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The height is only known after layout, so setting the peek height in a posted task opens
        // the sheet at the container's full height.
        container!!.post {
            behavior?.peekHeight = container!!.height
        }
        return dialog as BottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        (container!!.parent as ViewGroup).removeView(container)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        val window = dialog?.window
        val layoutParams = window!!.attributes
        // Dims the content behind the sheet by half.
        layoutParams.dimAmount = 0.5f
        window.attributes = layoutParams
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the unselected color is written, so a recreated instance has no titles or
        // listeners.
        parcel.writeInt(unselectedColor)
    }

    class Builder {
        /**
         * The listener is stored under the list size after the add, which is the option's 1-based
         * position. A null listener stores nothing, so that row only closes the menu.
         */
        fun addOption(title: String, listener: View.OnClickListener?) {
            options!!.add(title)
            if (listener != null) {
                listeners[options.size.toString()] = listener
            }
        }

        fun build(): BottomMenuDialog {
            // An empty list is only logged, and a dialog is still returned.
            if (options == null || options.isEmpty()) {
                WelderexLogApi.error("BOTTOM_MENU", "can not empty titles")
            }
            val dialog = BottomMenuDialog()
            dialog.titles = options
            dialog.listeners = listeners
            return dialog
        }

        private val options: ArrayList<String>?
        private val listeners: HashMap<String, View.OnClickListener>

        init {
            options = ArrayList()
            listeners = HashMap()
        }
    }

    companion object {
        /**
         * Shows a menu of one entry ("open") and cancel over [context]'s activity; picking the entry
         * runs [onSelect] with the menu as receiver. The menu closes with [owner]. Null when
         * [context] is not in a FragmentActivity.
         */
        fun show(context: Context, owner: LifecycleOwner, onSelect: BottomMenuDialog.() -> Unit): BottomMenuDialog? {
            var base: Context? = context
            // Unwraps ContextWrapper layers until a FragmentActivity is found or the chain ends.
            while (base !is FragmentActivity && base is ContextWrapper) base = base.baseContext
            val activity = base as? FragmentActivity ?: return null
            // The open listener is created before build returns, so it reaches the menu through
            // this variable, which is set right after build.
            var menu: BottomMenuDialog? = null
            val dialog = Builder().apply {
                addOption(context.getString(R.string.open)) { menu?.onSelect() }
                // The cancel option has no listener, so tapping it only closes the menu. With
                // these two options, the two-row layout applies.
                addOption(context.getString(R.string.title_cancel), null)
            }.build()
            menu = dialog
            dialog.showIfNotAdded(activity.supportFragmentManager)
            // When the owner is destroyed, a menu that is still showing is closed without needing
            // saved state.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && dialog.isAdded) dialog.dismissAllowingStateLoss()
            })
            return dialog
        }

        fun createRoundedDrawable(
            pressedColor: Int, topLeft: Boolean,
            topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean
        ): ShapeDrawable {
            var tLeftX = 0f
            var tLeftY = 0f
            var tRightX = 0f
            var tRightY = 0f
            var bRightX = 0f
            var bRightY = 0f
            var bLeftX = 0f
            var bLeftY = 0f
            // Each chosen corner gets a 5dp radius.
            val realRadius: Int = WelderexAppUiApi.dip2px(5)
            if (topLeft) {
                tLeftX = realRadius.toFloat()
                tLeftY = tLeftX
            }
            if (topRight) {
                tRightX = realRadius.toFloat()
                tRightY = tRightX
            }
            if (bottomRight) {
                bRightX = realRadius.toFloat()
                bRightY = bRightX
            }
            if (bottomLeft) {
                bLeftX = realRadius.toFloat()
                bLeftY = bLeftX
            }
            // RoundRectShape reads x/y radius pairs clockwise from the top left. For example,
            // topLeft and topRight alone give five dp in the first four slots and zero in the
            // rest.
            val outerRadius = floatArrayOf(
                tLeftX, tLeftY, tRightX, tRightY, bRightX, bRightY, bLeftX,
                bLeftY
            )
            // With no inset or inner radii, the shape is filled solid.
            val r = RoundRectShape(outerRadius, null, null)
            val drawable = ShapeDrawable(r)
            drawable.paint.color = pressedColor
            return drawable
        }

        fun createButtonBackground(
            top: Boolean, bottom: Boolean,
            left: Boolean, right: Boolean
        ): StateListDrawable {
            val bg = StateListDrawable()
            // The flags map in order to top-left, top-right, bottom-right and bottom-left. So
            // top=true, bottom=true rounds the two top corners, and left=true, right=true rounds
            // the two bottom corners.
            val gray = createRoundedDrawable(Color.LTGRAY, top, bottom, left, right)
            val white =
                createRoundedDrawable(Color.WHITE, top, bottom, left, right)
            bg.addState(intArrayOf(android.R.attr.state_pressed), gray)
            // The empty state set matches every state, so it must be added after the pressed
            // entry, because StateListDrawable uses the first match.
            bg.addState(intArrayOf(), white)
            return bg
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BottomMenuDialog> = object : Parcelable.Creator<BottomMenuDialog> {
            override fun createFromParcel(parcel: Parcel): BottomMenuDialog {
                val bottomMenuFragment = BottomMenuDialog()
                bottomMenuFragment.unselectedColor = parcel.readInt()
                return bottomMenuFragment
            }

            override fun newArray(size: Int): Array<BottomMenuDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
