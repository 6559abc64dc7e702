package com.lorrovex.bluetooth_recorder.view.dialog;

import androidx.lifecycle.ViewModel;

import com.lorrovex.bluetooth_recorder.databinding.DialogHintBinding;

/**
 * The viewModel variable of dialog_hint; the layout binds nothing of it.
 */
public class HintDialogVM extends ViewModel {

    /**
     * Made with new in HintDialog.onCreate; the binding argument is not stored.
     */
    public HintDialogVM(DialogHintBinding dialogHintBinding) {
    }
}
