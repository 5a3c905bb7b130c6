package welderex.hub;

/** An enum with an int value, as ValueType is (its implementors give the member). */
public interface ValueEnum {

    int getValue();
}
