/*
 * Keeps the login layout and LoginVM in step through dirty bits: setViewModel and field changes
 * only set bits and request a rebind, and executeBindings later takes and clears the bits under
 * the lock, reads just the view model members those bits cover and writes them to the views. The
 * user name and password ObservableFields are registered in local slots 0 and 1, so setting either
 * field updates its EditText. The two InverseBindingListeners run the other way, copying typed
 * text back into the same fields. Click commands are re-attached only when the view model itself
 * changes or everything is invalidated.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

/**
 * Binds the login layout: the two fields are two-way bound to LoginVM.userName and
 * LoginVM.passWord, the eye icon, the login button and the two texts run the view model's
 * commands.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title has an id but no expression; it takes the slot after the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener pwdEditandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher attached to pwdEdit; copies the current text into
        // viewModel.passWord, and does nothing while the view model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.passWord.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEdit);
            // localize variables for thread safety
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM viewModel = mViewModel;
            // viewModel.passWord
            androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;

            if (viewModel != null) {
                viewModelPassWord = viewModel.passWord;
                if (viewModelPassWord != null) {
                    // Setting the field notifies the slot 1 registration, which sets bit 0x2 and
                    // schedules a pass that writes pwdEdit again.
                    viewModelPassWord.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip as the password listener, for userEdit and viewModel.userName.
     */
    private InverseBindingListener userEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userEdit);
            // localize variables for thread safety
            // viewModel
            com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM viewModel = mViewModel;
            // viewModel.userName
            androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;

            if (viewModel != null) {
                viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    // Setting userName notifies slot 0, which sets bit 0x1 and schedules a pass
                    // that writes userEdit again.
                    viewModelUserName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Field mask value
    private long mDirtyFlags = -1L;

    /**
     * Slots 1 to 6 are the tagged views (user name, password, eye icon, login, register, forgot
     * password); slot 7 is the title.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in slot 0 plus the seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: userName (id 0) and passWord (id 1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        // mapBindings located these views by their layout tags; the tags are cleared once each
        // view is held in a field.
        this.forgetText.setTag(null);
        this.ivSwichPasswrod.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdEdit.setTag(null);
        this.registerText.setTag(null);
        this.userEdit.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets 0x8 so the first pass reads every member and attaches the text watchers.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 userName changed, 0x2 passWord changed, 0x4 viewModel changed, 0x8 all. Only
     * 0x8 attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x8 alone already selects every step in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 re-reads the commands and both fields on the next pass but does not attach the
            // watchers again.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that the viewModel variable changed before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with userName and slot 1 with passWord by updateRegistration in
        // executeBindings; any other slot is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassWord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // ObservableField.set reports its change with BR._all; any other property id leaves the
        // flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassWord(androidx.databinding.ObservableField<java.lang.String> ViewModelPassWord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPasswordShowSwitchOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelForgetPwdCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRegisterCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassWord = null;
        java.lang.String viewModelPassWordGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoginCommand = null;
        com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM viewModel = mViewModel;

        // 0xf covers all four bits; with none set the pass writes nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // Bits 0x4 or 0x8: read the four commands.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordShowSwitchOnClickCommand
                        viewModelPasswordShowSwitchOnClickCommand = viewModel.passwordShowSwitchOnClickCommand;
                        // read viewModel.forgetPwdCommand
                        viewModelForgetPwdCommand = viewModel.forgetPwdCommand;
                        // read viewModel.registerCommand
                        viewModelRegisterCommand = viewModel.registerCommand;
                        // read viewModel.loginCommand
                        viewModelLoginCommand = viewModel.loginCommand;
                    }
            }
            // Bits 0x1, 0x4 or 0x8: read the user name.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    // Points slot 0 at the current userName field, dropping the listener on a
                    // previous view model's field; null removes the registration.
                    updateRegistration(0, viewModelUserName);


                    // With a null view model or field the text stays null, and that null is
                    // written to userEdit.
                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // Bits 0x2, 0x4 or 0x8: read the password.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passWord
                        viewModelPassWord = viewModel.passWord;
                    }
                    // Points slot 1 at the current passWord field, replacing any earlier
                    // registration.
                    updateRegistration(1, viewModelPassWord);


                    if (viewModelPassWord != null) {
                        // read viewModel.passWord.get()
                        viewModelPassWordGet = viewModelPassWord.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The commands are bound only for bits 0x4 or 0x8, so typing in a field never re-wires
            // the click handlers.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.forgetText, viewModelForgetPwdCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSwichPasswrod, viewModelPasswordShowSwitchOnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginBtn, viewModelLoginCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerText, viewModelRegisterCommand, false);
        }
        // Example: after passWord.set the flags are 0x2; 0x2 & 0xc and 0x2 & 0xd are 0, while 0x2
        // & 0xe is 2, so only pwdEdit is written.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEdit, viewModelPassWordGet);
        }
        // Only on a full invalidate, so the watchers are attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are fields of this binding and read mViewModel when they fire, so a
            // new view model needs no new watchers and attaching them once is enough.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // userEdit is rewritten for bits 0x1, 0x4 or 0x8, mirroring the password step above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEdit, viewModelUserNameGet);
        }
    }
}
