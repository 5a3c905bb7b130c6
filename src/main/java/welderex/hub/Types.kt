// The app's Types: Moshi's Types under the name the app's JSON code calls: the real library builds the types.
package welderex.hub

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object Types {
    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        com.squareup.moshi.Types.newParameterizedType(rawType, *typeArguments)
}
