/*
 * The version answer sets uiData, and every later dialog and the download read it.
 * downloadingDialog and notificationHelper exist only from the start of a download until it ends.
 * Network callbacks arrive off the main thread, so answers and failures are posted through handler
 * before any listener or dialog is touched. In silent mode the order flips: the package downloads
 * first with no progress UI, and the version dialog then offers the install.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.versionCheck.callback.DownloadListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.VersionFileProvider;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.AllenHttp;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.HttpRequestMethod;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.DownloadBuilder;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.RequestVersionBuilder;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.net.ApkDownloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One run of a DownloadBuilder: asks for the version off the main thread, hands the answer to the
 * RequestVersionListener on the main thread, offers the update in the custom version dialog,
 * downloads the package with the downloading dialog and the notification, shows the failed
 * dialog on failure, and opens the system installer on the saved file.
 */
public class VersionMission implements DownloadListener {

    /**
     * MIME type that lets the installer intent recognise the saved file as a package.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final DownloadBuilder builder;
    /**
     * Bound to the main looper, so listener calls and dialogs run on the UI thread whatever thread
     * OkHttp calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UIData uiData;
    private Dialog downloadingDialog;
    private NotificationHelper notificationHelper;
    /**
     * Last percentage passed to the views. It is reset to 0 at each download start, so a repeated
     * 0 right after the initial display is skipped.
     */
    private int lastProgress;

    public VersionMission(Context context, DownloadBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void start() {
        RequestVersionBuilder requestVersionBuilder = builder.getRequestVersionBuilder();
        Request.Builder request = new Request.Builder().url(requestVersionBuilder.getRequestUrl());
        // Any method other than GET becomes a POST with an empty form body; the request carries no
        // parameters.
        if (requestVersionBuilder.getRequestMethod() != HttpRequestMethod.GET) {
            request.post(new FormBody.Builder().build());
        }
        AllenHttp.getHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including the early return
                // for a non-2xx code.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        requestFailed("HTTP " + r.code());
                        return;
                    }
                    // The body is read here on the network thread, and only the finished string is
                    // posted to the main thread.
                    final String result = r.body().string();
                    handler.post(() -> onVersion(result));
                } catch (IOException e) {
                    requestFailed(e.getMessage());
                }
            }
        });
    }

    private void requestFailed(final String message) {
        handler.post(() -> builder.getRequestVersionListener().onRequestVersionFailure(message));
    }

    private void onVersion(String result) {
        uiData = builder.getRequestVersionListener().onRequestVersionSuccess(result);
        // A null from the listener ends the run with nothing shown, so the listener decides
        // whether an update is offered at all.
        if (uiData == null) {
            return;
        }
        if (builder.isSilentDownload()) {
            download();
        } else {
            showVersionDialog(this::download);
        }
    }

    /** The custom version dialog: its commit view runs onCommit, its cancel view closes it. */
    private void showVersionDialog(final Runnable onCommit) {
        // The dialog is looked up by the commit and cancel ids, so a custom dialog must contain
        // both views.
        final Dialog dialog = builder.getCustomVersionDialogListener().getCustomVersionDialog(context, uiData);
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).setOnClickListener(v -> {
            // dismiss, unlike cancel, does not fire the cancel listener, so committing never
            // reports onCancel.
            dialog.dismiss();
            onCommit.run();
        });
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).setOnClickListener(v -> dialog.cancel());
        // Fires for the cancel view and for any other cancel, such as the back key while the
        // dialog is cancelable.
        dialog.setOnCancelListener(d -> cancelled());
        dialog.show();
    }

    private void cancelled() {
        if (builder.getOnCancelListener() != null) {
            builder.getOnCancelListener().onCancel();
        }
    }

    private void download() {
        File file = new File(builder.getDownloadAPKPath(), builder.getApkName());
        // If a file of that name already exists and forceRedownload is off, it is installed at
        // once. In silent mode this also skips the version dialog.
        if (!builder.isForceRedownload() && file.exists()) {
            install(file);
            return;
        }
        // The outcome comes back through this object's DownloadListener methods.
        ApkDownloader.download(uiData.getDownloadUrl(), builder.getDownloadAPKPath(), builder.getApkName(), this);
    }

    @Override
    public void onCheckerStartDownload() {
        // Reset before the silent return so that every mode starts counting from 0.
        lastProgress = 0;
        if (builder.isSilentDownload()) {
            return;
        }
        // In silent mode downloadingDialog and notificationHelper stay null, so
        // onCheckerDownloading updates nothing.
        if (builder.isShowDownloadingDialog()) {
            downloadingDialog = builder.getCustomDownloadingDialogListener().getCustomDownloadingDialog(context, 0, uiData);
            downloadingDialog.show();
        }
        if (builder.isShowNotification()) {
            notificationHelper = new NotificationHelper(context, builder.getNotificationBuilder());
            notificationHelper.showProgress(0);
        }
    }

    @Override
    public void onCheckerDownloading(int progress) {
        // FileCallBack reports every 2 KB; the views change only with the percentage
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        if (downloadingDialog != null) {
            builder.getCustomDownloadingDialogListener().updateUI(downloadingDialog, progress, uiData);
        }
        if (notificationHelper != null) {
            notificationHelper.showProgress(progress);
        }
    }

    @Override
    public void onCheckerDownloadSuccess(File file) {
        // The progress UI is closed in both modes before the next step.
        downloadEnded();
        if (builder.isSilentDownload()) {
            // downloaded in the background: the version dialog now offers the install
            showVersionDialog(() -> install(file));
        } else {
            install(file);
        }
    }

    @Override
    public void onCheckerDownloadFail() {
        downloadEnded();
        // Silent failures end quietly, with no dialog and no onCancel.
        if (builder.isSilentDownload() || !builder.isShowDownloadFailDialog()) {
            return;
        }
        final Dialog dialog = builder.getCustomDownloadFailedListener().getCustomDownloadFailed(context, uiData);
        dialog.findViewById(R.id.versionchecklib_failed_dialog_retry).setOnClickListener(v -> {
            dialog.dismiss();
            // Retry runs download() again with the same uiData, and onCheckerStartDownload builds
            // a fresh progress UI.
            download();
        });
        dialog.findViewById(R.id.versionchecklib_failed_dialog_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> cancelled());
        dialog.show();
    }

    private void downloadEnded() {
        if (downloadingDialog != null) {
            downloadingDialog.dismiss();
            // Clearing the fields lets a retry create new ones and keeps late progress calls away
            // from closed views.
            downloadingDialog = null;
        }
        if (notificationHelper != null) {
            notificationHelper.cancel();
            notificationHelper = null;
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the context may not be an Activity, and startActivity from such a
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file URI cannot be handed to another app, so the file is shared
            // through the provider at packageName + ".versionProvider", with a read grant for the
            // installer.
            uri = VersionFileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        context.startActivity(intent);
    }
}
