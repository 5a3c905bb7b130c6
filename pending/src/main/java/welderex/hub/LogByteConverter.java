/*
 * Serialises the sink's contents into bytes in one of two encodings chosen by the format argument.
 * encode first updates the shared config, wraps it in a qq7 and stores it on the sink. It then
 * either fills an ax6 through o41.d_2 and encodes a ji7 message with the resulting
 * EncoderRegistry, or fills a bm2 builder the same way, writes the message as text through jm2
 * into a StringWriter, and returns that text's UTF-8 bytes.
 */
package welderex.hub;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogByteConverter implements yr7
{
    public final gi7 sink;
    public final int mode;
    public oq7 config;


    public LogByteConverter(gi7 sink, int mode) {
        this.config = new oq7();
        this.sink = sink;
        ws7.a();
        this.mode = mode;
    }

    public final byte[] encode(int format) {
        // format ^ 1 equals 1 only when format is 0, so config.i is true for the text path; format
        // 1, for example, gives 0 and therefore false.
        this.config.i = (1 == (format ^ 0x1));
        oq7 config = this.config;
        config.g = Boolean.FALSE;
        qq7 wrappedConfig = new qq7(config);
        gi7 sink = this.sink;
        sink.a = wrappedConfig;
        ws7.a();
        o41 configurator = o41.d_2;
        // Any non-zero format takes the registry path; only 0 reaches the text writer below.
        if (format != 0)
        {
            ji7 message = new ji7(sink);
            ax6 protoConfig = new ax6();
            configurator.a(protoConfig);
            return new EncoderRegistry(new HashMap(protoConfig.a), new HashMap(protoConfig.b), protoConfig.c).encode(message);
        }
        ji7 message = new ji7(sink);
        bm2 builder = new bm2();
        configurator.a(builder);
        // Set after the configurator has run, so this value overrides whatever o41.d_2 put in
        // builder.d.
        builder.d = true;

        StringWriter writer = new StringWriter();
        try
        {
            jm2 jsonWriter = new jm2(writer, builder.a, builder.b, builder.c, builder.d);
            jsonWriter.e(message);
            jsonWriter.g();
            jsonWriter.b.flush();
        }
        catch (IOException ignored)
        {
            // the output goes to an in-memory writer, so write errors are ignored
        }
        try
        {
            // Every Java platform must support UTF-8, so the catch below exists only to satisfy
            // the checked exception.
            return writer.toString().getBytes("utf-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException)
        {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", unsupportedEncodingException);
        }
    }
}
