/*
 * Keeps the device fragment's views in step with a DeviceVM through a bit set of dirty flags.
 * Setting the view model, a change to its loginResponse field or observableList, and a full
 * invalidation each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose masks they hit. Local field
 * 0 watches loginResponse and local field 1 watches observableList; both are registered during
 * executeBindings and report back through onFieldChange.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.DeviceVM;

@SuppressWarnings("unchecked")
public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Title text view at slot 2. It has no entry in sViewsWithIds, so it is found through its layout
   * tag.
   */
  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Image at slot 4 that receives the search click command.
   */
  @NonNull
  private final android.widget.ImageView mboundView4;

  // state
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the title bar and the fragment container are found by id, at slots 6 and 7. The other
    // views come from tags in the layout.
    sViewsWithIds.put(R.id.title_layout, 6);
    sViewsWithIds.put(R.id.fragment, 7);
  }
  public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, 0 to 7, match the highest index cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are declared: loginResponse at 0 and observableList at 1.
    super(bindingComponent, root, 2
        , (androidx.fragment.app.FragmentContainerView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.lq.mytoolslibrary.view.MyRecycleView) bindings[5]
        );
    // Clears the locating tags once each view has been captured in a field.
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.scan.setTag(null);
    this.typeRecycle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 marks a full refresh. It lies inside every mask executeBindings checks, so the next
        // pass redoes all views, including the grid layout manager that only 0x8 triggers.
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
    // 1 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((DeviceVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside masks 0xd, 0xc and 0xe but not 0x8. A new view model therefore refreshes
      // the title, icon, clicks and list while keeping the existing layout manager.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration calls in executeBindings: 0 for loginResponse and 1 for
    // observableList. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginResponse((androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse>) object, fieldId);
      case 1 :
        return onChangeViewModelObservableList((androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoginResponse(androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse> ViewModelLoginResponse, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 only hits mask 0xd, so a new login response redraws just the icon and title.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> ViewModelObservableList, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 only hits mask 0xe, so a changed list rebinds just the recycler adapter.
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
      // Copying and then zeroing under the lock means a change that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceVM viewModel = mViewModel;
    java.lang.String viewModelLoginResponseWxprofile = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchClick = null;
    java.lang.String viewModelLoginResponseWxname = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelScanClick = null;
    boolean viewModelLoginResponseWxnameNotNull = false;
    java.lang.String titleText = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
    androidx.databinding.ObservableList viewModelObservableList = null;
    androidx.databinding.ObservableField<com.lorrovex.bluetooth_recorder.entity.response.LoginResponse> viewModelLoginResponse = null;
    com.lorrovex.bluetooth_recorder.entity.response.LoginResponse viewModelLoginResponseGet = null;

    // 0xf covers bits 0x1 through 0x8, so a pass with any of them set computes the values below.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelLoginResponse = viewModel.loginResponse;
            }
            // Moves the listener for local field 0 to the current observable, or removes it when
            // that is null, so a replaced view model's field stops triggering rebinds.
            updateRegistration(0, viewModelLoginResponse);

            if (viewModelLoginResponse != null) {
                viewModelLoginResponseGet = viewModelLoginResponse.get();
            }


            if (viewModelLoginResponseGet != null) {
                viewModelLoginResponseWxprofile = viewModelLoginResponseGet.getWxprofile();
                viewModelLoginResponseWxname = viewModelLoginResponseGet.getWxname();
            }


            viewModelLoginResponseWxnameNotNull = (viewModelLoginResponseWxname) != null;
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelLoginResponseWxnameNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // without a nickname the app name is shown as title
            titleText = viewModelLoginResponseWxnameNotNull ? viewModelLoginResponseWxname : mboundView2.getResources().getString(R.string.app_name);
      }
      if ((dirtyFlags & 0xcL) != 0) {



            if (viewModel != null) {
                viewModelSearchClick = viewModel.searchClick;
                viewModelScanClick = viewModel.scanClick;
            }
      }
      if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelObservableList = viewModel.observableList;
            }
            updateRegistration(1, viewModelObservableList);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // When there is no view model or login response, a null profile string is passed on to
        // setPhotoUri unchanged.
        com.lorrovex.bluetooth_recorder.utils.CustomAdapter.setPhotoUri(this.icon, viewModelLoginResponseWxprofile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // Null commands are passed through when no view model is set.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelSearchClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.scan, viewModelScanClick, false);
    }
    if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, so the three-column grid is installed once rather than
            // on every view-model or list change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.typeRecycle, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(3));
    }
    if ((dirtyFlags & 0xeL) != 0) {

            // Worked case: after observableList changes, the dirty flags hold 0x2. Since 0x2 & 0xe
            // is nonzero, the adapter is reset with the current item binding and list, while the
            // icon, title and clicks are skipped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.typeRecycle, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
  }
}
