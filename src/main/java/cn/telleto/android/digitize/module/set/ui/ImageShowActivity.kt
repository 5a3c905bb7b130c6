/*
 * Shows a full-screen horizontal strip of InsideImage pictures passed in the intent. It starts at
 * a given position and snaps one picture at a time when there are several. initData reads the
 * extras and passes them to ImageShowAdapter.setupData, whose mode decides how each picture is
 * loaded. Tapping a picture closes the screen, and with extra_support_touch_finish set, dragging
 * it down and releasing in the upper half of the window also closes it.
 */
package cn.telleto.android.digitize.module.set.ui

import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.viewpagerindicator.CirclePageIndicator
import welderex.hub.DictResourceCache
import welderex.hub.ImageBindingAdapter
import welderex.hub.setThrottledClickListener

class ImageShowActivity : BaseActivity() {

  private var adapter: ImageShowAdapter? = null

  override fun initData() {
    adapter = ImageShowAdapter()
    findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
        LinearLayoutManager(currentActivity, LinearLayoutManager.HORIZONTAL, false)
    findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
    val extraType = intent.getIntExtra("extra_type", 0)

    // An absent or unknown IMAGE_SCALETYPE falls back to CENTER_INSIDE. Modes 1 and 2 later
    // replace this with FIT_CENTER.
    val scaleType = when (intent.getIntExtra("IMAGE_SCALETYPE", -1)) {
      0 -> ImageView.ScaleType.CENTER_INSIDE
      1 -> ImageView.ScaleType.FIT_XY
      2 -> ImageView.ScaleType.FIT_CENTER
      else -> ImageView.ScaleType.CENTER_INSIDE
    }

    val position = intent.getIntExtra("extra_postion", 0)
    @Suppress("UNCHECKED_CAST")
    val list = intent.getSerializableExtra("extra_images") as List<InsideImage>
    // Snapping is attached only when there is more than one image.
    if (list.size > 1) {
      LinearSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.recycle_view))
    }
    adapter?.setupData(list, extraType, scaleType, intent.getBooleanExtra("extra_support_touch_finish", false))
    findViewById<RecyclerView>(R.id.recycle_view).scrollToPosition(position)
    findViewById<CirclePageIndicator>(R.id.indicator).visibility = View.GONE

  }

  override fun getLayoutId(): Int {
    return R.layout.activity_show_images
  }

  override fun initView() {

    val attrs = window.attributes
    // Hides the status bar. FLAG_LAYOUT_NO_LIMITS below lets the window extend past the screen
    // edges.
    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
    window.attributes = attrs
    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
  }

  private inner class ImageShowAdapter : BaseQuickAdapter<InsideImage, BaseViewHolder>(R.layout.item_show_image, null) {


    private var mode = 0
    private var scaleType: ImageView.ScaleType? = null
    private var supportTouchFinish = false

    /**
     * setNewData runs before the fields are stored, but rows bind on a later layout pass, so
     * convert already sees the new mode, scaleType and supportTouchFinish.
     */
    fun setupData(data: List<InsideImage>?, type: Int, scaleType: ImageView.ScaleType, supportTouchFinish: Boolean) {
      setNewData(data)
      this.mode = type
      this.scaleType = scaleType
      this.supportTouchFinish = supportTouchFinish
    }

    override fun convert(helper: BaseViewHolder, item: InsideImage) {
      helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).scaleType = scaleType
      // The zoom steps the image view cycles through, from 0.7x to 2x.
      helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).setScaleLevels(0.7f, 1f, 1.5f, 2f)

      // The mode comes from "extra_type". 0 sets no image, 1 decodes item.res, 2 reads bytes from
      // the dictionary cache keyed by item.url, and 3 loads item.url through ImageBindingAdapter.
      when (mode) {
        0 -> {
        }
        1 -> {
          val bmp = BitmapFactory.decodeResource(this@ImageShowActivity.resources, item.res)
          helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).setImageBitmap(bmp)
          helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).scaleType = ImageView.ScaleType.FIT_CENTER
        }
        2 -> {
          // If the dictionary or the key is absent, data is null, so bmp is null and
          // setImageBitmap(null) leaves the row empty.
          val data = DictResourceCache.findDict("8207", ".ui_resources", false)?.searchByKeyBytes(item.url)
          val bmp = if (data != null) BitmapFactory.decodeByteArray(data, 0, data.size) else null
          helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).setImageBitmap(bmp)
          helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).scaleType = ImageView.ScaleType.FIT_CENTER
        }
        3 -> {
          ImageBindingAdapter.loadImage(helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic),
              item.url,
              R.drawable.cover_module_default)
        }
      }
      // Any tap that gets through the 300 ms throttle closes the viewer.
      helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic).setThrottledClickListener(300L) {
        finish()
      }
      if (supportTouchFinish) {
        helper.itemView.findViewById<WelderexZoomImageView>(R.id.iv_pic)
            .setOnTouchListener(object : View.OnTouchListener {

              // Set once a drag starts and stays set until the next ACTION_DOWN. It decides
              // whether ACTION_UP may close the screen.
              var isDoubleClick = false

              override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                  MotionEvent.ACTION_DOWN -> {
                    isDoubleClick = false
                  }
                  MotionEvent.ACTION_MOVE -> {
                    // height is the window's offset minus the finger's y inside the view. With the
                    // window at y 0 and the finger at 300 in a 1000 px window, height /
                    // measuredHeight is -0.3, which is below 0.5, so the drag starts and the
                    // window follows the finger.
                    val measuredHeight = currentActivity!!.window.decorView.measuredHeight
                    val height = currentActivity!!.window.decorView.y - event.y
                    if (height / measuredHeight < 0.5f) {
                      isDoubleClick = true
                    }
                    if (isDoubleClick) {
                      currentActivity!!.window.decorView.y = event.y
                    }
                  }
                  MotionEvent.ACTION_UP -> {
                    val measuredHeight = currentActivity!!.window.decorView.measuredHeight
                    // With the window dragged to y 300 of 1000, yValue is 0.3 and the screen
                    // closes. Otherwise the window snaps back to the top at full opacity, and the
                    // event is consumed only if a drag was running.
                    val yValue = currentActivity!!.window.decorView.y / measuredHeight
                    if (isDoubleClick && yValue < 0.5f) {
                      currentActivity!!.finish()
                      return true
                    } else {
                      currentActivity!!.window.decorView.y = 0f
                      currentActivity!!.window.decorView.alpha = 1f
                      return isDoubleClick
                    }
                  }
                }

                // DOWN and other actions return false, so the zoom view and the click listener
                // still receive them.
                return false
              }
            })
      }
    }

  }
}
