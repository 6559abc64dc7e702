/*
 * Writes an OkHttp response body to the file path/name and reports progress, success or failure to
 * subclasses. Each subclass callback is posted through a Handler on the main Looper, so subclasses
 * may touch views even though OkHttp runs enqueued callbacks off the main thread. onResponse
 * creates the directory, replaces any existing file, copies the body in 2048-byte chunks, posts a
 * percentage after each chunk, and then posts onSuccess. Any exception, including a non-2xx
 * status, posts onDownloadFailed instead.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.core.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class FileCallBack implements Callback {

    private Handler handler;
    private String path;
    private String name;

    public FileCallBack(String path, String name) {
        this.path = path;
        this.name = name;
        // Bound to the main Looper whatever thread constructs this callback.
        handler = new Handler(Looper.getMainLooper());
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public abstract void onDownloading(int progress);

    public abstract void onDownloadFailed();


    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onDownloadFailed();
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File dir = new File(path);
        // If the directory cannot be created, opening the output stream below throws and the
        // download reports failure.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = null;
        long total = 0;
        try {
            is = response.body().byteStream();
            // An error page is not the file: it goes to the catch below as a failed download.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            long contentLength = response.body().contentLength();
            file = new File(path, name);
            // FileOutputStream creates or truncates the file either way, so a stale file never
            // keeps old bytes.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                contentLength = response.body().contentLength();
                fos.write(buf, 0, len);
                total += len;
                // Progress is a percentage of the body length. For example, 1024 of 4096 bytes
                // gives 25. An unknown length (-1, as in a chunked response) gives 0.
                final int progress = contentLength > 0 ? (int) ((double) total / contentLength * 100) : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloading(progress);
                    }
                });
            }
            fos.flush();
            // Copied into a final local so the Runnable can capture it.
            final File finalFile = file;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // By now the body is consumed and its stream is closed in finally, so
                    // onSuccess should use the file rather than the body.
                    onSuccess(finalFile, call, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDownloadFailed();
                }
            });
        } finally {
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
