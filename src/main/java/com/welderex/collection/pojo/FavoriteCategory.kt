package com.welderex.collection.pojo

/**
 * Both secondary constructors fix type at 0, so only this primary constructor can choose another
 * type.
 */
class FavoriteCategory(var type : Int) : java.io.Serializable {


    var fid                  = 0
    var name                 : String?= null
    var num                  = 0
    var modify_time          = 0L
    var state                = 0
    var stat                 = 0
    var weight               = 0.0
    var isSelect             = false
    var uid                  : String?= null
    var default              = false
    /** Whether this is the type's default collection (the same flag as [default]). */
    var isDefault: Boolean
        get() = default
        @JvmName("setIsDefault")
        set(value) { default = value }
    /** A folder made on this device that the server has not numbered yet (its fid is still negative, see DBCollectionApi.addCollectionFid). */
    val isNewCollect: Boolean
        get() = fid < 0
    var version              : String?= null
    var dtype                : String?= null
    var tableName            : String?= null

    constructor(name : String?,num:Int):this(0){
        this.name = name
        this.num = num
    }
    constructor() : this(0)

    /**
     * Lists only fid, name, modify_time, state, stat and weight; type, num and uid are left out.
     */
    override fun toString() : String {
        return "FavoriteCategory(fid=$fid, name=$name, modify_time=$modify_time, state=$state, stat=$stat, weight=$weight)"
    }

}
