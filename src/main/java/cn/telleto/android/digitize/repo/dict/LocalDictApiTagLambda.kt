/*
 * Supplies DictRepository's simple class name as a string when invoked.
 */
package cn.telleto.android.digitize.repo.dict

private object LocalDictApiTagLambda: () -> String {

    override fun invoke(): String {
        return DictRepository::class.java.simpleName
    }

}
