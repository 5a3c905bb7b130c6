/*
 * Converts JSON objects to and from TikuzhanRequestBean.ToeflCourse with Moshi, covering
 * thirty-one fixed properties of Int, Long and String type. Reading goes name by name. Each JSON
 * name is matched against the options table, and its value is decoded by one of three shared
 * nullable adapters. The value is then held in a local together with a flag saying the key was
 * seen. Only after the whole object is consumed is a ToeflCourse built with its no-argument
 * constructor and the seen properties copied onto it, so absent keys keep the object's own
 * defaults. Writing emits all thirty-one properties under the same names and in the same order as
 * the options table.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class TikuzhanRequestBean_ToeflCourseJsonAdapter(moshi: Moshi) : JsonAdapter<TikuzhanRequestBean.ToeflCourse>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order: "publicID" is 0, "beginTime" is 9, "description" is 13
     * and "token" is 30. Inserting or reordering a name shifts every later index and makes values
     * land in the wrong locals unless the branches are renumbered to match. Each string must equal
     * the JSON key exactly, including case.
     */
    private val options: Options = Options.of("publicID", "orderStatus", "orderPermit", "liveStatus", "publicTitle",
                "videoUrl", "teacherName", "teacherEName", "teacherCName", "beginTime", "startTime", "endTime",
                "signUpLevel", "description", "teacherPhotoUrlPromoting", "attendeeJoinUrl", "signUpCounts",
                "publicTypeName", "publicSubTypeName", "teacherPicUrl", "publicType", "publicSubType", "signUpProcess",
                "linkUrl", "bigHeadPhotoUrl", "publicIndexSort", "publicIndexSortName", "attendeeViewUrl",
                "todayCoursePicUrl", "feature", "token")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to null instead of failing. This one
     * instance serves all nine Int? properties, despite the "publicID" argument.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "publicID")

    /**
     * Shared by all twenty-one String? properties, including startTime, endTime and publicSubType,
     * which are strings here even though beginTime and publicType are numeric.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publicTitle")

    /**
     * Boxed Long, used only for beginTime, so a value beyond the Int range such as 5000000000
     * still decodes; a JSON null gives null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "beginTime")

    /**
     * The reader must be positioned at the start of an object: a JSON null or an array here fails
     * in beginObject, because nothing checks for them first. Each call returns a freshly
     * constructed ToeflCourse.
     */
    override fun fromJson(reader: JsonReader): TikuzhanRequestBean.ToeflCourse {
        var _reader = reader
        // Begin object.
        _reader.beginObject()
        // Decoded values are parked in locals rather than written straight to the result, so
        // nothing is built until the object has been read to its end. An exception part-way
        // through therefore leaves no half-filled ToeflCourse behind.
        var publicID: Int? = null
        var orderStatus: Int? = null
        var orderPermit: Int? = null
        var liveStatus: Int? = null
        var publicTitle: String? = null
        var videoUrl: String? = null
        var teacherName: String? = null
        var teacherEName: String? = null
        var teacherCName: String? = null
        var beginTime: Long? = null
        var startTime: String? = null
        var endTime: String? = null
        var signUpLevel: Int? = null
        var description_: String? = null
        var teacherPhotoUrlPromoting: String? = null
        var attendeeJoinUrl: String? = null
        var signUpCounts: Int? = null
        var publicTypeName: String? = null
        var publicSubTypeName: String? = null
        var teacherPicUrl: String? = null
        var publicType: Int? = null
        var publicSubType: String? = null
        var signUpProcess: Int? = null
        var linkUrl: String? = null
        var bigHeadPhotoUrl: String? = null
        var publicIndexSort: Int? = null
        var publicIndexSortName: String? = null
        var attendeeViewUrl: String? = null
        var todayCoursePicUrl: String? = null
        var feature: String? = null
        var token: String? = null

        // Each flag records that its key appeared, separately from its value, because a key given
        // as JSON null and a missing key both leave the local at null. With the flag,
        // {"videoUrl":null} overwrites the default with null, while an object without videoUrl
        // leaves the ToeflCourse default untouched.
        var publicIDSet = false
        var orderStatusSet = false
        var orderPermitSet = false
        var liveStatusSet = false
        var publicTitleSet = false
        var videoUrlSet = false
        var teacherNameSet = false
        var teacherENameSet = false
        var teacherCNameSet = false
        var beginTimeSet = false
        var startTimeSet = false
        var endTimeSet = false
        var signUpLevelSet = false
        var descriptionSet = false
        var teacherPhotoUrlPromotingSet = false
        var attendeeJoinUrlSet = false
        var signUpCountsSet = false
        var publicTypeNameSet = false
        var publicSubTypeNameSet = false
        var teacherPicUrlSet = false
        var publicTypeSet = false
        var publicSubTypeSet = false
        var signUpProcessSet = false
        var linkUrlSet = false
        var bigHeadPhotoUrlSet = false
        var publicIndexSortSet = false
        var publicIndexSortNameSet = false
        var attendeeViewUrlSet = false
        var todayCoursePicUrlSet = false
        var featureSet = false
        var tokenSet = false

        // Loop while the object has more names; each name is matched against options.
        while (_reader.hasNext()) {
            // selectName consumes a matched name and returns its index in options; for an unknown
            // name it returns -1 and leaves the name unread. Because the branches only assign, a
            // key that appears twice keeps its last value.
            when (_reader.selectName(options)) {
                0 -> {
                    // Reads the value that follows the matched name. A JSON object or array in
                    // this position makes the adapter throw, which ends the whole parse.
                    publicID = nullableIntAdapter.fromJson(_reader)
                    publicIDSet = true
                }
                1 -> {
                    orderStatus = nullableIntAdapter.fromJson(_reader)
                    orderStatusSet = true
                }
                2 -> {
                    orderPermit = nullableIntAdapter.fromJson(_reader)
                    orderPermitSet = true
                }
                3 -> {
                    liveStatus = nullableIntAdapter.fromJson(_reader)
                    liveStatusSet = true
                }
                4 -> {
                    publicTitle = nullableStringAdapter.fromJson(_reader)
                    publicTitleSet = true
                }
                5 -> {
                    videoUrl = nullableStringAdapter.fromJson(_reader)
                    videoUrlSet = true
                }
                6 -> {
                    teacherName = nullableStringAdapter.fromJson(_reader)
                    teacherNameSet = true
                }
                7 -> {
                    teacherEName = nullableStringAdapter.fromJson(_reader)
                    teacherENameSet = true
                }
                8 -> {
                    teacherCName = nullableStringAdapter.fromJson(_reader)
                    teacherCNameSet = true
                }
                9 -> {
                    // beginTime is the only Long property, so a number such as 5000000000 fits
                    // here but would overflow the Int adapter used by the neighbouring fields.
                    beginTime = nullableLongAdapter.fromJson(_reader)
                    beginTimeSet = true
                }
                10 -> {
                    startTime = nullableStringAdapter.fromJson(_reader)
                    startTimeSet = true
                }
                11 -> {
                    endTime = nullableStringAdapter.fromJson(_reader)
                    endTimeSet = true
                }
                12 -> {
                    signUpLevel = nullableIntAdapter.fromJson(_reader)
                    signUpLevelSet = true
                }
                13 -> {
                    // The local is description_ while the flag is descriptionSet, and the JSON key
                    // and property are both "description"; keep all of these in step when
                    // renaming.
                    description_ = nullableStringAdapter.fromJson(_reader)
                    descriptionSet = true
                }
                14 -> {
                    teacherPhotoUrlPromoting = nullableStringAdapter.fromJson(_reader)
                    teacherPhotoUrlPromotingSet = true
                }
                15 -> {
                    attendeeJoinUrl = nullableStringAdapter.fromJson(_reader)
                    attendeeJoinUrlSet = true
                }
                16 -> {
                    signUpCounts = nullableIntAdapter.fromJson(_reader)
                    signUpCountsSet = true
                }
                17 -> {
                    publicTypeName = nullableStringAdapter.fromJson(_reader)
                    publicTypeNameSet = true
                }
                18 -> {
                    publicSubTypeName = nullableStringAdapter.fromJson(_reader)
                    publicSubTypeNameSet = true
                }
                19 -> {
                    teacherPicUrl = nullableStringAdapter.fromJson(_reader)
                    teacherPicUrlSet = true
                }
                20 -> {
                    publicType = nullableIntAdapter.fromJson(_reader)
                    publicTypeSet = true
                }
                21 -> {
                    // publicSubType is read as a string, while publicType at index 20 is read as
                    // an Int, so the two go through different adapters.
                    publicSubType = nullableStringAdapter.fromJson(_reader)
                    publicSubTypeSet = true
                }
                22 -> {
                    signUpProcess = nullableIntAdapter.fromJson(_reader)
                    signUpProcessSet = true
                }
                23 -> {
                    linkUrl = nullableStringAdapter.fromJson(_reader)
                    linkUrlSet = true
                }
                24 -> {
                    bigHeadPhotoUrl = nullableStringAdapter.fromJson(_reader)
                    bigHeadPhotoUrlSet = true
                }
                25 -> {
                    publicIndexSort = nullableIntAdapter.fromJson(_reader)
                    publicIndexSortSet = true
                }
                26 -> {
                    publicIndexSortName = nullableStringAdapter.fromJson(_reader)
                    publicIndexSortNameSet = true
                }
                27 -> {
                    attendeeViewUrl = nullableStringAdapter.fromJson(_reader)
                    attendeeViewUrlSet = true
                }
                28 -> {
                    todayCoursePicUrl = nullableStringAdapter.fromJson(_reader)
                    todayCoursePicUrlSet = true
                }
                29 -> {
                    feature = nullableStringAdapter.fromJson(_reader)
                    featureSet = true
                }
                30 -> {
                    token = nullableStringAdapter.fromJson(_reader)
                    tokenSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipName has to come first because selectName did not consume the unmatched
                    // name. skipValue then discards the value whatever its shape, nested objects
                    // included, so extra keys in the input are tolerated.
                    _reader.skipValue()
                }
            }
        }
        // End object.
        _reader.endObject()
        // The object is created only after endObject, through its no-argument constructor.
        // Properties whose flags stayed false keep whatever that constructor assigns.
        val result = TikuzhanRequestBean.ToeflCourse()
        result.apply {
            // Each property is copied only when its flag is set. For example,
            // {"publicID":7,"liveStatus":null} sets publicID to 7 and liveStatus to null, and
            // touches no other property.
            if (publicIDSet) {
                this.publicID = publicID
            }
            if (orderStatusSet) {
                this.orderStatus = orderStatus
            }
            if (orderPermitSet) {
                this.orderPermit = orderPermit
            }
            if (liveStatusSet) {
                this.liveStatus = liveStatus
            }
            if (publicTitleSet) {
                this.publicTitle = publicTitle
            }
            if (videoUrlSet) {
                this.videoUrl = videoUrl
            }
            if (teacherNameSet) {
                this.teacherName = teacherName
            }
            if (teacherENameSet) {
                this.teacherEName = teacherEName
            }
            if (teacherCNameSet) {
                this.teacherCName = teacherCName
            }
            if (beginTimeSet) {
                this.beginTime = beginTime
            }
            if (startTimeSet) {
                this.startTime = startTime
            }
            if (endTimeSet) {
                this.endTime = endTime
            }
            if (signUpLevelSet) {
                this.signUpLevel = signUpLevel
            }
            if (descriptionSet) {
                // Copies description_ into the description property; this is the one place where a
                // local's name differs from its property's name.
                this.description = description_
            }
            if (teacherPhotoUrlPromotingSet) {
                this.teacherPhotoUrlPromoting = teacherPhotoUrlPromoting
            }
            if (attendeeJoinUrlSet) {
                this.attendeeJoinUrl = attendeeJoinUrl
            }
            if (signUpCountsSet) {
                this.signUpCounts = signUpCounts
            }
            if (publicTypeNameSet) {
                this.publicTypeName = publicTypeName
            }
            if (publicSubTypeNameSet) {
                this.publicSubTypeName = publicSubTypeName
            }
            if (teacherPicUrlSet) {
                this.teacherPicUrl = teacherPicUrl
            }
            if (publicTypeSet) {
                this.publicType = publicType
            }
            if (publicSubTypeSet) {
                this.publicSubType = publicSubType
            }
            if (signUpProcessSet) {
                this.signUpProcess = signUpProcess
            }
            if (linkUrlSet) {
                this.linkUrl = linkUrl
            }
            if (bigHeadPhotoUrlSet) {
                this.bigHeadPhotoUrl = bigHeadPhotoUrl
            }
            if (publicIndexSortSet) {
                this.publicIndexSort = publicIndexSort
            }
            if (publicIndexSortNameSet) {
                this.publicIndexSortName = publicIndexSortName
            }
            if (attendeeViewUrlSet) {
                this.attendeeViewUrl = attendeeViewUrl
            }
            if (todayCoursePicUrlSet) {
                this.todayCoursePicUrl = todayCoursePicUrl
            }
            if (featureSet) {
                this.feature = feature
            }
            if (tokenSet) {
                this.token = token
            }
        }
        return result
    }

    /**
     * Null input throws immediately instead of writing a JSON null; callers that may pass null
     * must use the nullSafe() wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: TikuzhanRequestBean.ToeflCourse?) {
        var _value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Begin object; each x(...) writes a property name.
        writer.beginObject()
        // Names and values are written in the options order, and each property is written even
        // when null. Whether a null entry reaches the output depends on the JsonWriter's
        // serializeNulls setting, since Moshi drops a name followed by a null value when that
        // setting is off.
        writer.name("publicID")
        nullableIntAdapter.toJson(writer, _value.publicID)
        writer.name("orderStatus")
        nullableIntAdapter.toJson(writer, _value.orderStatus)
        writer.name("orderPermit")
        nullableIntAdapter.toJson(writer, _value.orderPermit)
        writer.name("liveStatus")
        nullableIntAdapter.toJson(writer, _value.liveStatus)
        writer.name("publicTitle")
        nullableStringAdapter.toJson(writer, _value.publicTitle)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, _value.videoUrl)
        writer.name("teacherName")
        nullableStringAdapter.toJson(writer, _value.teacherName)
        writer.name("teacherEName")
        nullableStringAdapter.toJson(writer, _value.teacherEName)
        writer.name("teacherCName")
        nullableStringAdapter.toJson(writer, _value.teacherCName)
        writer.name("beginTime")
        nullableLongAdapter.toJson(writer, _value.beginTime)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, _value.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, _value.endTime)
        writer.name("signUpLevel")
        nullableIntAdapter.toJson(writer, _value.signUpLevel)
        // Written under "description", the same key fromJson matches at index 13, so the value
        // survives a round trip.
        writer.name("description")
        nullableStringAdapter.toJson(writer, _value.description)
        writer.name("teacherPhotoUrlPromoting")
        nullableStringAdapter.toJson(writer, _value.teacherPhotoUrlPromoting)
        writer.name("attendeeJoinUrl")
        nullableStringAdapter.toJson(writer, _value.attendeeJoinUrl)
        writer.name("signUpCounts")
        nullableIntAdapter.toJson(writer, _value.signUpCounts)
        writer.name("publicTypeName")
        nullableStringAdapter.toJson(writer, _value.publicTypeName)
        writer.name("publicSubTypeName")
        nullableStringAdapter.toJson(writer, _value.publicSubTypeName)
        writer.name("teacherPicUrl")
        nullableStringAdapter.toJson(writer, _value.teacherPicUrl)
        writer.name("publicType")
        nullableIntAdapter.toJson(writer, _value.publicType)
        writer.name("publicSubType")
        nullableStringAdapter.toJson(writer, _value.publicSubType)
        writer.name("signUpProcess")
        nullableIntAdapter.toJson(writer, _value.signUpProcess)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, _value.linkUrl)
        writer.name("bigHeadPhotoUrl")
        nullableStringAdapter.toJson(writer, _value.bigHeadPhotoUrl)
        writer.name("publicIndexSort")
        nullableIntAdapter.toJson(writer, _value.publicIndexSort)
        writer.name("publicIndexSortName")
        nullableStringAdapter.toJson(writer, _value.publicIndexSortName)
        writer.name("attendeeViewUrl")
        nullableStringAdapter.toJson(writer, _value.attendeeViewUrl)
        writer.name("todayCoursePicUrl")
        nullableStringAdapter.toJson(writer, _value.todayCoursePicUrl)
        writer.name("feature")
        nullableStringAdapter.toJson(writer, _value.feature)
        // token is the last key written, matching its last place (index 30) in options.
        writer.name("token")
        nullableStringAdapter.toJson(writer, _value.token)
        // End object.
        writer.endObject()
    }

    /**
     * The StringBuilder capacity of 53 equals the length of the appended text, so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(TikuzhanRequestBean.ToeflCourse)") }
}
