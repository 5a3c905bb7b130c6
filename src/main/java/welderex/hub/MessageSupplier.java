package welderex.hub;

/** Supplies the message of a failed null check, as PlatformCompatUtils passes it on. */
public interface MessageSupplier extends java.util.function.Supplier<String> {
}
