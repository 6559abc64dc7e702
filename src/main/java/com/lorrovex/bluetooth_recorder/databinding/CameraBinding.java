package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.bluetooth_recorder.R;

/**
 * A view Bindings class for the layout camera.xml
 */
public final class CameraBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 相机界面的容器FrameLayout
     */
    @NonNull
    public final FrameLayout flZxingContainer;

    private CameraBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flZxingContainer) {
        this.rootView = rootView;
        this.flZxingContainer = flZxingContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the CameraBinding with the provided LayoutInflater.
     * @return The inflated binding Class.
     */
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource.
     * @return The inflated binding Class.
     */
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding the view by hand keeps the same layout params while returning
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.camera, parent, false);
        if (attachToParent) {
            // Only safe when parent is non-null; a null parent with attachToParent true throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view to the binding class.
     * @return The inflated binding Class.
     */
    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before the check, so a break reports exactly the first view
        // that is missing.
        missingId: {
            id = R.id.fl_zxing_container;
            FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
            if (flZxingContainer == null) {
                break missingId;
            }

            return new CameraBinding((RelativeLayout) rootView, flZxingContainer);
        }
        // Resolves the id to its resource name so the exception names the view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
