// Stand-in for Aliyun NUI speech SDK (not served): the members this app calls.
package com.alibaba.idst.nui;

/** Callbacks of the streaming-input TTS engine; the app only names the type. */
public interface INativeStreamInputTtsCallback {
}
