/*
 * Reads, through reflection, the first type argument that an object's class passes to its generic
 * superclass.
 */
package welderex.hub

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** 泛型实参工具。 */
object GenericTypeHelper {
    /**
     * 获取对象所属类的直接父类声明的第一个泛型实参。
     */
    fun getTypeArgument(obj: Any): Type {
        val superType = obj.javaClass.genericSuperclass
        // Throws ClassCastException when the direct superclass is not parameterized, for example
        // when the class extends Object directly.
        return (superType as ParameterizedType).actualTypeArguments[0]
    }
}
