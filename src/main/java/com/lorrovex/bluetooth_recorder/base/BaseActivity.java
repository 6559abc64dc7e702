/*
 * Sets up each screen in a fixed order on creation: the subclass reads its parameters, then the
 * layout is inflated through data binding, the view model is obtained and bound, the view model's
 * UI events are wired to this activity, and only then do initData and initViewObservable run. The
 * view model comes from initViewModel when that returns non-null; otherwise it is created through
 * ViewModelProviders from the second type argument of the subclass's generic superclass. One
 * progress dialog per activity is created on first use and shared by the view model's show and
 * dismiss events. On destroy the view model leaves the Messenger bus and the binding is unbound.
 */
package com.lorrovex.bluetooth_recorder.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lq.mytoolslibrary.utils.StatusBarUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * 所有页面的基类：绑定 initContentView 的布局与 ViewModel（initViewModel 为 null 时按第二个泛型参数创建），
 * 依次执行 initParam、initData、initViewObservable，并处理 ViewModel 的界面事件（跳转、关闭、返回、等待对话框）
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initParam runs before initViewDataBinding, so inside it binding and viewModel are still
        // null and must not be used.
        super.onCreate(savedInstanceState);
        //页面接受的参数方法
        initParam();
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveDataCallBack();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        // setContentView both installs the layout and returns the generated binding for it; the
        // layout id comes from the subclass.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
            // The superclass is a ParameterizedType when the subclass declares both type
            // arguments, e.g. LoginActivity extends BaseActivity<ActivityLoginBinding, LoginVM>;
            // index 1 then yields LoginVM.class. Otherwise BaseViewModel.class is used.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<? extends BaseViewModel>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
            // ViewModelProviders.of(this) keeps the instance in this activity's store, so a
            // recreated activity gets the same view model back.
            viewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
        // viewModelId must be the BR id of the layout's view model variable; the generated
        // setVariable returns false and binds nothing for any other id.
        binding.setVariable(viewModelId, viewModel);
        // With a lifecycle owner the binding observes LiveData only while this activity is active.
        binding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
    }

    /**
     * ViewModel 的界面事件，处理方式与 BaseFragment 相同
     */
    private void registerUIChangeLiveDataCallBack() {
        // Each observer below is registered with this activity as owner, so it is removed when the
        // activity is destroyed.
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // The event map is expected to hold the target class under CLASS and an optional
                // Bundle under BUNDLE; a missing Bundle is null and adds no extras.
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除Messenger注册
        Messenger.getDefault().unregister(viewModel);
        // binding is null only if onCreate never reached initViewDataBinding.
        if (binding != null) {
            binding.unbind();
        }
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // The dialog is built once and reused; later calls only replace its message.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        // The isShowing check makes a dismiss without a visible dialog do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * showDialog 显示的对话框
     */
    public Dialog getDialog() {
        // Returns null until showDialog has been called once.
        return dialog;
    }

    /**
     * 状态栏文字颜色：true 深色，false 浅色
     */
    public void setUseDartStatusBar(boolean useDart) {
        StatusBarUtils.setStatusTextColor(useDart, this);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel，返回 null 时按第二个泛型参数创建
     */
    public VM initViewModel() {
        // Returning null here makes initViewDataBinding create the view model from the generic
        // type argument.
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
