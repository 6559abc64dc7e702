package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.net;

import com.lorrovex.bluetooth_recorder.view.versionCheck.callback.DownloadListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.AllenHttp;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the package into path/name on an OkHttp thread; the listener hears of it on the main
 * thread (through FileCallBack), except onCheckerStartDownload, which runs on the caller's.
 */
public class ApkDownloader {

    public static void download(String url, String path, String name, final DownloadListener listener) {
        // Called on the caller's thread before the request is queued, so it always comes first.
        listener.onCheckerStartDownload();
        Request request = new Request.Builder().url(url).build();
        AllenHttp.getHttpClient().newCall(request).enqueue(new FileCallBack(path, name) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error page is not a package: report it as a failed download.
                if (!response.isSuccessful()) {
                    // The body is never read, so closing the response here releases its
                    // connection.
                    response.close();
                    // Takes the same path as a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Only a successful response gets written to path/name.
                super.onResponse(call, response);
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                listener.onCheckerDownloadSuccess(file);
            }

            @Override
            public void onDownloading(int progress) {
                listener.onCheckerDownloading(progress);
            }

            @Override
            public void onDownloadFailed() {
                listener.onCheckerDownloadFail();
            }
        });
    }
}
