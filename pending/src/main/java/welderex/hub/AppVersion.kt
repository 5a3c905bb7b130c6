package welderex.hub

@SinceKotlin("1.1")
class AppVersion(val minor: Int, val patch: Int) : Comparable<AppVersion> {
    val major = 1
    /**
     * major is fixed at 1 and each part takes 8 bits, so 1.7.20 gives 65536 + 1792 + 20 = 67348.
     */
    val code: Int =
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }.let { (major shl 16) + (minor shl 8) + patch }

    /**
     * Codes stay below 2^24, so this subtraction cannot overflow.
     */
    override fun compareTo(other: AppVersion) = code - other.code

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AppVersion -> false
        else -> code == other.code
    }

    override fun hashCode() = code
    override fun toString() = "$major.$minor.$patch"

    companion object {
        @JvmField
        val DEFAULT = AppVersion(7, 20)
    }
}
