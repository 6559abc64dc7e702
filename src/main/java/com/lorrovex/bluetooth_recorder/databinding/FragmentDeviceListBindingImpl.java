/*
 * Binds the device list fragment to a DeviceListFmVM. The recycler view gets a linear layout
 * manager once and an adapter built from the view model's deviceList and deviceItemBinding. Dirty
 * bits record a full refresh (0x4), a new view model (0x2) and a change to the watched list (0x1).
 * Each setter or listener ORs its bit and requests a rebind, and executeBindings consumes the
 * bits. The list is registered as local field 0, so its change notifications arrive through
 * onFieldChange.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceListFmVM;

@SuppressWarnings("unchecked")
public class FragmentDeviceListBindingImpl extends FragmentDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // state
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the footer is found by id, at slot 2. The root refresh layout (slot 0) and the recycler
    // view (slot 1) are found through their layout tags.
    sViewsWithIds.put(R.id.footer_recycle_order_detail, 2);
  }
  public FragmentDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared: the deviceList observable at index 0.
    super(bindingComponent, root, 1
        , (com.lorrovex.bluetooth_recorder.view.MyClassicsFooter) bindings[2]
        , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );
    // Clears the locating tags now that both views are held in fields.
    this.recycleOrderDetail.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x7 and is the only bit that reinstalls the linear layout manager,
        // so the first pass after construction sets up both the manager and the adapter.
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
      setViewModel((DeviceListFmVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceListFmVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Example: with only 0x2 set, 0x2 & 0x7 is nonzero so the adapter is rebuilt, but 0x2 & 0x4
      // is 0, so the layout manager is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the deviceList registration made in executeBindings, and any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDeviceList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDeviceList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelDeviceList, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a list change during this pass sets a
      // new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceListFmVM viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelDeviceItemBinding = null;
    androidx.databinding.ObservableList viewModelDeviceList = null;

    if ((dirtyFlags & 0x7L) != 0) {

          if (viewModel != null) {
              viewModelDeviceItemBinding = viewModel.deviceItemBinding;
              viewModelDeviceList = viewModel.deviceList;
          }
      // Moves the listener to the current list, or removes it when the view model or its list is
      // null, so an old list no longer triggers rebinds.
      updateRegistration(0, viewModelDeviceList);
    }
    if ((dirtyFlags & 0x4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recycleOrderDetail, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // A null list and item binding are passed when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleOrderDetail, viewModelDeviceItemBinding, viewModelDeviceList, null, null, null, null);
    }
  }
}
