/*
 * Holds data-binding adapters and small helpers that layouts and other code call. The list binders
 * push a list into whichever of three adapter kinds the RecyclerView holds, then force a full
 * refresh and replay the layout animation. The decoration binders swap a list's decoration on each
 * bind. applyPerspective builds a toX by toY d30 by sampling matrix at points mapped through
 * sourceToDestination, and throws TokenException when points land outside it. As an
 * InstanceFactory, the object's create builds a ContextBoundService from the scope's Context.
 */
package welderex.hub

import android.content.Context
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.log.api.WelderexLogApi
import kotlin.jvm.JvmStatic
import org.json.JSONArray

@Suppress("UNUSED_EXPRESSION")
object JsonArrayUtil : InstanceFactory {

    /** [items] as an ArrayList, the Serializable list the image viewer reads from "extra_images". */
    fun <T> arrayOf(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /**
     * A null array counts as empty, so callers need no separate null check.
     */
    @JvmStatic
    fun isJsonArrayEmpty(array: JSONArray?): Boolean {
        if (array == null) {
            return true
        }
        return array.length() == 0
    }

    /**
     * A non-null adapter is installed before the null-list check, so a binding that supplies only
     * an adapter still attaches it; with a null list nothing else happens. Otherwise the list goes
     * to the installed adapter by kind, and every adapter, matched or not, then gets
     * notifyDataSetChanged and a layout animation.
     */
    @BindingAdapter(value = ["listdata","listadapter"])
    @JvmStatic
    fun setListData(recyclerView: RecyclerView, list: List<Any>?, adapter: RecyclerView.Adapter<*>?){
        if(adapter!=null){
            recyclerView.setAdapter(adapter)
        }

        if(list ==null){
            return
        }

        // BindingListAdapter2 takes the list by reference in items; it is notified here and again
        // at the end, so it gets two full refreshes.
        if(recyclerView.getAdapter() is BindingListAdapter2<*>){
            val vmm =  recyclerView.getAdapter()
            val vm = vmm as? BindingListAdapter2<Any>
            vm?.also {
                it.items = list

                vm.notifyDataSetChanged()
            }
        }
        else if(recyclerView.getAdapter() is BaseListAdapter){
            // BaseListAdapter receives a copy made by toList, so later changes to the caller's
            // list do not change what was submitted.
            val vmm =  recyclerView.getAdapter()
            val vm = vmm as? BaseListAdapter?
            vm?.submitList(list!!.toList())
        }else if(recyclerView.getAdapter() is BaseQuickAdapter<*, *>){
            // setNewData replaces the data, and expandAll is called right after it on the same
            // adapter.
            val vmm =  recyclerView.getAdapter()
            val vm = vmm as? BaseQuickAdapter<Any, *>
            vm?.setNewData(list)

            val vmm2 =  recyclerView.getAdapter()
            val vm2 = vmm2 as? BaseQuickAdapter<Any, *>
            vm2?.expandAll()
        }

        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Same dispatch as setListData, but it never installs an adapter, does nothing at all for a
     * null list, and hands BaseListAdapter the caller's list itself rather than a copy.
     */
    @BindingAdapter(value = ["refreshList"])
    @JvmStatic
    fun refreshRecyclerList(recyclerView: RecyclerView, list: List<Any>?){
        list?.also {
            if(recyclerView.adapter is BindingListAdapter2<*>){
                val vmm =  recyclerView.adapter
                val vm = vmm as? BindingListAdapter2<Any?>
                vm?.also {
                    it.items = list
                    vm.notifyDataSetChanged()
                }
            }
            else if(recyclerView.adapter is BaseListAdapter){
                val vmm =  recyclerView.adapter
                val vm = vmm as? BaseListAdapter?
                vm?.submitList(list)
            }else if(recyclerView.adapter is BaseQuickAdapter<*, *>){
                val vmm =  recyclerView.adapter
                val vm = vmm as? BaseQuickAdapter<Any?, *>
                vm?.setNewData(list)


                val vmm2 =  recyclerView.adapter
                val vm2 = vmm2 as? BaseQuickAdapter<Any?, *>
                vm2?.expandAll()
            }

            recyclerView.adapter?.notifyDataSetChanged()
            recyclerView.scheduleLayoutAnimation()
        }

    }


    /**
     * Each output row y is sampled from toX points at pixel centres: column c starts at (c + 0.5,
     * y + 0.5) and is mapped through sourceToDestination; when matrix.b tests true at the mapped
     * point, output.g is called with (c, y). A non-positive toX or toY, an endpoint more than one
     * pixel outside, or an inner point outside matrix raises TokenException.INSTANCE.
     */
    @JvmStatic
    @Throws(TokenException::class)
    fun applyPerspective(
        matrix: d30,
        toX: Int,
        toY: Int,
        sourceToDestination: nh3
    ): d30 {
        if (toX <= 0 || toY <= 0) {
            throw TokenException.INSTANCE
        }
        val output = d30(toX, toY)
        // Holds toX interleaved x,y float pairs, so toX = 3 gives six slots.
        val polygonSizeBytes = toX * 2
        val vertices = FloatArray(polygonSizeBytes)
        for (y in 0 until toY) {
            val max: Int = polygonSizeBytes
            val yValue = y + 0.5f
            run {
                var x = 0
                while (x < max) {
                    // x is the pair index times two, so the integer x / 2 is the column: slots 0,
                    // 2 and 4 get 0.5, 1.5 and 2.5.
                    vertices[x] = x / 2 + 0.5f
                    vertices[x + 1] = yValue
                    x += 2
                }
            }
            // Map every point through the perspective transform
            run {
                var x = 0
                while (x < max) {
                    val px = vertices[x]
                    val py = vertices[x + 1]
                    // With c = f = 0 and i = 1 the denominator is 1 and the mapping reduces to the
                    // affine x' = a*px + d*py + g, y' = b*px + e*py + h.
                    val denominator =
                        sourceToDestination.c * px + sourceToDestination.f * py + sourceToDestination.i
                    vertices[x] =
                        (sourceToDestination.a * px + sourceToDestination.d * py + sourceToDestination.g) / denominator
                    vertices[x + 1] =
                        (sourceToDestination.b * px + sourceToDestination.e * py + sourceToDestination.h) / denominator
                    x += 2
                }
            }
            // Quick check to see if points transformed to something inside the image;
            // sufficient to check the endpoints
            val width = matrix.b
            val height = matrix.c
            // The forward scan starts at the left endpoint and goes on only while the point just
            // checked needed clamping on either axis, so it stops at the first point already
            // inside.
            var nudged = true
            var offset = 0
            while (offset < max && nudged) {
                // toInt truncates toward zero, so -0.7 becomes 0 and passes unchanged, while -1.3
                // becomes -1 and is clamped to 0; with width 100, 100.4 becomes 100 and is clamped
                // to 99, but 101.0 throws.
                val px = vertices[offset].toInt()
                val py = vertices[offset + 1].toInt()
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw TokenException.INSTANCE
                }
                if (px == -1) {
                    vertices[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    vertices[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    vertices[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    vertices[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset += 2
            }
            nudged = true
            // The same check runs backward from the right endpoint, whose pair starts at max - 2.
            offset = max - 2
            while (offset >= 0 && nudged) {
                val px = vertices[offset].toInt()
                val py = vertices[offset + 1].toInt()
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw TokenException.INSTANCE
                }
                if (px == -1) {
                    vertices[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    vertices[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    vertices[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    vertices[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset -= 2
            }
            try {
                var x = 0
                while (x < max) {
                    if (matrix.b(vertices[x].toInt(), vertices[x + 1].toInt())) {
                        // Black(-ish) pixel
                        output.g(x / 2, y)
                    }
                    x += 2
                }
            } catch (aioobe: ArrayIndexOutOfBoundsException) {
                // A twisted transform can map inner points out of bounds even when the endpoints are inside
                throw TokenException.INSTANCE
            }
        }
        // vertices is reused across rows, which is sound because every slot is rewritten at the
        // start of each row.
        return output
    }

    /**
     * Assigns only when both view and adapter are non-null; a null adapter leaves the current one
     * in place.
     */
    @BindingAdapter(value = ["adapter"])
    @JvmStatic
    fun setRecyclerAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if (view != null && adapter != null) {
            view.adapter = adapter
        }
    }


    /**
     * A zero count leaves the TextView's text untouched rather than clearing it; otherwise
     * String.format applies, so format "%d new" with count 3 shows "3 new".
     */
    @BindingAdapter(value = ["format", "count"])
    @JvmStatic
    fun setFormattedCount(textView: TextView, format: String, count: Int){
        if(count == 0){
            return
        }

        textView.text = format.format(count)
    }

    /**
     * For a non-null view, ViewPagerUtils.clearDecorations runs on every bind before a new
     * ListDividerDecoration built from the view's context is added; a null view is ignored.
     */
    @BindingAdapter(value = ["decoration"])
    @JvmStatic
    fun addDecoration(recyclerView: RecyclerView?){
        recyclerView?.also {
            ViewPagerUtils.clearDecorations(it)
        }

        recyclerView?.also {
            recyclerView.addItemDecoration(ListDividerDecoration(recyclerView.context))
        }
    }

    /**
     * Same sequence as addDecoration, with SpaceDecoration(16) in place of the divider.
     */
    @BindingAdapter(value = ["spacedecoration"])
    @JvmStatic
    fun addSpaceDecoration(rv: RecyclerView?){
        rv?.also {
            ViewPagerUtils.clearDecorations(it)
        }

        rv?.also {
            val divide = SpaceDecoration(16)
            rv.addItemDecoration(divide)
        }
    }


    /**
     * Reads every index through optString, giving one entry per element; if anything throws, the
     * error is logged through WelderexLogApi and the entries gathered so far are returned.
     */
    @JvmStatic
    fun JSONArray.toStringList(): ArrayList<String> {
        val result = ArrayList<String>()

        kotlin.runCatching {
            for (i in 0 until this.length()) {
                this.optString(i)?.also {
                    result.add(it)
                }
            }
        }.onFailure {
            WelderexLogApi.exception("JSONArray.toStringList()", it)
        }

        return result
    }

    /**
     * Builds a new ContextBoundService on each call, from the Context that the scope supplies.
     */
    override fun create(scope: FactoryScope): Any {
        return ContextBoundService(scope.get(Context::class.java))
    }
}
