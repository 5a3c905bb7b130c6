package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.LearningShareInfo.ShareDetailInfo
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

class LearningShareInfoJsonAdapter(moshi: hb1) : hx0<LearningShareInfo>() {
    /**
     * Branch 0 in fromJson is toteacher and branch 1 is toparent, matching their order here.
     */
    private val options: nx0 = nx0.a("toteacher", "toparent")

    /**
     * Both fields share one adapter because both are ShareDetailInfo?.
     */
    private val nullableShareDetailInfoAdapter: hx0<ShareDetailInfo?> = moshi.b(ShareDetailInfo::class.java, emptySet(), "toteacher")

    override fun toString(): String = "GeneratedJsonAdapter(LearningShareInfo)"

    override fun fromJson(reader: ox0): LearningShareInfo {
        var toteacher: ShareDetailInfo? = null
        var toparent: ShareDetailInfo? = null
        var toteacher_set = false
        var toparent_set = false
        reader.t()
        while (reader.w()) {
            when (reader.G(options)) {
                0 -> {
                    toteacher = nullableShareDetailInfoAdapter.fromJson(reader)
                    toteacher_set = true
                }
                1 -> {
                    toparent = nullableShareDetailInfoAdapter.fromJson(reader)
                    toparent_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.I()
                    reader.J()
                }
            }
        }
        reader.v()
        // A key missing from the input leaves the LearningShareInfo() default in place, while a
        // present null replaces it.
        return LearningShareInfo().apply {
            if (toteacher_set) {
                this.toteacher = toteacher
            }
            if (toparent_set) {
                this.toparent = toparent
            }
        }
    }

    /**
     * A null object throws. Otherwise both keys are written every time, in this order.
     */
    override fun toJson(writer: vx0, value_: LearningShareInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.t()
        writer.x("toteacher")
        nullableShareDetailInfoAdapter.toJson(writer, value_.toteacher)
        writer.x("toparent")
        nullableShareDetailInfoAdapter.toJson(writer, value_.toparent)
        writer.w()
    }
}
