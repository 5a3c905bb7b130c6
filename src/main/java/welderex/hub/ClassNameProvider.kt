package welderex.hub

import kotlin.jvm.internal.Lambda

object ClassNameProvider : Lambda<String>(0), Function0<String> {
  /**
   * Returns the simple name of CoFragment (the tag its users log under).
   */
  override fun invoke(): String {
    return "CoFragment"
  }
}
