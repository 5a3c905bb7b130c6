/*
 * Supplies the full generic type List<OffLinePackageInfo?>? to Gson for parsing package lists.
 */
package cn.telleto.android.digitize.repo.init

import cn.telleto.android.digitize.pojo.OffLinePackageInfo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the type arguments that erasure would otherwise drop.
 */
class OffLinePackageListToken : TypeToken<List<OffLinePackageInfo?>?>()
