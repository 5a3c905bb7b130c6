/*
 * Declares an empty final class that has no members and no behaviour beyond Object's.
 */
package welderex.hub;

public final class EmptyStub3
{
}
