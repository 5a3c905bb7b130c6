package welderex.hub

/**
 * 八个参数的函数
 *
 * @param P1 参数1的类型
 * @param P2 参数2的类型
 * @param P3 参数3的类型
 * @param P4 参数4的类型
 * @param P5 参数5的类型
 * @param P6 参数6的类型
 * @param P7 参数7的类型
 * @param P8 参数8的类型
 * @param R 返回值类型
 */
interface EightArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, out R> :
    ReturningFunction<R> {
    /**
     * The eight-argument counterpart under ReturningFunction: parameters are contravariant and the
     * result is covariant.
     */
    fun invoke(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8
    ): R
}
