/*
 * Connects the device configuration layout to a DeviceConfigVM. Seven click commands are bound to
 * rows and a button, and the view model's chanList and chanItemBinding feed a RecyclerView
 * adapter. Three dirty bits drive the work: 0x1 for a whole-list change in chanList, 0x2 for a new
 * view model, and 0x4 for invalidateAll. executeBindings does only what each bit needs. The list
 * is observed through local slot 0, which is re-registered on each pass, so list notifications
 * return through onFieldChange as bit 0x1 and a fresh rebind.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityDeviceConfigBindingImpl extends ActivityDeviceConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are found by id and take slots 9 to 17. Slots 1 to 8 hold the views located
        // through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.history_count_text, 10);
        sViewsWithIds.put(R.id.recorder_interval_normal, 11);
        sViewsWithIds.put(R.id.recorder_interval_err, 12);
        sViewsWithIds.put(R.id.dividing1_line, 13);
        sViewsWithIds.put(R.id.start_model, 14);
        sViewsWithIds.put(R.id.start_time, 15);
        sViewsWithIds.put(R.id.recorde_model, 16);
        sViewsWithIds.put(R.id.stop_time, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.lq.mytoolslibrary.view.MyRecycleView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;

    public ActivityDeviceConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots in all: root 0, tagged views 1 to 8, and id-mapped views 9 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for chanList. Tagged slots 2, 4 and 6
        // become the three row layouts typed in the base class.
        super(bindingComponent, root, 1
            , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // mboundView7 is the list that receives the layout manager and adapter, and mboundView8 is
        // the button bound to okClickCommand.
        this.mboundView7 = (com.lq.mytoolslibrary.view.MyRecycleView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // These base-class rows were also located by tag, so their tags are cleared as well.
        this.recorderIntervalErrLayout.setTag(null);
        this.startTimeLayout.setTag(null);
        this.stopTimeLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all ones, so the first pass starts from 0x4.
        // That bit passes every mask, so the first pass does all of the work, including the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending 0x1 or 0x2 bits. 0x4 covers them both
                // through the 0x7 and 0x6 masks.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigVM) variable);
        }
        else {
            // An unknown id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads every command and the list. notifyPropertyChanged announces the new
            // viewModel before requestRebind schedules the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that executeBindings registers for chanList, so the cast
                // relies on that registration. Any other slot falls through and reports no change.
                return onChangeViewModelChanList((ObservableList<MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChanList(ObservableList<MultiItemViewModel> ViewModelChanList, int fieldId) {
        // field id 0 means the whole list changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only the list bit is set. On the next pass, 0x1 misses the 0x6 and 0x4 masks
                    // but hits 0x7, so the adapter is refreshed while the click handlers and
                    // layout manager stay untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications carrying any other field id are not flagged and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a bit set later by a list
            // or view model change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceConfigVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStartTimeClickCommand = null;
        ObservableList viewModelChanList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStartModelClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStopTimeClickCommand = null;
        ItemBinding viewModelChanItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRecorderIntervalNormalClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRecorderIntervalErrClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStopModelClickCommand = null;

        // Mask 0x7 means any change re-reads every view model field. With a null view model, every
        // local stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTimeClickCommand
                    viewModelStartTimeClickCommand = viewModel.startTimeClickCommand;
                    // read viewModel.okClickCommand
                    viewModelOkClickCommand = viewModel.okClickCommand;
                    // read viewModel.startModelClickCommand
                    viewModelStartModelClickCommand = viewModel.startModelClickCommand;
                    // read viewModel.stopTimeClickCommand
                    viewModelStopTimeClickCommand = viewModel.stopTimeClickCommand;
                    // read viewModel.chanList
                    viewModelChanList = viewModel.chanList;
                    // read viewModel.chanItemBinding
                    viewModelChanItemBinding = viewModel.chanItemBinding;
                    // read viewModel.recorderIntervalNormalClickCommand
                    viewModelRecorderIntervalNormalClickCommand = viewModel.recorderIntervalNormalClickCommand;
                    // read viewModel.recorderIntervalErrClickCommand
                    viewModelRecorderIntervalErrClickCommand = viewModel.recorderIntervalErrClickCommand;
                    // read viewModel.stopModelClickCommand
                    viewModelStopModelClickCommand = viewModel.stopModelClickCommand;
                }
                // Runs whether or not the view model is null. Slot 0 is moved to the current list,
                // or released when that list is null, so later notifications come only from the
                // list now shown.
                updateRegistration(0, viewModelChanList);
        }
        // Mask 0x6 excludes the list bit. For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so a
        // list change alone does not re-bind the seven click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            // The tagged rows 1, 3 and 5 and the button take the normal-interval, start-model,
            // stop-model and OK commands. The three base-class rows take the error-interval,
            // start-time and stop-time commands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelRecorderIntervalNormalClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelStartModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelStopModelClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelOkClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recorderIntervalErrLayout, viewModelRecorderIntervalErrClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.startTimeLayout, viewModelStartTimeClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stopTimeLayout, viewModelStopTimeClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation installs the linear layout manager. A new view model or
            // list leaves the existing one in place.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView7, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any bit, so a new list, a new item binding or a whole-list change each
            // passes both to setAdapter. Null values are passed through when the view model is
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelChanItemBinding, viewModelChanList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
