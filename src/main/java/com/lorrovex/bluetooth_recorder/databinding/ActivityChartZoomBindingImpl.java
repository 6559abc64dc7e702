/*
 * Binds the chart zoom layout to a ChartZoomVM and makes its zoomClick command the click handler
 * of the zoom icon. Two dirty bits record what changed: 0x1 when setViewModel assigns a view
 * model, and 0x2 on invalidateAll. Each of these requests a rebind. executeBindings then snapshots
 * and clears the bits under the lock, reads zoomClick, and hands it to the click adapter. The
 * chart and labels are only exposed as fields, and nothing here binds data to them.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.BR;
import com.lorrovex.bluetooth_recorder.R;

public class ActivityChartZoomBindingImpl extends ActivityChartZoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three views are found by id. zoomImg, in slot 1, is absent from this map and is
        // located through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.range_text, 3);
        sViewsWithIds.put(R.id.lineChart, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChartZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in all: root 0, zoomImg 1, and the id-mapped views in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChartZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 (the chart) comes first and
        // slot 1 (zoomImg) comes last.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // zoomImg was found by tag, so its tag is cleared like the root's.
        this.zoomImg.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all ones, so the first pass starts from 0x2
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which still passes the 0x3 mask, so the command is re-read and
                // re-bound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrovex.bluetooth_recorder.ui.device.viewModel.ChartZoomVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorrovex.bluetooth_recorder.ui.device.viewModel.ChartZoomVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the view model bit without dropping a pending 0x2. notifyPropertyChanged then
            // tells listeners of the bindable viewModel property, and requestRebind schedules the
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step. A bit set by another thread
            // after this point survives for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.bluetooth_recorder.ui.device.viewModel.ChartZoomVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelZoomClickCommand = null;

        // Either bit triggers the read. With a null view model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zoomClick
                    viewModelZoomClickCommand = viewModel.zoomClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit as well, so the adapter always receives the command that was
            // just read, null included. For example, after setViewModel(null) the flags are 0x1
            // and a null command is bound.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.zoomImg, viewModelZoomClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
