/*
 * Declares a five-argument invokable type whose result R is covariant.
 */
package welderex.hub

/**
 * 5个参数的函数类型
 */
internal interface rz1<P1, P2, P3, P4, P5, out R> : ReturningFunction<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
