/*
 * Static helpers that link view-model state to custom views: clicks on an AppBar's right icon run
 * a BindingCommand, and a SmoothCheckBox is set from a Boolean.
 */
package com.lorrovex.bluetooth_recorder.view.appbar;

import com.jakewharton.rxbinding2.view.RxView;
import com.lorrovex.bluetooth_recorder.view.SmoothCheckBox;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AppBarAdapter {
    public static void setAppBar(AppBar appBar, final BindingCommand clickCommand) {
        // With a null command, no click subscription is made.
        if (clickCommand != null) {
            RxView.clicks(appBar.getAppbar_right())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            clickCommand.execute();
                        }
                    });
        }
    }

    /**
     * isCheck is unboxed when passed on, so it must not be null.
     */
    public static void setSmoothCheck(SmoothCheckBox smoothCheckBox, Boolean isCheck) {
        smoothCheckBox.setChecked(isCheck, true);
    }
}
