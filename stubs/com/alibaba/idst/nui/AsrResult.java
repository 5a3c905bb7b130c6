// Stand-in for Aliyun NUI speech SDK (not served): the members this app calls.
package com.alibaba.idst.nui;

/** A recognition result: the SDK's JSON text. */
public class AsrResult {
    public String asrResult;
}
