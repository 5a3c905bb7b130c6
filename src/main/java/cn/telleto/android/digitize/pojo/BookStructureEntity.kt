/*
 * Holds a category record with an id, type, string list and modification time, plus two optional
 * sub-entries that each carry a name and a string list.
 */
package cn.telleto.android.digitize.pojo

class BookStructureEntity(var cateId: String?,
                          var category: String,
                          var type: Int,
                          var list: ArrayList<String>?,
                          var modifyTime: Long?) {

    var primary: SchoolBookSubEntity? = null
        private set

    var middle: SchoolBookSubEntity? = null
        private set

    /**
     * Because this class is inner, each instance holds a reference to an enclosing
     * BookStructureEntity and can only be created through one.
     */
    inner class SchoolBookSubEntity {
        var name: String? = null
        var list: ArrayList<String>? = null
    }
}
