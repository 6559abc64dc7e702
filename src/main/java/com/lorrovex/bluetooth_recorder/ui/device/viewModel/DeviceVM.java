/*
 * Backs the device list header, which has three count rows (running, stopped and offline, in that
 * order) plus scan and search commands. Each row view model receives this instance, registers its
 * Messenger listener on it and writes its row clicks into filterEvent. searchClick writes
 * DEVICE_ALL into the same event, and scanClick fires scanEvent. itemBinding picks each row's
 * layout from the row's item type string.
 */
package com.lorrovex.bluetooth_recorder.ui.device.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.response.LoginResponse;
import com.lorrovex.bluetooth_recorder.ui.device.view.DeviceListActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DeviceVM extends BaseViewModel<RmRepository> {
    public DeviceVM(Application application) {
        super(application);
        // Java runs field initializers before this body, so observableList already exists here;
        // the order of the adds sets the order of the rows.
        observableList.add(new DeviceRunningVM(this));
        observableList.add(new DeviceStoppedVM(this));
        observableList.add(new DeviceOfflineVM(this));
    }

    /**
     * 初始化 账户资料
     */
    public ObservableField<LoginResponse> loginResponse = new ObservableField<>(AppApplication.mLoginResponse);

    /**
     * The row view models and searchClick all write filter codes into this one event, and the view
     * observes it to filter the list.
     */
    public SingleLiveEvent<Integer> filterEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> scanEvent = new SingleLiveEvent<>();

    //扫一扫点击
    public BindingCommand scanClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            scanEvent.call();
        }
    });

    //搜索点击
    public BindingCommand searchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            filterEvent.setValue(DeviceListActivity.DEVICE_ALL);
        }
    });

    public ObservableList<MultiItemViewModel> observableList = new ObservableArrayList<>();

    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // An item type not listed here leaves the binding unset, and a null type makes the
            // String switch throw NullPointerException.
            switch ((String) item.getItemType()) {
                case DeviceOfflineVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_device_offline);
                    break;
                case DeviceRunningVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_device_running);
                    break;
                case DeviceStoppedVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_device_stopped);
                    break;

                // Matches rows whose item type is the literal "EmptyVM" and gives them the empty
                // placeholder layout.
                case "EmptyVM":
                    itemBinding.set(BR.viewModel, R.layout.item_empty);
                    break;
            }
        }
    });
}
