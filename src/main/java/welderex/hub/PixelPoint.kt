/*
 * Holds integer pixel coordinates, built directly or by rounding a SizeHolder's x and y, and
 * compares by value.
 */
package welderex.hub

import kotlin.math.roundToLong

class PixelPoint(pointX: Int, pointY: Int) {
  @JvmField
  val x: Int? = pointX

  @JvmField
  val y: Int? = pointY

  /**
   * roundToLong rounds ties upward, so 2.5 becomes 3 and -2.5 becomes -2.
   */
  constructor(point: SizeHolder) : this(point.x.roundToLong().toInt(), point.y.roundToLong().toInt())

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    var result = false
    if (other != null && PixelPoint::class.java == other.javaClass) {
      val point = other as PixelPoint
      if (this.x == point.x) {
        result = this.y == point.y
      }
    }
    return result
  }

  override fun hashCode(): Int {
    return this.x!! * 31 + this.y!!
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(this.x)
    val y = this.y
    // The space goes only before a non-negative y, so (3, 4) prints "3 4" and (3, -4) prints
    // "3-4".
    if (y != null && y >= 0) {
      builder.append(" ")
    }

    builder.append(y)
    return builder.toString()
  }

  fun diff(bp: PixelPoint): String {
    return (PixelPoint(this.x!! - bp.x!!, this.y!! - bp.y!!)).toString()
  }
}
