/*
 * Callbacks for a download's start, progress, finished file and failure, each named onChecker.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.callback;

import java.io.File;

public interface DownloadListener {

    void onCheckerStartDownload();

    void onCheckerDownloading(int progress);

    void onCheckerDownloadSuccess(File file);

    void onCheckerDownloadFail();

}
