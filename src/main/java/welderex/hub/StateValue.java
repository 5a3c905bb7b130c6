package welderex.hub;

/** The value SharedStateHolder starts from (only DEFAULT is named). */
public enum StateValue {
    DEFAULT
}
