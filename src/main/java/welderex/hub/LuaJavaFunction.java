/*
 * One JavaFunction class whose behavior is chosen by functionId. Id 0 prints its arguments to the
 * runner's output and the log. Ids 1 and 2 read text through the runner's dataSource into the
 * globals _html_data and _resource_data. Any other id loads a Lua chunk from bytes. On a read
 * failure, ids 1, 2 and the loader push an error message string instead.
 */
package welderex.hub;

import com.welderex.log.api.WelderexLogApi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaState;

public final class LuaJavaFunction extends JavaFunction {
    public final LuaRunner runtime;
    public final int functionId;

    /**
     * i is stored as functionId: 0, 1 and 2 pick fixed behaviors in execute, and any other value
     * picks the chunk loader.
     */
    public LuaJavaFunction(LuaRunner runtime, LuaState state, int i) {
        super(state);
        this.functionId = i;
        this.runtime = runtime;
    }

    @Override
    public final int execute() throws LuaException {
        switch (this.functionId) {
            case 0:
                // In LuaJava, stack index 1 holds the called function object, so the printed
                // arguments start at index 2.
                for (int idx = 2; idx <= this.runtime.luaState.getTop(); idx++) {
                    LuaRunner runner = this.runtime;

                    int type = runner.luaState.type(idx);
                    String text = runner.luaState.typeName(type);
                    String value = null;
                    // Userdata is printed through toString of its Java object and booleans as
                    // "true" or "false". When the conversion yields null, the type name itself is
                    // printed; for example, a nil argument prints "nil".
                    switch (text) {
                        case "userdata":
                            Object javaObject = runner.luaState.toJavaObject(idx);
                            if (javaObject != null) {
                                value = javaObject.toString();
                            }
                            break;
                        case "boolean":
                            if (runner.luaState.toBoolean(idx)) {
                                value = "true";
                                break;
                            }

                            value = "false";
                            break;
                        default:
                            value = runner.luaState.toString(idx);
                    }

                    if (value != null) {
                        text = value;
                    }

                    // Each value is followed by a tab in the runner's output and is also written
                    // to the error log.
                    runner.output.append(text);
                    runner.output.append("\t");
                    WelderexLogApi.INSTANCE.error("", text);
                }
                // Returns 0 because no values are pushed back to Lua.
                return 0;
            case 1: {
                // The path to read is taken from the top of the stack.
                String str = this.runtime.luaState.toString(-1);
                try {
                    String data = this.runtime.dataSource.readText(str);
                    // setGlobal takes the pushed text into _html_data; on failure the global is
                    // left as it was and an error string is pushed instead.
                    this.runtime.luaState.pushString(data);
                    this.runtime.luaState.setGlobal("_html_data");
                } catch (Exception e) {
                    WelderexLogApi.INSTANCE.exception("", e);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    e.printStackTrace(new PrintStream(stream));

                    this.runtime.luaState.pushString("Cannot load module " + str + ":\n" + stream.toString());
                }
                return 1;
            }
            case 2: {
                String str = this.runtime.luaState.toString(-1);
                try {
                    String data = this.runtime.dataSource.readText(str);
                    // Same as the previous case, but the text goes into _resource_data.
                    this.runtime.luaState.pushString(data);
                    this.runtime.luaState.setGlobal("_resource_data");
                } catch (Exception e) {
                    WelderexLogApi.INSTANCE.exception("", e);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    e.printStackTrace(new PrintStream(stream));

                    this.runtime.luaState.pushString("Cannot load module " + str + ":\n" + stream.toString());
                }
                return 1;
            }
            default: {
                LuaRunner runner = this.runtime;

                String str = runner.luaState.toString(-1);
                try {
                    byte[] data = runner.dataSource.readBytes(str);
                    // Loading the buffer with str as its chunk name leaves one value on the stack,
                    // which is the single result returned. This branch does not log the exception,
                    // unlike ids 1 and 2.
                    runner.luaState.LloadBuffer(data, str);
                } catch (Exception e) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    e.printStackTrace(new PrintStream(stream));
                    runner.luaState.pushString("Cannot load module " + str + ":\n" + stream.toString());
                }
                return 1;
            }
        }
    }
}
