/*
 * Binds the package download dialog layout and exposes a ContentLoadingProgressBar, a progress
 * TextView and a title area with its text. The inflate overloads call bind, which checks the four
 * children in the order pb, title layout, title text, tvProgress. It throws on the first missing
 * child. Otherwise the private constructor stores all four in final fields on a ConstraintLayout
 * root, which getRoot returns.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

/**
 * A view Bindings class for the layout dialog_download_package.xml
 */
public final class DialogDownloadPackageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An AndroidX ContentLoadingProgressBar, the layout's visual progress indicator. It is
     * required like every other child.
     */
    @NonNull
    public final ContentLoadingProgressBar pb;

    @NonNull
    public final ConstraintLayout titleLayoutVersionNew;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleTextVersionNew;

    /**
     * The text that sits next to pb; it is resolved from tv_progress and is the last child bind
     * checks.
     */
    @NonNull
    public final TextView tvProgress;

    private DialogDownloadPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContentLoadingProgressBar pb,
            @NonNull ConstraintLayout titleLayoutVersionNew, @NonNull TextView titleTextVersionNew,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.pb = pb;
        this.titleLayoutVersionNew = titleLayoutVersionNew;
        this.titleTextVersionNew = titleTextVersionNew;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the DialogDownloadPackageBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static DialogDownloadPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back and can be passed to bind.
        View root = inflater.inflate(R.layout.dialog_download_package, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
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
    public static DialogDownloadPackageBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so a break always leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.pb;
            ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.title_layout_version_new;
            ConstraintLayout titleLayoutVersionNew = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutVersionNew == null) {
                break missingId;
            }

            id = R.id.title_text_version_new;
            TextView titleTextVersionNew = ViewBindings.findChildViewById(rootView, id);
            if (titleTextVersionNew == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new DialogDownloadPackageBinding((ConstraintLayout) rootView, pb,
                    titleLayoutVersionNew, titleTextVersionNew, tvProgress);
        }
        // If tv_progress is absent, for example, the three earlier lookups succeed and the message
        // is "Missing required view with ID: " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
