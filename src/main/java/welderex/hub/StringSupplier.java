package welderex.hub;

/** Supplies the message of a failed null check, as Preconditions2 passes it on. */
public interface StringSupplier extends java.util.function.Supplier<String> {
}
