/*
 * Builds Lazy instances chosen by thread-safety mode and, as a ByteArrayMapper, casts values to
 * byte arrays.
 */
package welderex.hub

object LazyFactory : ByteArrayMapper {
  fun <T> lazy(mode: LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> {
    return when (mode) {
      LazyThreadSafetyMode.SYNCHRONIZED -> {
        LazyValue<T>(initializer)
      }
      LazyThreadSafetyMode.PUBLICATION -> {
        SafeLazy<T>(initializer)
      }
      LazyThreadSafetyMode.NONE -> {
        // Only NONE uses the standard library's lazy.
        kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
      }
    }
  }

  fun <T> lazy(initializer: Function0<T>): LazyValue<T> {
    return LazyValue<T>(initializer)
  }

  /** Same as [lazy] with one initializer. */
  fun <T> instance(initializer: Function0<T>): Lazy<T> = lazy(initializer)

  /**
   * Null passes through; a non-null value that is not a ByteArray makes the cast throw
   * ClassCastException.
   */
  override fun apply(value: Any?): Any? {
    return value as ByteArray?
  }
}
