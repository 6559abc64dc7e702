/*
 * Reads a MineVM and pushes its click commands and login data into the fragment_mine views.
 * Setting the model marks it dirty and requests a rebind; executeBindings later copies and clears
 * the dirty flags under the instance lock, then recomputes only the groups whose bits are set. The
 * model's loginResponse field is registered as observable slot 0, so a change to it reaches
 * onFieldChange, sets its own bit and refreshes the icon and the name text. The five click
 * commands are rebound only when the model itself changes or everything is invalidated.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six ids belong to views with no binding expression; slots 1 to 7 hold views that
        // carry expressions or click bindings and are located through their layout tags, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.top_bg, 8);
        sViewsWithIds.put(R.id.share_img, 9);
        sViewsWithIds.put(R.id.share_text, 10);
        sViewsWithIds.put(R.id.device_img, 11);
        sViewsWithIds.put(R.id.mine_img, 12);
        sViewsWithIds.put(R.id.version_img, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView7;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the highest index used, 13 for version_img, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which updateRegistration(0, ...) fills with
        // viewModel.loginResponse.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Each view located through a layout tag has that tag cleared once mapping is done.
        this.deviceLayout.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mineLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.versionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh bit: it falls inside both the 0x6L mask for click
                // commands and the 0x7L mask for login data, so the first pass after construction
                // binds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM ViewModel) {
        this.mViewModel = ViewModel;
        // The model is stored before bit 0x2L is set, so the next executeBindings reads the new
        // model; notifyPropertyChanged then tells listeners on this binding that the bindable
        // viewModel changed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes before the pass share one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginResponse((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginResponse(androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse> ViewModelLoginResponse, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id sent when the whole field value changes, as with
            // ObservableField.set, marks bit 0x1L; other property ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and is handled by a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginResponseWxprofile = null;
        com.lorrovex.bluetooth_recorder.entity.response.LoginResponse viewModelLoginResponseGet = null;
        java.lang.String viewModelLoginResponseWxname = null;
        java.lang.String viewModelLoginResponseWxnameJavaLangString = null;
        com.lorrovex.bluetooth_recorder.ui.mine.viewModel.MineVM viewModel = mViewModel;
        boolean viewModelLoginResponseWxnameJavaLangObjectNull = false;
        androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse> viewModelLoginResponse = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelShareClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLogoutClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMineClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDeviceClick = null;

        // 0x7L covers the loginResponse bit, the model bit and the full-refresh bit, so any of
        // them recomputes the profile picture and the name.
        if ((dirtyFlags & 0x7L) != 0) {


            // Click commands depend only on the model object, so a change to loginResponse alone,
            // bit 0x1L, skips this block.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shareClick
                        viewModelShareClick = viewModel.shareClick;
                        // read viewModel.versionClick
                        viewModelVersionClick = viewModel.versionClick;
                        // read viewModel.logoutClick
                        viewModelLogoutClick = viewModel.logoutClick;
                        // read viewModel.mineClick
                        viewModelMineClick = viewModel.mineClick;
                        // read viewModel.deviceClick
                        viewModelDeviceClick = viewModel.deviceClick;
                    }
            }

                if (viewModel != null) {
                    // read viewModel.loginResponse
                    viewModelLoginResponse = viewModel.loginResponse;
                }
                // Registering on every pass moves the listener to the current model's
                // loginResponse; with a null model, null is passed and any listener on an earlier
                // field is dropped.
                updateRegistration(0, viewModelLoginResponse);


                if (viewModelLoginResponse != null) {
                    // read viewModel.loginResponse.get()
                    viewModelLoginResponseGet = viewModelLoginResponse.get();
                }


                // A null model, field or response leaves both strings null, so the name falls back
                // to app_name and setPhotoUri receives null.
                if (viewModelLoginResponseGet != null) {
                    // read viewModel.loginResponse.get().wxprofile
                    viewModelLoginResponseWxprofile = viewModelLoginResponseGet.getWxprofile();
                    // read viewModel.loginResponse.get().wxname
                    viewModelLoginResponseWxname = viewModelLoginResponseGet.getWxname();
                }


                // read viewModel.loginResponse.get().wxname == null
                viewModelLoginResponseWxnameJavaLangObjectNull = (viewModelLoginResponseWxname) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoginResponseWxnameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.loginResponse.get().wxname == null ? @string/app_name : viewModel.loginResponse.get().wxname
                viewModelLoginResponseWxnameJavaLangString = viewModelLoginResponseWxnameJavaLangObjectNull ? mboundView2.getResources().getString(R.string.app_name) : viewModelLoginResponseWxname;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only under the 0x6L mask, so each of the five views receives the command read
            // from the current model, or null when the model is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.deviceLayout, viewModelDeviceClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelLogoutClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mineLayout, viewModelMineClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareLayout, viewModelShareClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.versionLayout, viewModelVersionClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a response whose wxname is null shows the app_name string, one with wxname
            // set shows that value, and wxprofile goes to the icon in both cases.
            com.lorrovex.bluetooth_recorder.utils.CustomAdapter.setPhotoUri(this.icon, viewModelLoginResponseWxprofile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginResponseWxnameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginResponse
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loginResponse.get().wxname == null ? @string/app_name : viewModel.loginResponse.get().wxname
        flag 4 (0x10L): viewModel.loginResponse.get().wxname == null ? @string/app_name : viewModel.loginResponse.get().wxname
    flag mapping end*/
}
