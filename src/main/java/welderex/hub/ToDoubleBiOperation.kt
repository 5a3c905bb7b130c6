// Stand-in for commons-lang3's FailableToDoubleBiFunction.nop() (decompiled under this name): the function the app's handler delegates to.
package welderex.hub

/** The no-op two-argument to-double function: every pair maps to 0. */
object ToDoubleBiOperation {
    @JvmStatic
    fun apply(t: Any?, u: Any?): Double = 0.0
}
