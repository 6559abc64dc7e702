/*
 * Backs the device-sharing screen: it loads the user's devices, deletes devices, and shares chosen
 * devices by sending a server-issued link through the WeChat SDK. Each network method runs its
 * repository call on background threads and answers on a SingleLiveEvent. That event carries the
 * response on success, or fires empty after a toast when the call fails. View clicks only fire uc
 * events, and ShareDeviceItemVM rows write itemEvent and itemLongEvent directly. The view
 * observing uc therefore decides what to delete or share and calls deleteDevice or shareDevice.
 * The session id comes from AppApplication.mLoginResponse, so login must have finished first.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.MyUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.base.EmptyVM;
import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.entity.request.DeleteDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.request.DeviceListRequest;
import com.lorrovex.bluetooth_recorder.entity.request.ShareDeviceRequest;
import com.lorrovex.bluetooth_recorder.entity.response.DeleteDeviceResponse;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceListResponse;
import com.lorrovex.bluetooth_recorder.entity.response.ShareDeviceResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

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

public class ShareDeviceVM extends BaseViewModel<RmRepository> {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Result events follow one rule: the response on success, or an empty fire on failure, which
     * lets observers close loading or refresh state either way.
     */
    public SingleLiveEvent<DeviceListResponse> loadFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DeleteDeviceResponse> deleteSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ShareDeviceResponse> shareSuccessEvent = new SingleLiveEvent<>();
    public DeviceListResponse deviceListResponse;

    //UI事件封装
    public static class UIChangeObservable {
        public SingleLiveEvent<String> filterEvent = new SingleLiveEvent<>();
        /**
         * itemEvent is set by a device row clicked outside check mode, and itemLongEvent by a
         * long-pressed row after it has flipped check mode on all rows.
         */
        public SingleLiveEvent<DeviceListResponse.ResultsBean> itemEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<DeviceListResponse.ResultsBean> itemLongEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> deleteEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    }

    public BindingCommand<String> searchCommand = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            //filter事件
            uc.filterEvent.setValue(s);
        }
    });

    /**
     * Only signals; building the DeleteDeviceRequest from the chosen rows is left to the observer
     * of deleteEvent.
     */
    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.deleteEvent.call();
        }
    });

    /**
     * Like itemClickCommand, this only signals; the device list passed to shareDevice is assembled
     * by the observer.
     */
    public BindingCommand itemShareClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.shareEvent.call();
        }
    });

    public ObservableList<MultiItemViewModel> deviceList = new ObservableArrayList<>();
    /**
     * Maps the two item kinds this screen uses to layouts; unlike ShareDetailVM there is no people
     * row here.
     */
    public ItemBinding<MultiItemViewModel> deviceItemBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            switch ((String) item.getItemType()) {
                case ShareDeviceItemVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_share_device);
                    break;
                case EmptyVM.TYPE:
                    itemBinding.set(BR.viewModel, R.layout.item_empty);
                    break;
            }
        }
    });

    public ShareDeviceVM(Application application, RmRepository rmRepository) {
        super(application, rmRepository);
    }

    //获取设备列表
    public void getDeviceList() {
        DeviceListRequest request = new DeviceListRequest();
        // Only the session id is set, so the list is not narrowed to a share user or type as in
        // ShareDetailVM.getDeviceList.
        request.setSessid(AppApplication.mLoginResponse.getSessid());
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
                        if (deviceListResponse.isSuccess()) {
                            loadFinishEvent.setValue(deviceListResponse);

                        } else {
                            ToastUtils.showShort(deviceListResponse.getError().getMsg());
                            loadFinishEvent.call();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        loadFinishEvent.call();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除设备
    public void deleteDevice(DeleteDeviceRequest request) {
        // The request is forwarded unchanged, so the caller must fill in the devices to delete and
        // any session id.
        model.deleteDevice(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new DisposableObserver<DeleteDeviceResponse>() {
                    @Override
                    public void onNext(DeleteDeviceResponse deleteDeviceResponse) {
                        LogUtils.e(deleteDeviceResponse.toString());
                        if (deleteDeviceResponse.isSuccess()) {
                            deleteSuccessEvent.setValue(deleteDeviceResponse);

                        } else {
                            ToastUtils.showShort(deleteDeviceResponse.getError().getMsg());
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

    //分享设备
    public void shareDevice(ArrayList<String> devlist) {
        ShareDeviceRequest request = new ShareDeviceRequest();
        request.setSessid(AppApplication.mLoginResponse.getSessid());
        // devlist is passed through as given, and an empty list is still sent.
        request.setDevlist(devlist);
        model.shareDevice(request)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This is the only call here that shows a progress dialog. It opens on
                        // subscribe and is closed in onError, or in onComplete after onNext has
                        // handled a success or a failed response.
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<ShareDeviceResponse>() {
                    @Override
                    public void onNext(ShareDeviceResponse shareDeviceResponse) {
                        LogUtils.e(shareDeviceResponse.toString());
                        if (shareDeviceResponse.isSuccess()) {
                            // The server-provided link becomes a WeChat webpage message, titled
                            // with the app name and described by a fixed Chinese invitation text.
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareDeviceResponse.getLink();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = getApplication().getResources().getString(R.string.app_name);
                            msg.description = "您的好友邀请您共同使用记录仪";
                            //分享缩略图
                            Bitmap bmp = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ic_launcher);
                            // Scales the decoded launcher icon to 150 by 150 pixels with
                            // filtering. The full-size bitmap is recycled once the scaled copy
                            // exists, freeing its memory before the thumbnail is encoded into
                            // thumbData.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            bmp.recycle();
                            msg.thumbData = MyUtils.bmpToByteArray(thumbBmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is timestamped by buildTransaction, and
                            // WXSceneSession targets a chat conversation.
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                            // The success event fires right after the request is handed to WeChat;
                            // it does not wait for WeChat to report whether the user actually sent
                            // it.
                            shareSuccessEvent.setValue(shareDeviceResponse);

                        } else {
                            ToastUtils.showShort(shareDeviceResponse.getError().getMsg());
                            shareSuccessEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other calls, the error is logged, and the dialog must be
                        // closed here because onComplete does not run after an error.
                        LogUtils.e(e.getMessage());
                        dismissDialog();
                        shareSuccessEvent.call();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * This field initializer runs after super(application), so getApplication() already returns
     * the application. The final false turns off the SDK's signature check.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID", false);

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type. For example, type "webpage" at
        // 12345 ms gives "webpage12345"; a null type gives only the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
