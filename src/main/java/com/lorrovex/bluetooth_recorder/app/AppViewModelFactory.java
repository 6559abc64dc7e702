/*
 * Builds the app's view models through one shared factory, giving each the Application and a
 * single RmRepository made by Injection. getInstance creates the factory lazily behind a lock, and
 * destroyInstance drops it so the next call builds a new one. create checks the requested class
 * against a fixed chain of view model classes and throws for any class that matches none of them.
 */
package com.lorrovex.bluetooth_recorder.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorrovex.bluetooth_recorder.data.RmRepository;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceDetailVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListFmVM;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.scan.ScanQRCodeVM;
import com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.VersionVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDetailVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.ShareDeviceVM;
import com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device.SharePeopleVM;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static instance holds an Application, which lint reports as a possible leak; the
     * application object lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;

    private final RmRepository mRepository;


    /**
     * Double-checked locking on a volatile field. Only the first call's application is used; later
     * arguments are ignored until destroyInstance clears the instance.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, RmRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for the class itself or any supertype of it, so order matters.
        // Asking for ViewModel.class matches the first test and returns a LoginVM.
        if (modelClass.isAssignableFrom(LoginVM.class)) {
            //noinspection unchecked
            return (T) new LoginVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ScanQRCodeVM.class)) {
            return (T) new ScanQRCodeVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ShareDeviceVM.class)) {
            return (T) new ShareDeviceVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SharePeopleVM.class)) {
            return (T) new SharePeopleVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ShareDetailVM.class)) {
            return (T) new ShareDetailVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(DeviceListFmVM.class)) {
            return (T) new DeviceListFmVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(DeviceDetailVM.class)) {
            return (T) new DeviceDetailVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineVM.class)) {
            return (T) new MineVM(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(VersionVM.class)) {
            return (T) new VersionVM(mApplication, mRepository);
        }
        // Reached for any class outside the chain, so each new view model needs its own branch
        // above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }


}
