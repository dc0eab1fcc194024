package com.umeng.update;

/*
 * Stand-in for the UMeng update SDK, which no registry here serves. No update server is asked:
 * every check answers with the "timed out" status and no update, and nothing is downloaded.
 */
public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String filePath);
}
