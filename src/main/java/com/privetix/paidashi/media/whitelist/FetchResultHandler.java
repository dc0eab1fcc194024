/*
 * Decides what happens to a WhitelistFetcher download when it ends. On result 1, the temp file is
 * renamed into the files directory if it parses as a JSON object and deleted otherwise. Results -1
 * and -2 delete it, and any other result leaves it in place.
 */
package com.privetix.paidashi.media.whitelist;

import com.privetix.paidashi.media.download.DownloadTask;

import java.io.File;

class FetchResultHandler implements DownloadTask.ResultListener {
    final WhitelistFetcher fetcher;

    FetchResultHandler(WhitelistFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onDownloadFinished(int result) {
        // These paths are built from fileName the same way download() built its target, so they
        // name the file the download wrote.
        String tempFilePath = fetcher.resolveTempPath(fetcher.fileName + ".tmp.json");
        String jsonFilePath = fetcher.resolveJsonPath(fetcher.fileName + ".json");

        File tempFile = new File(tempFilePath);
        File jsonFile = new File(jsonFilePath);
        switch (result) {
            case 1: {
                // json file validation
                if(fetcher.isValidJson(tempFilePath)) {
                    tempFile.renameTo(jsonFile);
                } else {
                    tempFile.delete();
                }
                break;
            }
            case -1:
            case -2: {
                tempFile.delete();
                break;
            }
        }
    }
}
