/*
 * Binds the package download failure dialog layout on a ConstraintLayout root. Its views are a
 * close image, a title text, a name text, a title layout, a Guideline, and cancel and retry
 * Buttons. The inflate overloads hand the inflated root to bind, which looks up the seven children
 * in field order and builds the binding only when all of them exist. The first missing child makes
 * bind throw a NullPointerException naming that id. So a layout edit that drops or renames one of
 * these ids fails at inflation rather than later, when the field would be used.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

/**
 * A view Bindings class for the layout dialog_download_package_failed.xml
 */
public final class DialogDownloadPackageFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 该图像视图为悬浮窗中的取消按钮
     */
    @NonNull
    public final ImageView closeImgHint2;

    /**
     * A Guideline draws nothing and only positions other views in the ConstraintLayout. bind still
     * requires it like every other field.
     */
    @NonNull
    public final Guideline guideline1ViewHint2;

    @NonNull
    public final TextView nameTextHint2;

    /**
     * Resolved from title_layout_handle_alarm. bind checks it after the close image, guideline and
     * name text.
     */
    @NonNull
    public final ConstraintLayout titleLayoutHandleAlarm;

    /**
     * 悬浮窗中的标题
     */
    @NonNull
    public final TextView titleTextHint2;

    /**
     * The cancel and retry Buttons are resolved from versionchecklib_failed_dialog_cancel and
     * versionchecklib_failed_dialog_retry. The layout must define both, or bind throws.
     */
    @NonNull
    public final Button versionchecklibFailedDialogCancel;

    @NonNull
    public final Button versionchecklibFailedDialogRetry;

    /**
     * Parameter order follows the field order, and bind passes its views in that same order.
     * Swapping the two Buttons or two TextViews would still compile but would mix up the views.
     */
    private DialogDownloadPackageFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImgHint2, @NonNull Guideline guideline1ViewHint2,
            @NonNull TextView nameTextHint2, @NonNull ConstraintLayout titleLayoutHandleAlarm,
            @NonNull TextView titleTextHint2, @NonNull Button versionchecklibFailedDialogCancel,
            @NonNull Button versionchecklibFailedDialogRetry) {
        this.rootView = rootView;
        this.closeImgHint2 = closeImgHint2;
        this.guideline1ViewHint2 = guideline1ViewHint2;
        this.nameTextHint2 = nameTextHint2;
        this.titleLayoutHandleAlarm = titleLayoutHandleAlarm;
        this.titleTextHint2 = titleTextHint2;
        this.versionchecklibFailedDialogCancel = versionchecklibFailedDialogCancel;
        this.versionchecklibFailedDialogRetry = versionchecklibFailedDialogRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogDownloadPackageFailedBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadPackageFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadPackageFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the view returned is the layout's own root,
        // which is the view bind searches.
        View root = inflater.inflate(R.layout.dialog_download_package_failed, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to the binding class.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadPackageFailedBinding bind(@NonNull View rootView) {
        int id;
        // Inside the labeled block, every failed lookup breaks out with id still set to the id it
        // searched for. The throw after the block reports that id.
        missingId: {
            id = R.id.close_img_hint2;
            ImageView closeImgHint2 = ViewBindings.findChildViewById(rootView, id);
            if (closeImgHint2 == null) {
                break missingId;
            }

            id = R.id.guideline1_view_hint2;
            Guideline guideline1ViewHint2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1ViewHint2 == null) {
                break missingId;
            }

            id = R.id.name_text_hint2;
            TextView nameTextHint2 = ViewBindings.findChildViewById(rootView, id);
            if (nameTextHint2 == null) {
                break missingId;
            }

            id = R.id.title_layout_handle_alarm;
            ConstraintLayout titleLayoutHandleAlarm = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutHandleAlarm == null) {
                break missingId;
            }

            id = R.id.title_text_hint2;
            TextView titleTextHint2 = ViewBindings.findChildViewById(rootView, id);
            if (titleTextHint2 == null) {
                break missingId;
            }

            id = R.id.versionchecklib_failed_dialog_cancel;
            Button versionchecklibFailedDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (versionchecklibFailedDialogCancel == null) {
                break missingId;
            }

            id = R.id.versionchecklib_failed_dialog_retry;
            Button versionchecklibFailedDialogRetry = ViewBindings.findChildViewById(rootView, id);
            if (versionchecklibFailedDialogRetry == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root is cast to ConstraintLayout
            // only here.
            return new DialogDownloadPackageFailedBinding((ConstraintLayout) rootView, closeImgHint2,
                    guideline1ViewHint2, nameTextHint2, titleLayoutHandleAlarm, titleTextHint2,
                    versionchecklibFailedDialogCancel, versionchecklibFailedDialogRetry);
        }
        // If only the retry Button is missing, for example, the six earlier lookups succeed and
        // the message names versionchecklib_failed_dialog_retry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
