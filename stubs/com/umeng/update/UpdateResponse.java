package com.umeng.update;

/*
 * Stand-in for the UMeng update SDK, which no registry here serves. No update server is asked:
 * every check answers with the "timed out" status and no update, and nothing is downloaded.
 */
public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;
}
