/*
 * Callbacks for an APK download: progress, the saved file, or failure.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.callback;

import java.io.File;

public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
