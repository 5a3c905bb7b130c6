package welderex.hub;

/** Builds a ValueHolder2 from its value (missing from the tree). */
public final class FieldBuilder {

    public FieldValue value;
}
