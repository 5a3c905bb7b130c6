/*
 * Closes every OnnxValue in an iterable or in a map's values. An exception from one close stops
 * the loop and leaves the later values unclosed.
 */
package welderex.hub;

import ai.onnxruntime.OnnxValue;

import java.util.Map;

public final class OnnxValueUtils {
	public static void closeAllValues(Iterable<? extends OnnxValue> it) {
		for (OnnxValue value : it) {
			value.close();
		}
	}

	public static void closeAllMapValues(Map<String, ? extends OnnxValue> map) {
		for (OnnxValue value : map.values()) {
			value.close();
		}
	}
}
