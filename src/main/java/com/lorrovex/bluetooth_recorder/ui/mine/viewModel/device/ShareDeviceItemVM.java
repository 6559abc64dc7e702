/*
 * Row model for one device, used in either the sharing list (ShareDeviceVM) or the sharing-detail
 * list (ShareDetailVM). It checks the parent's class at run time to decide how clicks behave.
 * isCheck puts every device row into multi-select mode, and isSelect records whether this row is
 * chosen while that mode is on. A long press flips isCheck on all device rows in the parent's
 * deviceList and reports the pressed device. A plain click then toggles isSelect, or, outside
 * check mode in ShareDeviceVM, reports the device as a normal pick.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ShareDeviceItemVM extends MultiItemViewModel<BaseViewModel> {
    public static final String TYPE = "ShareDeviceItemVM";
    public ObservableField<DeviceListResponse.ResultsBean> infoBean = new ObservableField<>();
    public ObservableField<Boolean> isSelect = new ObservableField<>(false);
    public ObservableField<Boolean> isCheck = new ObservableField<>(false);

    public ShareDeviceItemVM(BaseViewModel viewModel) {
        super(viewModel);
        multiItemType(TYPE);
    }

    /**
     * Chooses the icon from the device's type code. Codes 1, 4 and 6 each have a drawable; any
     * other code returns null, so no icon is drawn. infoBean must be set before binding calls
     * this.
     */
    public Drawable updateType() {
        switch (infoBean.get().getType()) {
            case 1:
                return ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon2, null);
            case 4:
                return ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon4, null);
            case 6:
                return ResourcesCompat.getDrawable(viewModel.getApplication().getResources(), R.mipmap.div_icon6, null);
            default:
                return null;
        }
    }

    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("itemClickCommand");
            if (viewModel instanceof ShareDeviceVM) {
                // Boolean.TRUE.equals treats a null isCheck as not checked. The toggle turns false
                // into true and true into false, while a null isSelect becomes false.
                if (Boolean.TRUE.equals(isCheck.get())) {
                    isSelect.set(Boolean.FALSE.equals(isSelect.get()));
                } else {
                    ((ShareDeviceVM) viewModel).uc.itemEvent.setValue(infoBean.get());
                }
            } else if (viewModel instanceof ShareDetailVM) {
                // In the detail list, a click outside check mode does nothing.
                if (Boolean.TRUE.equals(isCheck.get())) {
                    isSelect.set(Boolean.FALSE.equals(isSelect.get()));
                }
            }
        }
    });

    //长按时切换列表中所有设备项的勾选模式
    public BindingCommand itemLongClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("itemLongClickCommand");
            if (viewModel instanceof ShareDeviceVM) {

                // Each device row's isCheck is flipped on its own rather than set to a shared
                // value. Empty placeholders and any other item types fail the instanceof test and
                // are skipped. isSelect is left unchanged when check mode is turned off.
                for (int i = 0; i < ((ShareDeviceVM) viewModel).deviceList.size(); i++) {
                    if (((ShareDeviceVM) viewModel).deviceList.get(i) instanceof ShareDeviceItemVM) {
                        ((ShareDeviceItemVM) ((ShareDeviceVM) viewModel).deviceList.get(i))
                                .isCheck.set(Boolean.FALSE.equals(((ShareDeviceItemVM) ((ShareDeviceVM) viewModel).deviceList.get(i))
                                .isCheck.get()));
                    }
                }

                ((ShareDeviceVM) viewModel).uc.itemLongEvent.setValue(infoBean.get());
            } else if (viewModel instanceof ShareDetailVM) {

                for (int i = 0; i < ((ShareDetailVM) viewModel).deviceList.size(); i++) {
                    if (((ShareDetailVM) viewModel).deviceList.get(i) instanceof ShareDeviceItemVM) {
                        ((ShareDeviceItemVM) ((ShareDetailVM) viewModel).deviceList.get(i))
                                .isCheck.set(Boolean.FALSE.equals(((ShareDeviceItemVM) ((ShareDetailVM) viewModel).deviceList.get(i))
                                .isCheck.get()));
                    }
                }

                ((ShareDetailVM) viewModel).uc.itemLongEvent.setValue(infoBean.get());
            }
        }
    });
}
