/*
 * Stores typed preferences as strings in KeyValueStore, addressed by keyId and key. The delegate
 * reads the string and converts it by the default value's runtime type, using the default when
 * nothing is stored. The companion offers one-off reads through that delegate, writes any value as
 * its toString, and writes a whole map in one database transaction.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import kotlin.reflect.KProperty
import org.sqlite.database.sqlite.SQLiteDatabase
import welderex.hub.DatabaseHolder.DbHelper

class PreferenceValue<T>(
    val keyId: Int,
    val key: String,
    val defaultValue: T
) {
    // Parses the stored string into the type of the default value
    operator fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        val stringValue = KeyValueStore[keyId, key]
        // An empty string counts as absent. Text that fails to parse, such as "abc" for a Long
        // default, yields null, not the default.
        val value = if(stringValue!=null&&stringValue.isNotEmpty()){
            // The branch follows defaultValue, so a null default falls to else and throws once any
            // value is stored.
            when(defaultValue){
                is Long->stringValue.toLongOrNull()
                is String->stringValue
                is Int->stringValue.toIntOrNull()
                is Boolean->stringValue.toBoolean()
                is Float->stringValue.toFloatOrNull()
                else->{
                    throw IllegalArgumentException("DBPreferenceApi can't support this type $key!")
                }
            }
        }else defaultValue
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    companion object{
        fun getValue(
            keyId:Int,
            defaultValue:Any?,
            key:String
        ):Any?{
            val value by PreferenceValue(keyId, key, defaultValue)
            return value
        }

        fun setValue(
            keyId:Int,
            value:Any?,
            key:String
        ){
            // A null value is saved as an empty string, which reads back as the default.
            val valueString=value?.toString()?:""
            KeyValueStore.put(keyId,key,valueString)
        }

        /** [setValue] under the other names its callers use. */
        fun save(keyId: Int, value: Any?, key: String) = setValue(keyId, value, key)

        fun putPreference(keyId: Int, value: Any?, key: String) = setValue(keyId, value, key)

        val accessors: Companion get() = this

        fun put(keyId:Int,map:LinkedHashMap<*, *>){
            synchronized(KeyValueStore){
                if(map.isEmpty()){
                    return
                }
                var db:SQLiteDatabase?=null
                try {
                    db=DbHelper.openDatabase(true)
                    db?.beginTransaction()
                    // Replace overwrites any row with the same key, and keyId fills the type
                    // column.
                    map.entries.forEach {
                        db?.execSQL(
                            "replace into table_framework_kv_0000(key,value,type) values (?,?,?);",
                            arrayOf(it.key,it.value,keyId)
                        )
                    }
                    db?.setTransactionSuccessful()
                }catch (e:Exception){
                    WelderexLogApi.exception(KeyValueStore.logTag,e)
                }finally {
                    DbHelper.closeTransaction(db)
                }
            }
        }
    }
}
