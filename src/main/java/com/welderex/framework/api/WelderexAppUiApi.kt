/*
 * Gives static UI helpers, all in the companion object, that use the application context from
 * AppBaseApplication unless given a Context. Toasts and snackbars go through onMain, so calls from
 * another thread are queued on the main looper, and a snackbar falls back to a toast when it has
 * no content view or no text. The common alert and the loading dialog are kept only as weak
 * references. The common alert's button callbacks sit in shared fields so that onDialogClick and
 * the dismiss listener can reach them. Fragment helpers each build one hide-then-add-or-show
 * transaction, and image helpers load through Glide with options built in one place.
 */
package com.welderex.framework.api

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.lang.ref.WeakReference

/**
 * UI helpers of the framework: toasts, snackbars, dialogs, screen and device facts, fragment
 * switching and image loading (Glide).
 */
class WelderexAppUiApi {
    /**
     * All state lives here and is shared by every caller in the process; the dialog fields hold
     * weak references, so tracking a dialog does not by itself keep it alive.
     */
    companion object {

        private const val TAG = "WelderexAppUiApi"

        /**
         * Created on first use; posting to it runs a block on the main thread, which onMain relies
         * on.
         */
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Read again on each use, so helpers that take no Context resolve resources and system
         * services against the application.
         */
        private val context: Context get() = AppBaseApplication.application

        /**
         * Set by showLoadingDialog and cleared by dismissLoading.
         */
        private var loadingDialog: WeakReference<Dialog>? = null
        private var commonDialog: WeakReference<Dialog>? = null
        /**
         * The callbacks of the latest common dialog; a newer dialog overwrites them, and a dismiss
         * clears only the ones its own dialog set.
         */
        private var confirmCallback: ((DialogInterface?) -> Unit)? = null
        private var cancelCallback: ((DialogInterface?) -> Unit)? = null

        /**
         * Already on the main thread, block runs at once and the call stays synchronous; otherwise
         * block is queued and runs after this method returns.
         */
        private fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
        }

        // ------------------------------------------------------------ toast / snackbar

        @JvmStatic
        fun showToast(message: String?) {
            // A null or empty message shows nothing.
            if (message.isNullOrEmpty()) return
            onMain { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }

        @JvmStatic
        fun showToast(resId: Int) {
            onMain { Toast.makeText(context, resId, Toast.LENGTH_SHORT).show() }
        }

        @JvmStatic
        fun showSnackbar(window: Window?, message: String?) {
            val root = window?.decorView?.findViewById<View>(android.R.id.content)
            // An empty message also lands here, and showToast then drops it.
            if (root == null || message.isNullOrEmpty()) {
                showToast(message)
                return
            }
            onMain {
                try {
                    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Snackbar needs a Material theme on the window; fall back to a toast.
                    showToast(message)
                }
            }
        }

        /**
         * getString runs on the caller's thread; an unknown id throws here, before any fallback
         * can run.
         */
        @JvmStatic
        fun showSnackbar(window: Window?, resId: Int) = showSnackbar(window, context.getString(resId))

        // ------------------------------------------------------------ dialogs

        /**
         * Shows an alert with a confirm button and, when [cancelTxt] is given, a cancel button.
         * Returns the dialog, or null when there is no live activity to show it on.
         */
        @JvmStatic
        @JvmOverloads
        fun showWelderexCommonDialog(
            host: Context?,
            title: String?,
            message: String?,
            confirmTxt: String?,
            confirmCallback: ((DialogInterface?) -> Unit)?,
            cancelTxt: String? = null,
            cancelCallback: ((DialogInterface?) -> Unit)? = null,
        ): AlertDialog? {
            // Only an activity can host the alert; an application context or a finishing or
            // destroyed activity gives null, and the callbacks stored before are left as they
            // were.
            val activity = host as? Activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            // Stored for onDialogClick and for the dismiss listener's identity check; the click
            // listener below uses the parameters directly.
            this.confirmCallback = confirmCallback
            this.cancelCallback = cancelCallback
            // One listener serves both buttons: the negative button runs cancelCallback and any
            // other button runs confirmCallback; when that callback is null, the press calls
            // dismiss.
            val listener = DialogInterface.OnClickListener { dialog, which ->
                val callback = if (which == DialogInterface.BUTTON_NEGATIVE) cancelCallback else confirmCallback
                if (callback != null) callback(dialog) else dialog?.dismiss()
            }
            val builder = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirmTxt, listener)
            // An empty title is skipped, so the alert shows no title area.
            if (!title.isNullOrEmpty()) builder.setTitle(title)
            // Without cancel text there is no negative button, so cancelCallback is stored but can
            // only be reached through onDialogClick.
            if (!cancelTxt.isNullOrEmpty()) builder.setNegativeButton(cancelTxt, listener)
            val dialog = builder.create()
            // Back presses and taps outside do not close the alert.
            dialog.setCancelable(false)
            // Clears the shared callbacks only when they are still this dialog's, compared by
            // identity. Example: dialog A is shown, then B; dismissing A leaves B's callbacks in
            // place.
            dialog.setOnDismissListener {
                if (this.confirmCallback === confirmCallback) this.confirmCallback = null
                if (this.cancelCallback === cancelCallback) this.cancelCallback = null
            }
            dialog.show()
            // Only the latest alert is tracked, so dismissDialog cannot reach an earlier one that
            // is still showing.
            commonDialog = WeakReference(dialog)
            return dialog
        }

        /** The same alert, shown with the platform style. */
        @JvmStatic
        fun showNativeCommonDialog(
            host: Context?,
            title: String?,
            message: String?,
            confirmTxt: String?,
            confirmCallback: ((DialogInterface?) -> Unit)?,
        ): AlertDialog? = showWelderexCommonDialog(host, title, message, confirmTxt, confirmCallback, null, null)

        /** Hands a button press of the common dialog to the callback given for that button. */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface?, which: Int) {
            // Reads the shared fields, so it uses the callbacks of the latest alert shown on a
            // live activity until that alert is dismissed, whichever dialog is passed in.
            val callback = if (which == DialogInterface.BUTTON_NEGATIVE) cancelCallback else confirmCallback
            if (callback != null) callback(dialog) else dialog?.dismiss()
        }

        @JvmStatic
        fun dismissDialog() {
            // Dismisses only while the dialog is showing; the reference is dropped either way,
            // also when the dialog has already been collected.
            commonDialog?.get()?.let { if (it.isShowing) it.dismiss() }
            commonDialog = null
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun showLoadingDialog(activity: Activity?, resId: Int): Dialog? {
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            // Any loading dialog still tracked is closed first, so a second call replaces the
            // first instead of stacking on it.
            dismissLoading()
            val dialog = ProgressDialog(activity)
            // The message is resolved against the activity, so it follows that activity's
            // configuration.
            dialog.setMessage(activity.getString(resId))
            // Back presses do not close it; dismissLoading does.
            dialog.setCancelable(false)
            dialog.show()
            loadingDialog = WeakReference(dialog)
            return dialog
        }

        @JvmStatic
        fun dismissLoading() {
            loadingDialog?.get()?.let { if (it.isShowing) it.dismiss() }
            loadingDialog = null
        }

        // ------------------------------------------------------------ resources / screen

        @JvmStatic
        fun getCompatColor(resId: Int): Int = ContextCompat.getColor(context, resId)

        /**
         * Converts through the float overload with the application context's metrics.
         */
        @JvmStatic
        fun dip2px(dp: Int): Int = dip2px(dp.toFloat(), null)

        /**
         * applyDimension multiplies dp by the display density and toInt truncates: at density
         * 2.75, 5 dp is 13.75 and becomes 13 px.
         */
        @JvmStatic
        @JvmOverloads
        fun dip2px(dp: Float, ctx: Context? = null): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, (ctx ?: context).resources.displayMetrics).toInt()

        /** Tints an image view; 0 or null clears the tint. */
        @JvmStatic
        fun setTint(view: ImageView?, color: Int?) {
            if (view == null) return
            // A list built from one colour applies it in every view state; a null list shows the
            // drawable's own colours.
            ImageViewCompat.setImageTintList(view, if (color == null || color == 0) null else ColorStateList.valueOf(color))
        }

        /**
         * Fills fresh metrics from the default display: real metrics include the system bar areas,
         * plain ones leave out what the system reserves. Without a window manager the resources'
         * metrics are copied and real has no effect.
         */
        private fun metrics(ctx: Context, real: Boolean): DisplayMetrics {
            val dm = DisplayMetrics()
            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            @Suppress("DEPRECATION")
            if (wm != null) {
                if (real) wm.defaultDisplay.getRealMetrics(dm) else wm.defaultDisplay.getMetrics(dm)
            } else {
                dm.setTo(ctx.resources.displayMetrics)
            }
            return dm
        }

        /** Screen width in pixels; [real] includes the system bars. */
        @JvmStatic
        fun getScreenWidth(ctx: Context, real: Boolean): Int = metrics(ctx, real).widthPixels

        @JvmStatic
        fun getScreenHeight(ctx: Context, real: Boolean): Int = metrics(ctx, real).heightPixels

        @JvmStatic
        fun getStatusBarHeight(ctx: Context?): Int {
            // A null ctx falls back to the application context.
            val res = (ctx ?: context).resources
            // Looks up the platform's own status-bar height dimen by name; if the id is not found,
            // the height is reported as 0.
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

        @JvmStatic
        fun setStatusBarColor(activity: Activity?, color: Int) {
            val window = activity?.window ?: return
            // The window must draw the system bar backgrounds for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.statusBarColor = color
        }

        /**
         * Portrait, square and undefined orientations all count as not landscape.
         */
        @JvmStatic
        fun isScreenLandscape(): Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // ------------------------------------------------------------ device kind

        @JvmStatic
        fun isTabletDevice(ctx: Context?): Boolean =
            (ctx ?: context).resources.configuration.smallestScreenWidthDp >= 600

        /**
         * Uses the application context. The 600 dp smallest-width test treats both orientations
         * alike, so a 411 x 891 dp phone (smallest width 411) stays a phone after rotation.
         */
        @JvmStatic
        fun isTabletDevice(): Boolean = isTabletDevice(context)

        /**
         * The JvmName keeps this property's Java getter from clashing with the isTabletDevice()
         * method.
         */
        val isTabletDevice: Boolean
            @JvmName("isTabletDeviceValue") get() = isTabletDevice(context)

        /**
         * Masks uiMode down to its type bits, so night-mode bits do not change the result.
         */
        @JvmStatic
        fun isWearDevice(): Boolean =
            (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_WATCH

        /**
         * Renamed for Java for the same reason as isTabletDevice.
         */
        val isWearDevice: Boolean
            @JvmName("isWearDeviceValue") get() = isWearDevice()

        /** A device with a hinge sensor (foldable). */
        @JvmStatic
        fun isFoldingScreenDevice(): Boolean =
            context.packageManager.hasSystemFeature("android.hardware.sensor.hinge_angle")

        /** E-ink screens report no wide colour gamut and a very low refresh rate; none is detected here otherwise. */
        @JvmStatic
        fun isInkScreenDevice(): Boolean {
            // Without a window manager the device is not treated as e-ink.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
            // Rates from 0.1 to 10 Hz inclusive count: a 60 Hz panel does not, a 5 Hz one does,
            // and a display that reports 0 does not.
            @Suppress("DEPRECATION")
            return wm.defaultDisplay.refreshRate in 0.1f..10f
        }

        /** "wear", "tablet" or "phone". */
        @JvmStatic
        fun getDeviceType(): String = when {
            // A watch is checked first, so a watch with a large smallest width still reports wear.
            isWearDevice() -> "wear"
            isTabletDevice() -> "tablet"
            else -> "phone"
        }

        val deviceType: String
            @JvmName("deviceTypeValue") get() = getDeviceType()

        // ------------------------------------------------------------ fragments

        /** Shows [fragment] in the container, added there or shown again, and hides the others it holds. */
        @JvmStatic
        fun addFragment(fm: FragmentManager, containerId: Int, fragment: Fragment?, tag: String?) {
            // A null fragment does nothing, and no transaction is started.
            if (fragment == null) return
            try {
                val tx = fm.beginTransaction()
                // Every other fragment in this container is hidden, including ones already hidden;
                // an added fragment's id is the id of its container.
                fm.fragments.filter { it !== fragment && it.id == containerId }.forEach { tx.hide(it) }
                // An added fragment is only shown again, so its view and state are kept; if it
                // lives in another container it is shown there, not moved.
                if (fragment.isAdded) {
                    // commitAllowingStateLoss lets this run after onSaveInstanceState, and the
                    // change may then be lost when state is restored.
                    tx.show(fragment).commitAllowingStateLoss()
                    return
                }
                tx.add(containerId, fragment, tag).commitAllowingStateLoss()
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the caller gets no signal.
                WelderexLogApi.exception(TAG, e, "addFragment()")
            }
        }

        @JvmStatic
        fun removeFragment(fm: FragmentManager, fragment: Fragment) {
            // Errors are logged, not thrown.
            try {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "removeFragment()")
            }
        }

        /**
         * Shows [fragment] in [container]: the fragments shown there are hidden, the target is
         * added (with [tag] and [args]) or shown again. Transactions still pending are run first, so
         * a fragment whose add is pending (two switches before the main looper runs) is shown, not added twice.
         */
        @JvmStatic
        fun switchFragment(
            fm: FragmentManager,
            container: ViewGroup?,
            fragment: Fragment?,
            tag: String?,
            animation: Boolean,
            args: Bundle?,
            addToBackStack: Boolean,
        ) = switchFragment(fm, container, fragment, tag, animation, args, addToBackStack, null)

        /** As above, without arguments; [onTransaction] gets the transaction before it commits (e.g. to add a shared element). */
        @JvmStatic
        fun switchFragment(
            fm: FragmentManager,
            container: ViewGroup?,
            fragment: Fragment?,
            tag: String?,
            animation: Boolean,
            onTransaction: (FragmentTransaction?) -> Unit,
            addToBackStack: Boolean,
        ) = switchFragment(fm, container, fragment, tag, animation, null, addToBackStack, onTransaction)

        private fun switchFragment(
            fm: FragmentManager,
            container: ViewGroup?,
            fragment: Fragment?,
            tag: String?,
            animation: Boolean,
            args: Bundle?,
            addToBackStack: Boolean,
            onTransaction: ((FragmentTransaction?) -> Unit)?,
        ) {
            // A null container or fragment does nothing; only the container's id is used.
            if (container == null || fragment == null) return
            try {
                // Pending transactions run first so that isAdded and fm.fragments reflect them; if
                // this throws, the failure is ignored and the switch goes on with what fm holds.
                runCatching { fm.executePendingTransactions() }
                val tx = fm.beginTransaction()
                // The fade applies to every add, show and hide in this one transaction.
                if (animation) tx.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                for (f in fm.fragments) {
                    // Unlike addFragment, only fragments that are not already hidden get a hide.
                    if (f !== fragment && f.id == container.id && !f.isHidden) tx.hide(f)
                }
                if (fragment.isAdded) {
                    tx.show(fragment)
                } else {
                    // Arguments are set only before the add; a fragment that is already added
                    // keeps the ones it had.
                    if (args != null) fragment.arguments = args
                    tx.add(container.id, fragment, tag)
                }
                // With the back stack, a back press undoes this hide and add-or-show as one step,
                // and tag names the entry.
                if (addToBackStack) tx.addToBackStack(tag)
                // The hook runs after hiding and adding, so it can add to or change the same
                // transaction before it commits.
                onTransaction?.invoke(tx)
                tx.commitAllowingStateLoss()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "switchFragment()")
            }
        }

        @JvmStatic
        fun getCurrentFragment(activity: FragmentActivity?, containerId: Int): Fragment? {
            // Prefers the last visible fragment in fm's list with that container id; with none
            // visible, findFragmentById is used, which can return a hidden fragment.
            val fm = activity?.supportFragmentManager ?: return null
            return fm.fragments.lastOrNull { it.id == containerId && it.isVisible }
                ?: fm.findFragmentById(containerId)
        }

        // ------------------------------------------------------------ images

        private fun options(placeholder: Int, cornerRadius: Int, circle: Boolean, width: Int, height: Int): RequestOptions {
            // A placeholder of 0 means none, and a non-zero one is also the error image. Circle
            // wins over cornerRadius, and the size override needs both sides above 0, so 200 x 0
            // keeps Glide's own size.
            var opts = RequestOptions()
            if (placeholder != 0) opts = opts.placeholder(placeholder).error(placeholder)
            if (circle) opts = opts.transform(CircleCrop())
            else if (cornerRadius > 0) opts = opts.transform(RoundedCorners(cornerRadius))
            if (width > 0 && height > 0) opts = opts.override(width, height)
            return opts
        }

        /**
         * Only a context that is itself an Activity is checked; any other context, such as a
         * wrapper, counts as alive.
         */
        private fun alive(view: ImageView): Boolean {
            val act = view.context as? Activity
            return act == null || !(act.isFinishing || act.isDestroyed)
        }

        /** Loads an image from [url] into [view] with Glide; [placeholder] shows meanwhile and on failure. */
        @JvmStatic
        @JvmOverloads
        fun loadNetImage(
            view: ImageView?,
            url: String?,
            placeholder: Int = 0,
            isGlide: Boolean = true,
            cornerRadius: Int = 0,
            width: Int = 0,
            height: Int = 0,
        ) {
            if (view == null || !alive(view)) return
            // With no URL the placeholder is set directly, without Glide or its transforms.
            if (url.isNullOrEmpty()) {
                if (placeholder != 0) view.setImageResource(placeholder)
                return
            }
            // cornerRadius is passed through as pixels here, while loadResImage converts it from
            // dp.
            Glide.with(view).load(url).apply(options(placeholder, cornerRadius, false, width, height)).into(view)
        }

        @JvmStatic
        fun loadFileImage(view: ImageView?, path: String?, placeholder: Int) {
            if (view == null || !alive(view)) return
            // A missing file is treated like an empty path.
            if (path.isNullOrEmpty() || !File(path).exists()) {
                if (placeholder != 0) view.setImageResource(placeholder)
                return
            }
            Glide.with(view).load(File(path)).apply(options(placeholder, 0, false, 0, 0)).into(view)
        }

        @JvmStatic
        fun loadBitmapImage(view: ImageView?, bitmap: Bitmap?, placeholder: Int) {
            if (view == null || !alive(view)) return
            // A recycled bitmap cannot be drawn, so the placeholder is shown instead.
            if (bitmap == null || bitmap.isRecycled) {
                if (placeholder != 0) view.setImageResource(placeholder)
                return
            }
            Glide.with(view).load(bitmap).apply(options(placeholder, 0, false, 0, 0)).into(view)
        }

        /** Shows a drawable resource; through Glide (needed for GIFs) when [isGlide]. */
        @JvmStatic
        @JvmOverloads
        fun loadResImage(
            view: ImageView?,
            resId: Int,
            isGlide: Boolean = false,
            isCircle: Boolean = false,
            cornerRadius: Int = 0,
            skipMemoryCache: Boolean = false,
        ) {
            if (view == null || !alive(view)) return
            // With no Glide, circle or corners, the resource is set directly.
            if (!isGlide && !isCircle && cornerRadius <= 0) {
                view.setImageResource(resId)
                return
            }
            // cornerRadius is in dp here: 8 dp at density 3 becomes 24 px.
            val radius = if (cornerRadius > 0) dip2px(cornerRadius.toFloat(), view.context) else 0
            Glide.with(view).load(resId)
                .apply(options(0, radius, isCircle, 0, 0).skipMemoryCache(skipMemoryCache))
                .into(view)
        }

        /** Pixel size of an image file, read from its header only. */
        @JvmStatic
        fun getFileImageSize(path: String?): Point? {
            if (path.isNullOrEmpty()) return null
            // inJustDecodeBounds makes decodeFile read only the size into opts and return null, so
            // no pixels are allocated.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, opts)
            // If the file cannot be decoded, the sizes are not above 0, and the result is null.
            return if (opts.outWidth > 0 && opts.outHeight > 0) Point(opts.outWidth, opts.outHeight) else null
        }

        @JvmStatic
        fun recycleBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
        }

        /** Draws [view] into a new bitmap; null when it has no size yet. */
        @JvmStatic
        fun getViewScreenShot(view: View?): Bitmap? {
            // A view that has not been laid out has width or height 0, so there is nothing to
            // draw.
            if (view == null || view.width <= 0 || view.height <= 0) return null
            return try {
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill shows wherever the view draws nothing, so transparent areas come
                // out white.
                canvas.drawColor(Color.WHITE)
                view.draw(canvas)
                bitmap
            } catch (e: Throwable) {
                WelderexLogApi.exception(TAG, e, "getViewScreenShot()")
                null
            }
        }

        /** Puts [second] below [first] in one bitmap as wide as the wider of the two. */
        @JvmStatic
        fun stitchingAnyBitmap(first: Bitmap, second: Bitmap): Bitmap {
            // The narrower bitmap is drawn from the left edge, and the strip to its right stays
            // white. Example: 1080x600 over 720x400 gives 1080x1000, with the second drawn at y
            // 600. Neither input is recycled.
            val width = maxOf(first.width, second.width)
            val result = Bitmap.createBitmap(width, first.height + second.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(first, 0f, 0f, null)
            canvas.drawBitmap(second, 0f, first.height.toFloat(), null)
            return result
        }
    }
}
