/*
 * Connects the print screen's layout to a PrintVM through one dirty mask guarded by the binding's
 * own lock: setViewModel and invalidateAll set bits and request a rebind, and executeBindings
 * takes the mask, clears it and pushes the view model's commands to the app bar and OK button. No
 * field of PrintVM is observed, so later changes inside the view model reach the views only
 * through another setViewModel or invalidateAll.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.PrintVM;

/**
 * Binds PrintVM's two commands: selectOnClickCommand to the app bar's right icon and
 * okOnClickCommand to the OK button. The other views are just id-mapped.
 */
public class ActivityPrintBindingImpl extends ActivityPrintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each id to its slot in the array mapBindings fills, which the private constructor then
    // casts by position; for example car_num_value_text_print lands in slot 5 and becomes the
    // first EditText passed up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_value_text_print, 3);
    sViewsWithIds.put(R.id.manifest_value_text_print, 4);
    sViewsWithIds.put(R.id.car_num_value_text_print, 5);
    sViewsWithIds.put(R.id.status_device_layout_print, 6);
    sViewsWithIds.put(R.id.connect_device_value_text_print, 7);
    sViewsWithIds.put(R.id.status_device_img_print, 8);
    sViewsWithIds.put(R.id.status_device_value_text_print, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // Field mask value
  private long mDirtyFlags = -1L;

  public ActivityPrintBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: 0 is the root, 1 the appBar and 2 the OK button (both with expressions), 3 to 9
    // the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityPrintBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed fields, which is why onFieldChange never has anything to
    // handle.
    super(bindingComponent, root, 0
        , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags on the views that mapBindings located without an id entry, once they have
    // been found.
    this.appBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.okBtnPrint.setTag(null);
    setRootTag(root);
    // The view model is still null here, so the first pass hands null to both adapters.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means all and bit 0x1 means viewModel changed.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the 0x2 the constructor leaves until the first pass
    // runs.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false so the caller can tell the
    // variable was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.PrintVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PrintVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the constructor registered no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setViewModel that arrives during this pass sets
    // fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectOnClickCommand = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOkOnClickCommand = null;
    com.lorrovex.bluetooth_recorder.ui.device.viewModel.PrintVM viewModel = mViewModel;

    // 0x3 covers both the viewModel bit and the all bit; after setViewModel the mask is 0x1, and
    // 0x1 & 0x3 is nonzero, so the commands are reread.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model both commands stay null, and null is what the app bar and button
        // adapters receive.
        if (viewModel != null) {
          // read viewModel.selectOnClickCommand
          viewModelSelectOnClickCommand = viewModel.selectOnClickCommand;
          // read viewModel.okOnClickCommand
          viewModelOkOnClickCommand = viewModel.okOnClickCommand;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      com.lorrovex.bluetooth_recorder.view.appbar.AppBarAdapter.setAppBar(this.appBar, viewModelSelectOnClickCommand);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.okBtnPrint, viewModelOkOnClickCommand, false);
    }
  }
}
