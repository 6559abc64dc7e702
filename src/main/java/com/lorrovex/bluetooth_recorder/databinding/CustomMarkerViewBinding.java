/*
 * Inflates or binds the marker layout and exposes its two text views on a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up each required child by id and builds the
 * binding only when every one is found. A missing view stops the lookups at the first absent id
 * and throws with that id's resource name.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

/**
 * A view Bindings class for the layout custom_marker_view.xml
 */
public final class CustomMarkerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvData;

    private CustomMarkerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvData) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvData = tvData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the CustomMarkerViewBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's root rather than the
        // parent. That root is what bind must search, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        // parent is dereferenced only here, so it may be null only when attachToParent is false.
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
    public static CustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as an early exit. Each break leaves id set to the view that was
        // not found, and the code after the block turns that id into the error message.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            return new CustomMarkerViewBinding((ConstraintLayout) rootView, tvContent, tvData);
        }
        // If tvContent is found but tvData is not, id still holds R.id.tvData, and getResourceName
        // gives its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
