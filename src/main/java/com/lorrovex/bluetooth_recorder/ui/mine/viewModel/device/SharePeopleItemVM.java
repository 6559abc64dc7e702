/*
 * Backs one person row in a share list, and its click behaviour depends on which view model owns
 * it. With a SharePeopleVM parent, a tap outside selection mode sends the row's infoBean through
 * itemEvent, and a long press sends it through itemLongEvent. With a ShareDetailVM parent, a long
 * press toggles selection mode for all rows, and taps only toggle selection. isCheck marks
 * selection mode and isSelect marks the row's own selected state.
 */
package com.lorrovex.bluetooth_recorder.ui.mine.viewModel.device;

import androidx.databinding.ObservableField;

import com.lq.mytoolslibrary.utils.LogUtils;
import com.lorrovex.bluetooth_recorder.entity.response.DeviceUserListResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SharePeopleItemVM extends MultiItemViewModel<BaseViewModel> {

    public static final  String TYPE = "SharePeopleItemVM";
    /**
     * Row data passed as the payload of the parent's item events; it stays null until a caller
     * sets it.
     */
    public ObservableField<DeviceUserListResponse.ResultsBean> infoBean = new ObservableField<>();

    public ObservableField<Boolean> isSelect = new ObservableField<>(false);
    public  ObservableField<Boolean> isCheck = new ObservableField<>(false);
    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("itemClickCommand");
            if(viewModel instanceof SharePeopleVM) {
                if (Boolean.TRUE.equals(isCheck.get())) {
                    // Flips the selection; a null isSelect counts as selected here and becomes
                    // false.
                    isSelect.set(Boolean.FALSE.equals(isSelect.get()));
                } else {
                    ((SharePeopleVM)viewModel).uc.itemEvent.setValue(infoBean.get());
                }
            }else if(viewModel instanceof ShareDetailVM){
                // In ShareDetailVM a tap outside selection mode does nothing.
                if (Boolean.TRUE.equals(isCheck.get())) {
                    isSelect.set(Boolean.FALSE.equals(isSelect.get()));
                }
            }
        }
    });
    /**
     * In ShareDetailVM a long press flips isCheck on every SharePeopleItemVM row, so all rows
     * enter or leave selection mode together, before peopleItemLongEvent fires.
     */
    public BindingCommand itemLongClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("itemLongClickCommand");
            if(viewModel instanceof SharePeopleVM) {
                ((SharePeopleVM) viewModel).uc.itemLongEvent.setValue(infoBean.get());
            }else if(viewModel instanceof ShareDetailVM) {
                for (int i = 0; i < ((ShareDetailVM) viewModel).deviceList.size(); i++) {
                    if(((ShareDetailVM) viewModel).deviceList.get(i) instanceof SharePeopleItemVM) {
                        ((SharePeopleItemVM) ((ShareDetailVM) viewModel).deviceList.get(i)).isCheck.set(Boolean.FALSE.equals(((SharePeopleItemVM) ((ShareDetailVM) viewModel).deviceList.get(i)).isCheck.get()));
                    }
                }
                ((ShareDetailVM) viewModel).uc.peopleItemLongEvent.setValue(infoBean.get());
            }
        }
    });
    public SharePeopleItemVM(BaseViewModel viewModel) {
        super(viewModel);
        // Registers TYPE so the parent's item binding can pick the row layout for this item.
        multiItemType(TYPE);
    }
}
