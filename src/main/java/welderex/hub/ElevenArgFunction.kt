/*
 * Function contract with eleven typed parameters, A through K, returning R.
 */
package welderex.hub

interface ElevenArgFunction<A, B, C, D, E, F, G, H, I, J, K, R> : ReturningFunction<R> {
    fun invoke(
        a: A,
        b: B,
        c: C,
        d: D,
        e: E,
        f: F,
        g: G,
        h: H,
        i: I,
        j: J,
        k: K
    ): R
}
