/*
 * Shows the images passed in the intent as full-screen pages in a ViewPager. initViews reads the
 * image list and creates the ImagePagerAdapter, and it shows the page indicator only for two or
 * more images. The adapter then inflates one page per position. Pages with https or content paths
 * load through WelderexAppUiApi. Local files are decoded with BitmapFactory and kept in
 * bitmapCache, which onDestroy recycles and clears. A single image on a non-wear device, once its
 * bitmap is decoded, gets pinch zoom and zoom buttons, and the zoom limit rises with the largest
 * bitmap-to-screen ratio decoded so far.
 */
package com.welderex.framework.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ImageShowActivityBinding
import welderex.hub.setVisible
import java.io.Serializable
import kotlin.math.sqrt

/**
 * 显示高清大图的容器
 */
class AppImageShowActivity : AppBaseViewBindingActivity<ImageShowActivityBinding>() {

    /**
     * Set in initViews from the screen size. Pages created later read it to decide whether the
     * zoom buttons are shown.
     */
    var isLandscape: Boolean = false
    var adapter: ImagePagerAdapter? = null
    /**
     * Keyed by local file path, so a page that is built again reuses its bitmap instead of
     * decoding it again. The activity owns these bitmaps and recycles them in onDestroy, so image
     * views must not draw them after that.
     */
    val bitmapCache by lazy { HashMap<String, Bitmap>() }
    /**
     * Lazy, so it is read once from the application context on first use and then kept for the
     * activity's lifetime.
     */
    private val screenWidth by lazy { WelderexAppUiApi.getScreenWidth(AppBaseApplication.getInstance(), false) }
    private val screenHeight by lazy { WelderexAppUiApi.getScreenHeight(AppBaseApplication.getInstance(), false) }

    override fun initData() {
    }

    override fun initViews() {

        adapter = ImagePagerAdapter(this)
        viewBinding.viewPager.setAdapter(adapter)
        // A 1920x1080 screen counts as landscape: the back arrow is shown and the close button
        // hidden. Portrait does the reverse.
        isLandscape = (screenWidth > screenHeight)
        viewBinding.ivImageBack.setVisible(isLandscape)
        viewBinding.ivClose.setVisible(!isLandscape)
        //手表只显示图片即可，不需要显示其它
        if (WelderexAppUiApi.isWearDevice()) {
            viewBinding.ivImageBack.setVisible(false)
            viewBinding.ivClose.setVisible(false)
        }

        viewBinding.ivImageBack.setOnClickListener { finish() }

        viewBinding.ivClose.setOnClickListener { finish() }

        // Anything under this key that is not an ArrayList gives null. The element cast is
        // unchecked, so an element of another type fails only when the adapter reads it as
        // AppImageInfo.
        val extraImages = intent.getSerializableExtra("app_extra_images")
        val images = if (extraImages is ArrayList<*>) extraImages as ArrayList<AppImageInfo> else null
        adapter?.run {
            this.images = images
            notifyDataSetChanged()
        }

        // The indicator stays hidden unless there are at least two pages to switch between.
        if (images == null || images.isEmpty() || images.size < 2) {
            viewBinding.indicator.visibility = View.GONE
        } else {
            viewBinding.indicator.visibility = View.VISIBLE
            viewBinding.indicator.setViewPager(viewBinding.viewPager)
        }
    }

    /**
     * Every cached bitmap is recycled before super.onDestroy, and the map is then emptied so no
     * recycled bitmap stays reachable.
     */
    override fun onDestroy() {
        if (bitmapCache.size > 0) {
            for (iterator in bitmapCache.entries) {
                WelderexAppUiApi.recycleBitmap(iterator.value)
            }
        }
        bitmapCache.clear()
        super.onDestroy()
    }

    inner class ImagePagerAdapter(private val context: Context) : PagerAdapter() {
        var images: List<AppImageInfo>? = null

        /**
         * Mutable: instantiateItem raises it whenever a decoded bitmap is larger than the screen
         * by more than the current value. It is never lowered, so one large image raises the limit
         * for every page created after it.
         */
        private var MAXIMUM_SCALE = 3.0f
        private val MINIMUM_SCALE: Float = 1.0f
        private val DOUBLE_TAP_SCALES: Float = 0.5f

        override fun getCount(): Int {
            return images?.size ?: 0
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        /**
         * Removes the page view returned by instantiateItem, which is also the key object that
         * isViewFromObject compares against.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = View.inflate(context, R.layout.base_layout_item_show_image, null)
            val imageView = itemView.findViewById<WelderexZoomImageView> (R.id.iv_image)
            val zoomControls = itemView.findViewById(R.id.ll_zoom_controls) as LinearLayout
            val zoomIn = itemView.findViewById(R.id.iv_zoom_in) as ImageView
            val zoomOut = itemView.findViewById(R.id.iv_zoom_out) as ImageView
            // 设置资源
            val info = images?.get(position)
            if (null != info) {
                var bitmap: Bitmap? = null
                val path = info.path
                // The path is checked in order: https prefix, then content prefix, then an
                // existing local file. Any other path leaves the image empty.
                if (null != path && path.startsWith("https://")) {
                    WelderexAppUiApi.loadNetImage(imageView, path, R.drawable.base_image_show_default)
                } else if (null != path && path.startsWith("content://")) {
                    WelderexAppUiApi.loadFileImage(imageView, path, R.drawable.base_image_show_default)
                } else if (WelderexAppFileApi.isFileExist(path)) {
                    if (bitmapCache.containsKey(path)) {
                        bitmap = bitmapCache.get(path)
                    } else {
                        val decodedBitmap = BitmapFactory.decodeFile(path)
                        if (null != decodedBitmap) {
                            val tmpBitmap = decodedBitmap
                            // 计算bitmap、屏幕的比例
                            val bitmapScaleWidth = 1F * tmpBitmap.width / screenWidth
                            val bitmapScaleHeight = 1F * tmpBitmap.height / screenHeight
                            if (bitmapScaleWidth.coerceAtLeast(bitmapScaleHeight) > this@ImagePagerAdapter.MAXIMUM_SCALE) {
                                this@ImagePagerAdapter.MAXIMUM_SCALE = bitmapScaleWidth.coerceAtLeast(bitmapScaleHeight)
                                WelderexLogApi.nLog(getLogTag() + "->adapter MAXIMUM_SCALE=$MAXIMUM_SCALE")
                            }
                            // Only a successful decode is cached, so a file that failed to decode
                            // is tried again the next time its page is built.
                            bitmapCache.put(path!!, tmpBitmap)
                        }
                        bitmap = decodedBitmap
                    }
                    // The bitmap stays null for network and content images, and also when decoding
                    // fails. In those cases the zoom setup further down is skipped.
                    if (null == bitmap) {
                        imageView.setImageResource(R.drawable.base_image_show_default)
                    } else {
                        imageView.setImageBitmap(bitmap)
                    }
                } else {
                    imageView.setImageBitmap(null)
                }

                //手表/图片数量大于1，不允许缩放 额外再加：如果图片为空，就不能缩放
                if (count != 1 || WelderexAppUiApi.isWearDevice()) {
                    imageView.setZoomable(false)
                    zoomControls.setVisible(false)
                    imageView.setOnTouchListener(if (info.touchDisappear) View.OnTouchListener { _, event ->
                        //false 才进行onClick事件
                        if (null != event && event.action == MotionEvent.ACTION_UP) {
                            finish()
                            false
                        } else {
                            true
                        }
                    } else {
                        null
                    })
                } else {
                    // Zoom is set up only for a single decoded local bitmap.
                    if (null != bitmap) {
                        imageView.setZoomable(true)
                        imageView.setAllowParentInterceptOnEdge(false)

                        // With the default limit of 3.0, the levels passed are 1.0, 0.75, 1.5 and
                        // 6.0. They follow the limit whenever it has been raised by a large
                        // bitmap.
                        imageView.setScaleLevels(MINIMUM_SCALE, MAXIMUM_SCALE / 4, MAXIMUM_SCALE / 2, MAXIMUM_SCALE * 2)

                        imageView.setOnClickListener(null)

                        //控制放大、缩小按钮是否可用
                        zoomIn.setEnabled(imageView.getScale() <= this@ImagePagerAdapter.MAXIMUM_SCALE)
                        zoomOut.setEnabled(imageView.getScale() > this@ImagePagerAdapter.MINIMUM_SCALE)
                        // Zoom in multiplies the scale by √2 and zoom out multiplies it by √2/2.
                        // Two clicks therefore double or halve it, for example 1.0 to 1.41 to 2.0.
                        // After each click both buttons are re-enabled or disabled against the
                        // limits.
                        zoomIn.setOnClickListener {
                            if (imageView.getScale() <= this@ImagePagerAdapter.MAXIMUM_SCALE) {
                                imageView.setScale(imageView.getScale() * sqrt(2F))
                            }
                            zoomIn.setEnabled(imageView.getScale() <= this@ImagePagerAdapter.MAXIMUM_SCALE)
                            zoomOut.setEnabled(imageView.getScale() > this@ImagePagerAdapter.MINIMUM_SCALE)
                        }
                        zoomOut.setOnClickListener {
                            if (imageView.getScale() > this@ImagePagerAdapter.MINIMUM_SCALE) {
                                imageView.setScale(imageView.getScale() * sqrt(2F) / 2)
                            }
                            zoomIn.setEnabled(imageView.getScale() <= this@ImagePagerAdapter.MAXIMUM_SCALE)
                            zoomOut.setEnabled(imageView.getScale() > this@ImagePagerAdapter.MINIMUM_SCALE)
                        }

                        // The buttons appear only in landscape. A listener then keeps their
                        // enabled state in step with pinch gestures as well as clicks.
                        zoomControls.setVisible(this@AppImageShowActivity.isLandscape)
                        //监听图片放大比例
                        imageView.setOnScaleChangeListener { _, _, _ ->
                            zoomIn.setEnabled(imageView.getScale() <= this@ImagePagerAdapter.MAXIMUM_SCALE)
                            zoomOut.setEnabled(imageView.getScale() > this@ImagePagerAdapter.MINIMUM_SCALE)
                        }
                    }
                }
            }
            // The returned view acts as the page key for isViewFromObject and destroyItem.
            container.addView(itemView, 0)
            return itemView
        }
    }

    /**
     * Serializable so a list of these can travel in the intent extra. Equality and hashCode both
     * use path and touchDisappear.
     */
    class AppImageInfo : Serializable {
        var path: String? = null
        /**
         * When true, a page in multi-image or wear mode closes the activity when the finger lifts.
         */
        val touchDisappear: Boolean = false  // 触摸后消失

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AppImageInfo) return false
            if (this.path != other.path) return false
            if (this.touchDisappear != other.touchDisappear) return false
            return true
        }

        override fun hashCode(): Int {
            // A null path counts as 0. For example, a null path with touchDisappear false hashes
            // to 0, and with touchDisappear true to 1.
            val result = (path?.hashCode() ?: 0) * 31
            return result + if (touchDisappear) 1 else 0
        }

        override fun toString(): String {
            return "AppImageInfo(path=$path, touchDisappear=$touchDisappear)"
        }
    }

    companion object {

        const val DEFAULT_POSITION = 0

    }
}
