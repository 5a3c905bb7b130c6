/*
 * Fixed bundle of the collaborators a request scheduler works with: an Executor, a request
 * handler, a task dispatcher, a token provider and a serializer, all set once in the constructor.
 */
package welderex.hub;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class RequestExecutorHolder implements RequestScheduler {

    /**
     * Named after RequestRuntime, so these records share the logger that java.util.logging returns
     * for that class name.
     */
    public static final Logger LOGGER = Logger.getLogger(RequestRuntime.class.getName());

    public final RequestSerializer serializer;
    public final Executor executor;
    public final TaskDispatcher codec;
    public final RequestHandler handler;
    public final TokenProvider tokenProvider;

    public RequestExecutorHolder(
            Executor executor,
            RequestHandler handler,
            TaskDispatcher taskDispatcher,
            TokenProvider tokenProvider,
            RequestSerializer serializer) {
        this.executor = executor;
        this.handler = handler;
        this.codec = taskDispatcher;
        this.tokenProvider = tokenProvider;
        this.serializer = serializer;
    }
}
