package com.lorrovex.bluetooth_recorder.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.base.BaseDialog;
import com.lorrovex.bluetooth_recorder.databinding.DialogHintBinding;

/**
 * A message with a cancel and an OK button. Texts and listeners are set after show(), which
 * creates the views. Until a listener is set, either button just closes the dialog.
 */
public class HintDialog extends BaseDialog {

    private DialogHintBinding dialogBinding;

    public HintDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only from here on, so every setter below throws if it is called before
        // show() has created the dialog.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_hint, null, false);
        // A new view model is made on each creation, and the dialog keeps no reference to it.
        dialogBinding.setViewModel(new HintDialogVM(dialogBinding));
        setContentView(dialogBinding.getRoot());

        // One listener closes the dialog on either button until a setter replaces it; a view keeps
        // only its latest click listener.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        dialogBinding.cancelTextHintDialog.setOnClickListener(close);
        dialogBinding.okTextHintDialog.setOnClickListener(close);
    }

    /**
     * A null text shows an empty message.
     */
    public void setInfoText(String text) {
        dialogBinding.infoTextHintDialog.setText(text);
    }

    public void setOkText(String text) {
        dialogBinding.okTextHintDialog.setText(text);
    }

    public void setCancelText(String text) {
        dialogBinding.cancelTextHintDialog.setText(text);
    }

    /**
     * Replaces the default close; the listener closes the dialog itself if it should.
     */
    public void setOkClickListener(View.OnClickListener onClickListener) {
        dialogBinding.okTextHintDialog.setOnClickListener(onClickListener);
    }

    /**
     * Replaces the default close; the listener closes the dialog itself if it should.
     */
    public void setCancelClickListener(View.OnClickListener onClickListener) {
        dialogBinding.cancelTextHintDialog.setOnClickListener(onClickListener);
    }
}
