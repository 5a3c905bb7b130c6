/*
 * Final subclass of MethodRegistration that declares no members of its own.
 */
package welderex.hub;

public final class BaseHolder extends MethodRegistration {}
