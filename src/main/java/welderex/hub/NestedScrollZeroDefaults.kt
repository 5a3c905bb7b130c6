/*
 * Gives a nested scroll connection behaviour that consumes nothing: each scroll method returns
 * Offset.Zero and each fling method returns Velocity.Zero, whatever it is passed. The
 * default-prefixed methods forward to the plain ones, and the fling ones go on to the zero
 * helpers, so every path ends at zero. JvmStatic lets Java callers reach these methods without the
 * object instance.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Default behaviour for a [NestedScrollConnection]: no scroll and no fling is consumed.
 */
object NestedScrollZeroDefaults {
    /**
     * Forwards to zeroPostFling; as a suspend function it must be called from a coroutine.
     */
    @JvmStatic
    suspend fun onPostFling(
        connection: NestedScrollConnection,
        consumed: Velocity,
        available: Velocity
    ): Velocity = zeroPostFling(connection, consumed, available)

    /**
     * Returning zero leaves all of the available offset to the other scroll participants.
     */
    @JvmStatic
    fun onPostScroll(
        connection: NestedScrollConnection,
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = Offset.Zero

    @JvmStatic
    suspend fun onPreFling(connection: NestedScrollConnection, available: Velocity): Velocity =
        zeroPreFling(connection, available)

    @JvmStatic
    fun onPreScroll(
        connection: NestedScrollConnection,
        available: Offset,
        source: NestedScrollSource
    ): Offset = Offset.Zero

    /**
     * The call chain runs from defaultOnPostFling to onPostFling to zeroPostFling, which yields
     * Velocity.Zero.
     */
    @JvmStatic
    suspend fun defaultOnPostFling(
        connection: NestedScrollConnection,
        consumed: Velocity,
        available: Velocity
    ): Velocity = onPostFling(connection, consumed, available)

    @JvmStatic
    fun defaultOnPostScroll(
        connection: NestedScrollConnection,
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = onPostScroll(connection, consumed, available, source)

    @JvmStatic
    suspend fun defaultOnPreFling(connection: NestedScrollConnection, available: Velocity): Velocity =
        onPreFling(connection, available)

    @JvmStatic
    fun defaultOnPreScroll(
        connection: NestedScrollConnection,
        available: Offset,
        source: NestedScrollSource
    ): Offset = onPreScroll(connection, available, source)

    /**
     * The connection, consumed and available velocities are all ignored.
     */
    @JvmStatic
    suspend fun zeroPostFling(
        connection: NestedScrollConnection,
        consumed: Velocity,
        available: Velocity
    ): Velocity = Velocity.Zero

    @JvmStatic
    suspend fun zeroPreFling(connection: NestedScrollConnection, available: Velocity): Velocity =
        Velocity.Zero
}
