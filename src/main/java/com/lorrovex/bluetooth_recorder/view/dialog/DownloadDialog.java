package com.lorrovex.bluetooth_recorder.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorrovex.bluetooth_recorder.databinding.DialogDownloadBinding;
import com.lorrovex.bluetooth_recorder.view.CircularProgressView;

/**
 * Shown while history is pulled from the recorder: a running loading animation first, then the
 * progress ring and its text once the pages come in. The back key does not close it.
 */
public class DownloadDialog extends DialogFragment {

    private DialogDownloadBinding binding;
    private DialogInterface.OnDismissListener onDismissListener;

    public DownloadDialog() {
        // Neither the back key nor a touch outside closes it; only dismiss does.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDownloadBinding.inflate(inflater, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the fragment's own handling, however the dialog is closed.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Also called when the screen goes away in the middle of a download.
     */
    @Override
    public void dismiss() {
        // Allows state loss so that closing after the state is saved does not throw
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    /**
     * Only valid after onCreateView, which sets binding; exactly one of the ring and the loading
     * animation is shown.
     */
    public void showProgressView(boolean show) {
        binding.cirProgressDownloadDialog.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loadingViewDownloadDialog.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public CircularProgressView getProgressView() {
        return binding.cirProgressDownloadDialog;
    }

    public void setHint(String hint) {
        binding.loadTextDownloadDialog.setText(hint);
    }
}
