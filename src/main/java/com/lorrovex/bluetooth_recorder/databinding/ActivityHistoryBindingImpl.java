/*
 * Binds the activity_history screen, where only the app bar gets a value: the view model's
 * menusOnClickCommand, passed to AppBarAdapter.setAppBar. No observable fields are watched. The
 * screen changes only through setViewModel (bit 0x1) or invalidateAll (bit 0x2), and
 * executeBindings runs its single section when either bit is set.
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
import com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryVM;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tab layout, calendar and pager are found by id in slots 2 to 4; the app bar in slot 1 is
    // found by its binding tag, which the constructor clears.
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.time_layout, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // Field mask value
  private long mDirtyFlags = -1L;

  public ActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable sources, matching onFieldChange, which ignores every change.
    super(bindingComponent, root, 0
        , (com.lorrovex.bluetooth_recorder.view.appbar.AppBar) bindings[1]
        , (com.lorrovex.bluetooth_recorder.view.tablayout.SlidingTabLayout) bindings[2]
        , (com.lorrovex.bluetooth_recorder.view.calendar.MyCalendarView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.appBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone passes the 0x3 mask, so the first pass binds the app bar.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable HistoryVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 & 0x3 is non-zero, so a new view model rebinds the app bar command.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered sources, there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenusOnClickCommand = null;
    com.lorrovex.bluetooth_recorder.ui.device.viewModel.HistoryVM viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null view model passes a null command to the adapter.
        if (viewModel != null) {
          // read viewModel.menusOnClickCommand
          viewModelMenusOnClickCommand = viewModel.menusOnClickCommand;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      com.lorrovex.bluetooth_recorder.view.appbar.AppBarAdapter.setAppBar(this.appBar, viewModelMenusOnClickCommand);
    }
  }
}
