/*
 * Both methods forward unchanged to Moshi's Types.newParameterizedType, so List with String gives
 * the type List<String>.
 */
package welderex.hub

import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Generic types for the Moshi adapters (e.g. List<String>). */
object JsonTypes {
    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): Type =
        Types.newParameterizedType(rawType, *typeArguments)

    @JvmStatic
    fun parameterized(rawType: Type, vararg typeArguments: Type): Type =
        Types.newParameterizedType(rawType, *typeArguments)
}
