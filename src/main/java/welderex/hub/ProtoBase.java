package welderex.hub;

/** The base of the hub's generated messages, the result type of Supplier2 (no member is called). */
public abstract class ProtoBase {
}
