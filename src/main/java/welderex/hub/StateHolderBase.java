package welderex.hub;

/** The base of BaseStateHolder (missing from the tree; no member is called). */
public abstract class StateHolderBase {
}
