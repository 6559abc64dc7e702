/*
 * Abstract binding for activity_login that exposes the seven views as public fields and holds the
 * LoginVM variable. The concrete subclass passes the views in through the constructor in a fixed
 * parameter order and implements setViewModel. Static inflate and bind helpers create a binding
 * for the layout, and the overloads without a component use DataBindingUtil's default one.
 */
package com.lorrovex.bluetooth_recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.ui.login.viewModel.LoginVM;

/**
 * Binding for the activity_login layout: the title, the user name and password fields, the eye icon
 * that shows or hides the password, the login button and the register and forgot-password texts.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetText;

  @NonNull
  public final ImageView ivSwichPasswrod;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userEdit;

  /**
   * Set by the subclass's setViewModel, which also marks the bindings dirty and schedules a
   * rebind; null until then.
   */
  @Bindable
  protected LoginVM mViewModel;

  /**
   * The view parameters follow field name order, not layout order; the subclass fills them from
   * binding slots 6, 3, 4, 2, 5, 7 and 1 respectively.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView forgetText, ImageView ivSwichPasswrod, Button loginBtn, EditText pwdEdit,
      TextView registerText, TextView title, EditText userEdit) {
    // _localFieldCount is 2 for this layout, one slot each for the observed user name and password
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetText = forgetText;
    this.ivSwichPasswrod = ivSwichPasswrod;
    this.loginBtn = loginBtn;
    this.pwdEdit = pwdEdit;
    this.registerText = registerText;
    this.title = title;
    this.userEdit = userEdit;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind returns the general ViewDataBinding type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
