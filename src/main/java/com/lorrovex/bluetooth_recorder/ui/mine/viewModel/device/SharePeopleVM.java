/*
 * Loads the users a device is shared with and removes a share, reporting results to the view
 * through SingleLiveEvent fields rather than changing deviceList itself. getDeviceUserList and
 * unshareDevice each subscribe to a repository call. Each fires its event on every response and on
 * error, carrying the response only on success. uc carries view-only events: search text, row taps
 * and long presses from SharePeopleItemVM, and the delete button. deviceList is rendered through
 * deviceItemBinding, which picks a layout per item type.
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
import com.lorrovex.bluetooth_recorder.entity.request.DeviceUserListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.UnShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.UnShareDeviceResponse;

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

public class SharePeopleVM extends BaseViewModel<RmRepository> {

    /**
     * The onNext parameter of getDeviceUserList shadows this field, so that callback does not
     * assign it.
     */
    public DeviceUserListResponse deviceUserListResponse;
    /**
     * Events the view observes; itemEvent and itemLongEvent are raised by SharePeopleItemVM rows
     * whose parent is this view model.
     */
    public static class UIChangeObservable{
        public SingleLiveEvent<String> filterEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<DeviceUserListResponse.ResultsBean> itemEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<DeviceUserListResponse.ResultsBean> itemLongEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> deleteEvent = new SingleLiveEvent<>();
    }
    public UIChangeObservable uc = new UIChangeObservable();
    public SingleLiveEvent<DeviceUserListResponse> loadFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UnShareDeviceResponse> deleteSuccessEvent = new SingleLiveEvent<>();

    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Forwards each search text change unchanged; filtering is left to whoever observes
            // filterEvent.
            uc.filterEvent.setValue(s);
        }
    });

    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Raises deleteEvent with no payload, leaving the observer to act on it.
            uc.deleteEvent.call();
        }
    });

    /**
     * Mixes SharePeopleItemVM rows and EmptyVM placeholders; any other item type gets no layout
     * from deviceItemBinding.
     */
    public ObservableList<MultiItemViewModel> deviceList = new ObservableArrayList<>();

    public ItemBinding<MultiItemViewModel> deviceItemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            // Item types must be non-null Strings, since the cast and string switch throw
            // otherwise.
            switch ((String) item.getItemType()){
                case SharePeopleItemVM.TYPE:
                    // BR.viewModel is the layout's binding variable that receives the item view
                    // model.
                    itemBinding.set(BR.viewModel, R.layout.item_share_people);
                    break;
                case EmptyVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_empty);
                    break;
            }
        }
    });

    public SharePeopleVM(Application application, RmRepository model) {
        super(application,model);
    }

    public void getDeviceUserList(){
        DeviceUserListRequest request = new DeviceUserListRequest();
        // Needs a logged-in session: mLoginResponse must be non-null before this is called.
        request.setSessid(AppApplication.mLoginResponse.getSessid());
        model.getDeviceUserList(request)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {})
                .subscribe(new DisposableObserver<DeviceUserListResponse>() {
                    @Override
                    public void onNext(DeviceUserListResponse deviceUserListResponse) {
                        LogUtils.e(deviceUserListResponse.toString());
                        if(deviceUserListResponse.isSuccess()){
                            // Success carries the whole response to the observer.
                            loadFinishEvent.setValue(deviceUserListResponse);
                        }else{
                            // The server's error message is toasted, then the event fires without
                            // a response, so observers see failure as a missing payload.
                            ToastUtils.showShort(deviceUserListResponse.getError().getMsg());
                            loadFinishEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors in the stream show no toast and, like server errors, fire the
                        // event without a response.
                        loadFinishEvent.call();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same pattern as getDeviceUserList: deleteSuccessEvent carries the response only
     * on success, and fires without one on a server error or a stream error. The request is sent
     * as given, so the caller must fill in its fields.
     */
    public void unshareDevice(UnShareDeviceRequest request){
        model.unshareDevice(request)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {})
                .subscribe(new DisposableObserver<UnShareDeviceResponse>() {
                    @Override
                    public void onNext(UnShareDeviceResponse deviceResponse) {
                        LogUtils.e(deviceResponse.toString());
                        if(deviceResponse.isSuccess()){
                            deleteSuccessEvent.setValue(deviceResponse);
                        }else{
                            ToastUtils.showShort(deviceResponse.getError().getMsg());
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
}
