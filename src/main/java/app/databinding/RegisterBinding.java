/*
 * Declares a data binding class holding a TextView, a CheckBox, a LinearLayout, two EditText
 * fields, a MaterialButton and a nested TitleBarBinding, each stored once by the constructor. Two
 * bindable variables, a RegisterViewModel and a RegisterActivity.RegisterClickHandler, live in
 * protected fields that concrete subclasses set through the abstract setters. The getters return
 * null until then. inflate creates a fixed layout id with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.register.RegisterActivity;
import com.cydabex.app.ui.register.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CheckBox agreeBox;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TitleBarBinding titleBar;
    @Bindable
    protected RegisterViewModel viewModel;
    @Bindable
    protected RegisterActivity.RegisterClickHandler proxyClick;
    protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , CheckBox agreeBox
        , LinearLayout formLayout
        , EditText phoneInput
        , EditText codeInput
        , MaterialButton submitButton
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.agreeBox = agreeBox;
        this.formLayout = formLayout;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }
    /**
     * Abstract, so whether setting the model refreshes any view depends entirely on the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
      return viewModel;
    }
    /**
     * The getter below returns the protected field, so it reflects a handler only if the
     * implementation of this setter stores it there.
     */
    public abstract void setProxyClick(@Nullable RegisterActivity.RegisterClickHandler ProxyClick);

    @Nullable
    public RegisterActivity.RegisterClickHandler getProxyClick() {
      return proxyClick;
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, the same path the deprecated overload takes
        // when given that component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached, and its
        // layout parameters are not resolved against any container.
        return (RegisterBinding)ViewDataBinding.inflateInternal(inflater, 2131427376, null, false, component);
    }
}
