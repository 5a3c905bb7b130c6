package welderex.hub

object LazyFactory : ByteArrayMapper {
  /**
   * Builds a Lazy for the given mode. The PUBLICATION and NONE variants start at
   * UninitializedValue, so the first access runs initializer.
   */
  fun <T> lazy(mode: LazyThreadSafetyMode, initializer: Function0<T>): Lazy<T> {
    val lazy: Lazy<T> = when (mode) {
      LazyThreadSafetyMode.SYNCHRONIZED -> {
        val tLazyValue = LazyValue<T>(initializer)
        tLazyValue
      }
      LazyThreadSafetyMode.PUBLICATION -> {
        val tSafeLazy = SafeLazy<T>(0)
        tSafeLazy.initializer = initializer
        tSafeLazy._value = UninitializedValue
        tSafeLazy
      }
      LazyThreadSafetyMode.NONE -> {
        val tUnsafeLazyImpl = UnsafeLazyImpl<T>()
        tUnsafeLazyImpl.initializer = initializer
        tUnsafeLazyImpl._value = UninitializedValue
        tUnsafeLazyImpl
      }
    }
    return lazy
  }

  /**
   * Same as the SYNCHRONIZED branch above.
   */
  fun <T> lazy(initializer: Function0<T>): LazyValue<T> {
    val lazy = LazyValue<T>(initializer)
    return lazy
  }

  /**
   * null passes through. Any other non-ByteArray value fails the cast.
   */
  override fun apply(value: Any?): Any? {
    return value as ByteArray?
  }
}
