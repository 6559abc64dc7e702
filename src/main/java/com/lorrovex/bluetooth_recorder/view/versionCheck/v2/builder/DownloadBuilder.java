/*
 * Holds settings only. The one method that does work is executeMission, which passes this builder
 * to a new VersionMission and starts it, so the setters belong before that call. Every setter
 * returns this, so calls chain on from RequestVersionBuilder.request, and every value is exposed
 * again by a getter. The request settings and listener are fixed at construction. Of the rest,
 * three display flags start true, the two download flags start false and the object fields start
 * null.
 */
package com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder;

import android.content.Context;

import com.lorrovex.bluetooth_recorder.view.versionCheck.callback.OnCancelListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomDownloadFailedListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomDownloadingDialogListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomVersionDialogListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.RequestVersionListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.ui.VersionMission;

/**
 * One version check and what follows it: the dialogs, the notification, and where the package
 * is saved. executeMission runs it.
 */
public class DownloadBuilder {

    /**
     * Set once by the constructor; this is where the URL and method of the check are held.
     */
    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;

    // true: the package downloads in the background first, then the version dialog offers the install
    private boolean silentDownload;
    // false: a package already saved under the APK name is installed without downloading again
    private boolean forceRedownload;
    /**
     * The downloading dialog, the notification and the failure dialog are all on unless turned
     * off.
     */
    private boolean showDownloadingDialog = true;
    private boolean showNotification = true;
    private boolean showDownloadFailDialog = true;
    /**
     * Null until set.
     */
    private NotificationBuilder notificationBuilder;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    /**
     * Folder and file name of the saved package, both null until set.
     */
    private String downloadAPKPath;
    private String apkName;
    /**
     * Null until set.
     */
    private OnCancelListener onCancelListener;

    public DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    /**
     * Each call builds a new VersionMission, so calling it twice starts two checks from the same
     * settings.
     */
    public void executeMission(Context context) {
        new VersionMission(context, this).start();
    }

    /**
     * Returns this, as every setter here does, so the settings can be chained in one expression.
     */
    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener customDownloadingDialogListener) {
        this.customDownloadingDialogListener = customDownloadingDialogListener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener customDownloadFailedListener) {
        this.customDownloadFailedListener = customDownloadFailedListener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public RequestVersionBuilder getRequestVersionBuilder() {
        return requestVersionBuilder;
    }

    public RequestVersionListener getRequestVersionListener() {
        return requestVersionListener;
    }

    /**
     * The getters return the stored values unchanged, including the defaults and null for anything
     * never set.
     */
    public boolean isSilentDownload() {
        return silentDownload;
    }

    public boolean isForceRedownload() {
        return forceRedownload;
    }

    public boolean isShowDownloadingDialog() {
        return showDownloadingDialog;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowDownloadFailDialog() {
        return showDownloadFailDialog;
    }

    public NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }

    public CustomVersionDialogListener getCustomVersionDialogListener() {
        return customVersionDialogListener;
    }

    public CustomDownloadingDialogListener getCustomDownloadingDialogListener() {
        return customDownloadingDialogListener;
    }

    public CustomDownloadFailedListener getCustomDownloadFailedListener() {
        return customDownloadFailedListener;
    }

    public String getDownloadAPKPath() {
        return downloadAPKPath;
    }

    public String getApkName() {
        return apkName;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }
}
