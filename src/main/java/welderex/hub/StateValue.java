package welderex.hub;

/** The value SharedStateHolder starts from (missing from the tree; only DEFAULT is named). */
public enum StateValue {
    DEFAULT
}
