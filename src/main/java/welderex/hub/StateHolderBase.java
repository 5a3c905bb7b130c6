package welderex.hub;

/** The base of BaseStateHolder (no member is called). */
public abstract class StateHolderBase {
}
