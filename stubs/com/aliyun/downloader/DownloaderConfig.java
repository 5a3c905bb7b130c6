// Stand-in for Aliyun ApsaraVideo downloader SDK (not served): the members this app calls.
package com.aliyun.downloader;

public class DownloaderConfig {
    public int mConnectTimeoutS;
    public long mNetworkTimeoutMs;
}
