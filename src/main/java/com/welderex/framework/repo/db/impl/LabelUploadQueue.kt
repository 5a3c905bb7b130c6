package com.welderex.framework.repo.db.impl

import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import org.json.JSONObject
import welderex.hub.LabelDb

/**
 * The upload queue of the statistics labels kept in table_framework_aus_0000 (ts, label): uploads
 * the oldest ones and deletes those the server took.
 */
object LabelUploadQueue {

    /** The store the label thread uploads from; inserts lock on it too. */
    val labelDb: LabelUploadQueue
        get() = this

    /**
     * Hands the 500 oldest labels, as {"ts":..,"label":..} objects, to [task]; when it answers
     * true they are deleted. Nothing is sent when no label is stored.
     */
    fun uploadLabels(task: (JSONArray) -> Boolean) {
        val sidList = ArrayList<Long>()
        val labels = JSONArray()
        synchronized(this) {
            try {
                LabelDb.getDatabase(false)?.rawQuery(
                    "select sid,ts,label from table_framework_aus_0000 order by sid ASC limit 500;",
                    arrayOf()
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val ts = cursor.getLong(1)
                        sidList.add(cursor.getLong(0))
                        labels.put(JSONObject().put("ts", ts).put("label", cursor.getString(2)))
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(LabelDb.tag, e)
            }
        }
        if (labels.length() == 0) {
            WelderexLogApi.nLog("${LabelDb.tag}->uploadLabels() limit=500 no labels")
            return
        }
        val uploaded = task(labels)
        if (uploaded) {
            synchronized(this) {
                try {
                    LabelDb.getDatabase(true)?.execSQL(
                        "delete from table_framework_aus_0000 where sid in " + LabelDb.toInClause(sidList) + ";"
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(LabelDb.tag, e)
                }
            }
        }
        WelderexLogApi.nLog("${LabelDb.tag}->uploadLabels() limit=500 uploadRet=$uploaded")
    }
}
