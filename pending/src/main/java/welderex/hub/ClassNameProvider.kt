package welderex.hub

import kotlin.jvm.internal.Lambda

object ClassNameProvider : Lambda<String>(0), Function0<String> {
  /**
   * Returns the simple name of CoFragment, looked up on each call.
   */
  override fun invoke(): String {
    return CoFragment::class.java.simpleName
  }
}
