/*
 * Adds a public ViewState field, null until assigned.
 */
package welderex.hub;

public abstract class BaseStateHolder extends StateHolderBase {
    public ViewState state = null;
}
