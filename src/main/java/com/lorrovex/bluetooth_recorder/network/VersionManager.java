/*
 * Checks a server for a newer app build and configures the update flow around that check.
 * getBuilder sends a GET to Config.getNewVersionUrl through AllenVersionChecker. Its listener
 * parses the XML reply, compares the VERSION text with the installed versionName, stores the
 * outcome in the shared instance's fields and posts it as a VersionInfo event. When the server
 * build is higher it returns UIData, and the custom notification, version dialog, progress dialog
 * and failure dialog set on the builder drive the download. Otherwise it returns null, and a toast
 * appears only if a load dialog was passed in.
 */
package com.lorrovex.bluetooth_recorder.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Xml;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.Config;
import com.lorrovex.bluetooth_recorder.view.versionCheck.VersionInfo;
import com.lorrovex.bluetooth_recorder.view.versionCheck.callback.OnCancelListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.core.http.HttpRequestMethod;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.AllenVersionChecker;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.DownloadBuilder;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.NotificationBuilder;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.builder.UIData;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomDownloadFailedListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomDownloadingDialogListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.CustomVersionDialogListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.v2.callback.RequestVersionListener;
import com.lorrovex.bluetooth_recorder.view.versionCheck.view.BaseDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VersionManager {

    /**
     * True while the installed build is at least as new as the server's, and false once a check
     * finds a higher server segment. It starts true. It keeps its previous value when a reply has
     * no VERSION tag or the package lookup throws, so those cases read as up to date.
     */
    private boolean isNewVersion;
    /**
     * Raw text of the last VERSION tag parsed, untrimmed; null until a reply containing that tag
     * arrives.
     */
    private String newVersion;
    /**
     * volatile so that threads passing the first, unlocked null check in get() see the instance
     * fully constructed.
     */
    private static volatile VersionManager instance = null;

    /**
     * Lazily creates one shared instance with double-checked locking; after the first call no lock
     * is taken.
     */
    public static VersionManager get() {
        if (instance == null) {
            synchronized (VersionManager.class) {
                if (instance == null) {
                    instance = new VersionManager();
                }
            }
        }
        return instance;
    }

    public VersionManager() {
        this.isNewVersion = true;
    }

    /**
     * Both arguments are captured by the listener. loadDialog may be null for a check without
     * visible feedback; then nothing is dismissed and no toast is shown.
     */
    public DownloadBuilder getBuilder(final Activity mActivity, final Dialog loadDialog) {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.GET)
                .setRequestUrl(Config.getNewVersionUrl)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        LogUtils.e(result);
                        LogUtils.e("isNewVersion = " + isNewVersion);
                        XmlPullParser parser = Xml.newPullParser();
                        // getBytes uses the platform default charset, which on Android is UTF-8,
                        // matching the encoding given to setInput.
                        ByteArrayInputStream is = new ByteArrayInputStream(result.getBytes());
                        try {
                            int event;
                            parser.setInput(is, "utf-8");
                            event = parser.getEventType(); //获取事件类型

                            // Walks every event, but only a START_TAG named VERSION is acted on;
                            // if several appear, the last one decides both newVersion and the
                            // result.
                            while (event != XmlPullParser.END_DOCUMENT) {
                                switch (event) {
                                    case XmlPullParser.START_TAG:
                                        String tag = parser.getName();
                                        if ("VERSION".equals(tag)) {
                                            // nextText leaves the parser on the element's END_TAG,
                                            // so parser.next() at the bottom of the loop continues
                                            // after the element.
                                            newVersion = parser.nextText();
                                            String oldVersion = "";
                                            try {
                                                // Appending .0 gives the installed name an extra
                                                // zero segment: 1.2 becomes 1.2.0. A server 1.2.1 is
                                                // then compared at index 2 and found newer (1 > 0).
                                                // A server 1.2 matches both compared segments and is
                                                // treated as current.
                                                oldVersion = mActivity.getBaseContext().getPackageManager().getPackageInfo(mActivity.getBaseContext().getPackageName(), 0).versionName + ".0";
                                                String[] versions_new = newVersion.trim().split("\\D+");
                                                String[] versions_old = oldVersion.split("\\D+");
                                                LogUtils.e("oldVersion " + oldVersion);
                                                LogUtils.e("newVersion " + newVersion);
                                                // Segments are compared numerically from the left,
                                                // only up to the shorter of the two lists. For
                                                // example, server "1.3.0" against installed "1.2.0"
                                                // stops at index 1 because 3 > 2. Segments are the
                                                // runs of digits, so surrounding spaces and a suffix
                                                // such as "-debug" drop out.
                                                for (int j = 0; j < versions_new.length && j < versions_old.length; ++j) {
                                                    if (Integer.parseInt(versions_new[j]) > Integer.parseInt(versions_old[j])) {
                                                        isNewVersion = false;
                                                        LogUtils.e(result);
                                                        break;
                                                    }

                                                    if (Integer.parseInt(versions_new[j]) < Integer.parseInt(versions_old[j])) {
                                                        isNewVersion = true;
                                                        LogUtils.e(result);
                                                        break;
                                                    }

                                                    // An equal segment sets the flag back to true and
                                                    // moves to the next index, so a reply whose compared
                                                    // segments all match ends up as up to date.
                                                    LogUtils.e(result);
                                                    isNewVersion = true;
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                }
                                event = parser.next();
                            }

                        } catch (XmlPullParserException e) {
                            LogUtils.e(e.getDetail());
                            e.printStackTrace();
                            // Returning null on a parse or read failure means no update dialog is
                            // shown. The load dialog closes as on a failed request, and no
                            // VersionInfo event is posted.
                            onRequestVersionFailure(e.getMessage());
                            return null;
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                            onRequestVersionFailure(e.getMessage());
                            return null;
                        }
                        // Closed before the event is posted and before the update UI is returned.
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                        }
                        LogUtils.e("isNewVersion = " + isNewVersion);
                        // Posted for both outcomes, so subscribers learn the result even when no
                        // dialog follows.
                        EventBus.getDefault().post(new VersionInfo(isNewVersion));
                        // The up-to-date toast appears only for checks that passed a load dialog;
                        // a check without one ends silently.
                        if (isNewVersion) {
                            if (loadDialog != null) {
                                Toast.makeText(mActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                            return null;
                        } else {
                            return crateUIData(mActivity);
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtils.e(message);
                        // The failure toast depends on the load dialog still showing. It is also
                        // reached from the parse catches above, and it is silent when there is no
                        // dialog or the dialog was already closed.
                        if (loadDialog != null && loadDialog.isShowing()) {
                            loadDialog.dismiss();
                            Toast.makeText(mActivity, "获取更新信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Download runs in the foreground with a progress dialog, a notification and a failure
        // dialog, each supplied by the factory methods below.
        builder.setSilentDownload(false);
        builder.setForceRedownload(true);
        builder.setShowDownloadingDialog(true);
        builder.setShowNotification(true);
        builder.setShowDownloadFailDialog(true);
        builder.setNotificationBuilder(createCustomNotification(mActivity));
        builder.setCustomVersionDialogListener(createCustomDialogOne(mActivity));
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog(mActivity));
        builder.setCustomDownloadFailedListener(createCustomDownloadFailedDialog());
        // From Android 10 (API 29) the APK goes under the app's own files directory; on older
        // releases it goes to a folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setDownloadAPKPath(mActivity.getBaseContext().getFilesDir().getPath() + "/ZeDaDownload/");
        } else {
            builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ZeDaDownload/");
        }
        LogUtils.e(Environment.getExternalStorageDirectory() + "/ZeDaDownload/");
        // The saved APK is named after the app_name string.
        builder.setApkName(mActivity.getResources().getString(R.string.app_name));
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        return builder;
    }

    /**
     * True means the last comparison found no higher server build, or that no comparison has set
     * the flag yet.
     */
    public boolean isNewVersion() {
        return isNewVersion;
    }

    /**
     * Returns the server text as received, including any whitespace that the comparison trims off.
     */
    public String getNewVersion() {
        return newVersion;
    }

    private NotificationBuilder createCustomNotification(Activity mActivity) {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("开始下载新版本")
                .setContentTitle("新版本下载")
                .setContentText(mActivity.getString(R.string.custom_content_text));
    }

    /**
     * 使用自定义布局的版本
     */
    private CustomVersionDialogListener createCustomDialogOne(final Activity mActivity) {
        // The UIData argument is ignored. The dialog shows what dialog_version_new lays out, not
        // the title and content built in crateUIData.
        return new CustomVersionDialogListener() {

            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                return new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_version_new);
            }
        };
    }

    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        return new CustomDownloadFailedListener() {

            @Override
            public Dialog getCustomDownloadFailed(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.DialogStyle, R.layout.dialog_download_package_failed);
                // The close image cancels the dialog; nothing else is wired to it here.
                baseDialog.findViewById(R.id.close_img_hint2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.cancel();
                    }
                });
                return baseDialog;
            }
        };
    }


    /**
     * 使用自定义布局的版本
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog(final Activity mActivity) {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                return new BaseDialog(context, R.style.DialogStyle, R.layout.dialog_download_package);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // Expects the tv_progress and pb ids from dialog_download_package, the layout
                // created in getCustomDownloadingDialog. progress goes to the bar unchanged and is
                // formatted into the versionchecklib_progress text.
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tvProgress.setText(mActivity.getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * The download URL is the fixed Config.packageDownLoadUrl, not a value from the server reply,
     * so the reply only decides whether an update is offered.
     */
    private UIData crateUIData(Activity activity) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本更新提示");
        uiData.setDownloadUrl(Config.packageDownLoadUrl);
        uiData.setContent(activity.getResources().getString(R.string.app_name) + "最新版本来啦~ 赶紧去更新体验吧!");
        return uiData;
    }
}
