package welderex.hub;

/** Builds a ValueHolder2 from its value. */
public final class FieldBuilder {

    public FieldValue value;
}
