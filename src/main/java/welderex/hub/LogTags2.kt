/*
 * Supplies this class's simple name as a lazily computed tag through two equivalent companion
 * functions.
 */
package welderex.hub

class LogTags2(){
    companion object{
        private val tag: Lazy<String> = lazy {
            LogTags2::class.java.simpleName
        }

        fun getTag() : String{
            return tag.value
        }

        fun tag(): String = tag.value
    }
}
