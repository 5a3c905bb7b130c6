// Stand-in for Aliyun NUI speech SDK (not served): the members this app calls.
package com.alibaba.idst.nui;

/** A wake-word result; the app only passes it through. */
public class KwsResult {
}
