package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.LearningShareInfo.ShareDetailInfo
import welderex.hub.hb1
import welderex.hub.hx0
import welderex.hub.nx0
import welderex.hub.ox0
import welderex.hub.vx0

class LearningShareInfo_ShareDetailInfoJsonAdapter(moshi: hb1) : hx0<ShareDetailInfo>() {
    /**
     * In fromJson, branches 0 to 3 stand for title, desc, url and img by their place in this list,
     * so the two must stay in step.
     */
    private val options: nx0 = nx0.a("title", "desc", "url", "img")

    /**
     * All four fields are nullable Strings, so one adapter covers them.
     */
    private val nullableStringAdapter: hx0<String?> = moshi.b(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(LearningShareInfo.ShareDetailInfo)"

    override fun fromJson(reader: ox0): ShareDetailInfo {
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var img: String? = null
        // These flags mark keys seen in the input, so a key given as null is kept apart from a key
        // left out.
        var title_set = false
        var desc_set = false
        var url_set = false
        var img_set = false
        reader.t()
        while (reader.w()) {
            when (reader.G(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    title_set = true
                }
                1 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    desc_set = true
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    url_set = true
                }
                3 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    img_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.I()
                    reader.J()
                }
            }
        }
        reader.v()
        // Only fields whose key appeared are assigned. The others keep what ShareDetailInfo()
        // starts with, and an explicit null still overwrites.
        return ShareDetailInfo().apply {
            if (title_set) {
                this.title = title
            }
            if (desc_set) {
                this.desc = desc
            }
            if (url_set) {
                this.url = url
            }
            if (img_set) {
                this.img = img
            }
        }
    }

    /**
     * A null object throws. Otherwise all four keys are written on each call in this fixed order,
     * whatever their values.
     */
    override fun toJson(writer: vx0, value_: ShareDetailInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.t()
        writer.x("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.x("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.x("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.x("img")
        nullableStringAdapter.toJson(writer, value_.img)
        writer.w()
    }
}
