/*
 * Captures List<ReadPlanInfo> as a runtime Type for Gson parsing.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ReadPlanInfo
import com.google.gson.reflect.TypeToken

class ReadPlanInfoListToken : TypeToken<List<ReadPlanInfo>>()
