/*
 * Binds the download dialog layout and exposes its CircularProgressView, its status TextView and a
 * LoadingView from the me.wangyuwei library, all on a RelativeLayout root. Both inflate overloads
 * end in bind, which finds the three children in turn and throws for the first one it cannot find.
 * When all three are found, the private constructor stores them in final fields that callers use
 * to show download progress.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.view.CircularProgressView;

import me.wangyuwei.loadingview.LoadingView;

/**
 * A view Bindings class for the layout dialog_download.xml
 */
public final class DialogDownloadBinding implements ViewBinding {
    /**
     * getRoot returns this RelativeLayout. bind casts the given root to this type once every child
     * is found, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircularProgressView cirProgressDownloadDialog;

    @NonNull
    public final TextView loadTextDownloadDialog;

    @NonNull
    public final LoadingView loadingViewDownloadDialog;

    private DialogDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressView cirProgressDownloadDialog,
            @NonNull TextView loadTextDownloadDialog,
            @NonNull LoadingView loadingViewDownloadDialog) {
        this.rootView = rootView;
        this.cirProgressDownloadDialog = cirProgressDownloadDialog;
        this.loadTextDownloadDialog = loadTextDownloadDialog;
        this.loadingViewDownloadDialog = loadingViewDownloadDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogDownloadBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps the returned view as the layout
        // root, which bind needs.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        // addView is called directly on parent, so attachToParent true with a null parent throws.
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
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the id that was just searched for, and the error path after
        // the block reports it.
        missingId: {
            id = R.id.cir_progress_download_dialog;
            CircularProgressView cirProgressDownloadDialog = ViewBindings.findChildViewById(rootView, id);
            if (cirProgressDownloadDialog == null) {
                break missingId;
            }

            id = R.id.load_text_download_dialog;
            TextView loadTextDownloadDialog = ViewBindings.findChildViewById(rootView, id);
            if (loadTextDownloadDialog == null) {
                break missingId;
            }

            id = R.id.loading_view_download_dialog;
            LoadingView loadingViewDownloadDialog = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewDownloadDialog == null) {
                break missingId;
            }

            // The root is cast only after all three lookups, so a wrong root type shows up only
            // when every child was found.
            return new DialogDownloadBinding((RelativeLayout) rootView,
                    cirProgressDownloadDialog, loadTextDownloadDialog, loadingViewDownloadDialog);
        }
        // If the LoadingView is missing, for example, the first two lookups succeed and the
        // message names loading_view_download_dialog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
