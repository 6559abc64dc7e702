/*
 * Drives a sharing-detail screen that lists devices and the users they are shared with, and can
 * remove a share. Each of the three network methods builds or takes a request, runs it through the
 * repository on background threads, and reports back on its own SingleLiveEvent. Success posts the
 * response; a failed response (after its server message is toasted) or a stream error fires the
 * event with no response. deviceList is filled from outside this class, and deviceItemBinding maps
 * its items to layouts. The session id is read from AppApplication.mLoginResponse, so login must
 * have completed first.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceUserListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.UnShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.UnShareDeviceResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ShareDetailVM extends BaseViewModel<RmRepository> {

    /**
     * Groups the events the view observes; ShareDeviceItemVM writes itemLongEvent here directly
     * when a device row in this screen is long-pressed.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Each result event carries the response on success and fires empty on any failure, so
     * observers must accept a missing value and still end their loading state.
     */
    public SingleLiveEvent<DeviceListResponse> loadFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DeviceUserListResponse> loadUserFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UnShareDeviceResponse> deleteSuccessEvent = new SingleLiveEvent<>();

    //UI事件封装
    public static class UIChangeObservable {
        public SingleLiveEvent<String> filterEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<DeviceListResponse.ResultsBean> itemLongEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<DeviceUserListResponse.ResultsBean> peopleItemLongEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> deleteEvent = new SingleLiveEvent<>();
    }

    /**
     * Forwards the search text unchanged; any filtering is done by whoever observes filterEvent.
     */
    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            //filter事件
            uc.filterEvent.setValue(s);
        }
    });

    /**
     * This command only fires deleteEvent; choosing which share to remove and building the
     * UnShareDeviceRequest is left to its observer.
     */
    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.deleteEvent.call();
        }
    });

    public ObservableList<MultiItemViewModel> deviceList = new ObservableArrayList<>();
    public ItemBinding<MultiItemViewModel> deviceItemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // The cast assumes each item was tagged with a String TYPE constant, as
            // ShareDeviceItemVM does through multiItemType; an item whose type matches none of the
            // cases gets no layout set.
            switch ((String) item.getItemType()) {
                case ShareDeviceItemVM.TYPE:
                    // BR.viewModel is the binding variable the item layouts read; every case must
                    // use the same id.
                    itemBinding.set(BR.viewModel, R.layout.item_share_device);
                    break;
                case SharePeopleItemVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_share_people);
                    break;
                case EmptyVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_empty);
                    break;
            }
        }
    });

    public ShareDetailVM(Application application, RmRepository rmRepository) {
        super(application, rmRepository);
    }

    //获取设备列表
    public void getDeviceList(DeviceUserListResponse.ResultsBean bean) {
        // Builds a device-list request narrowed to one share user: share_user is that user's id
        // and type is fixed at 11, unlike the request in ShareDeviceVM, which sets only the
        // session id.
        DeviceListRequest request = new DeviceListRequest();
        request.setShare_user(bean.getId());
        request.setType(11);
        request.setSessid(AppApplication.mLoginResponse.getSessid());
        // schedulersTransformer moves the repository call onto background threads, and
        // doOnSubscribe(this) hands the subscription to the base view model, which serves as the
        // Consumer<Disposable> here.
        model.getDeviceList(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<DeviceListResponse>() {
                    @Override
                    public void onNext(DeviceListResponse deviceListResponse) {
                        LogUtils.e(deviceListResponse.toString());
                        // A response can arrive with isSuccess() false. In that case the server's
                        // error message is toasted and the event still fires, so the screen is not
                        // left waiting.
                        if (deviceListResponse.isSuccess()) {
                            loadFinishEvent.setValue(deviceListResponse);

                        } else {
                            ToastUtils.showShort(deviceListResponse.getError().getMsg());
                            loadFinishEvent.call();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are not shown to the user; only the empty
                        // event fires.
                        loadFinishEvent.call();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //取消分享设备
    public void unshareDevice(UnShareDeviceRequest request) {
        // Sends the caller-built request as it is; this method adds nothing to it, not even the
        // session id that the other two methods set.
        model.unshareDevice(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<UnShareDeviceResponse>() {
                    @Override
                    public void onNext(UnShareDeviceResponse unShareDeviceResponse) {
                        LogUtils.e(unShareDeviceResponse.toString());
                        // Same outcome rule as the list calls: the response on success, or an
                        // empty event after a toast on failure.
                        if (unShareDeviceResponse.isSuccess()) {
                            deleteSuccessEvent.setValue(unShareDeviceResponse);

                        } else {
                            ToastUtils.showShort(unShareDeviceResponse.getError().getMsg());
                            deleteSuccessEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteSuccessEvent.call();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //查询设备共享用户列表
    public void getDeviceUserList(DeviceListResponse.ResultsBean bean) {
        // Asks for the users a device is shared with, identifying the device only by the serial
        // number taken from the clicked row.
        DeviceUserListRequest request = new DeviceUserListRequest();
        request.setSn(bean.getSn());
        request.setSessid(AppApplication.mLoginResponse.getSessid());
        model.getDeviceUserList(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<DeviceUserListResponse>() {
                    @Override
                    public void onNext(DeviceUserListResponse deviceUserListResponse) {
                        LogUtils.e(deviceUserListResponse.toString());
                        if (deviceUserListResponse.isSuccess()) {
                            loadUserFinishEvent.setValue(deviceUserListResponse);

                        } else {
                            ToastUtils.showShort(deviceUserListResponse.getError().getMsg());
                            loadUserFinishEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadUserFinishEvent.call();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
