/*
 * Immutable value holding the transport context, transport name, event, transformer and encoding
 * for one send. It has getters, value equality, hashing and a readable string. All five values
 * must be non-null, because equals and hashCode call methods on each without checks.
 */
package welderex.hub;

public final class SendRequest extends SendRequestBase {
    public final TransportContext transportContext;
    public final Encoding encoding;
    public final Event<?> event;
    public final ByteArrayMapper<?, byte[]> transformer;
    public final String transportName;

    /**
     * Parameters arrive as context, name, event, transformer, encoding, which differs from the
     * field declaration order.
     */
    public SendRequest(TransportContext transportContext, String transportName, Event event, ByteArrayMapper transformer, Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final Encoding getEncoding() {
        return this.encoding;
    }

    @Override
    public final Event<?> getEvent() {
        return this.event;
    }

    @Override
    public final ByteArrayMapper<?, byte[]> getTransformer() {
        return this.transformer;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final String getTransportName() {
        return this.transportName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SendRequestBase counts, read through its getters, so another implementation holding
        // equal values compares equal.
        if (obj instanceof SendRequestBase) {
            SendRequestBase other = (SendRequestBase) obj;
            return this.transportContext.equals(other.getTransportContext()) && this.transportName.equals(other.getTransportName()) && this.event.equals(other.getEvent()) && this.transformer.equals(other.getTransformer()) && this.encoding.equals(other.getEncoding());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into a running value, which is multiplied by 1000003 between
        // fields. Fields are taken in the same order equals compares them, and int overflow simply
        // wraps.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
