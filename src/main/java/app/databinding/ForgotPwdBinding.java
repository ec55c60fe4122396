/*
 * Declares the fields of a password-reset form: an account field, a code field, a password field,
 * a submit button and an included toolbar, plus a bindable click handler and view model. It
 * inflates the form's layout through ViewDataBinding.inflateInternal without a parent and casts
 * the result. Storing the two variables and binding them to the views is left to the
 * implementation of the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdActivity;
import com.cydabex.app.ui.forgot_pwd.ForgotPwdViewModel;

public abstract class ForgotPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * The toolbar comes from an included layout and is held as a binding of its own.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * ForgotPwdFormBinding assigns these two fields in its setters and reads them when binding the
     * views or handling clicks; the getters here return them as they are.
     */
    @Bindable
    protected ForgotPwdActivity.ActionHandler mClickHandler;
    @Bindable
    protected ForgotPwdViewModel mViewModel;

    protected ForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText accountEdit,
            EditText codeEdit, EditText passwordEdit, MaterialButton submitButton, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut that passes the process-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller is responsible for adding the
        // returned root view.
        return (ForgotPwdBinding) ViewDataBinding.inflateInternal(inflater, 2131427365, null, false, component);
    }

    @Nullable
    public ForgotPwdActivity.ActionHandler getClickHandler() {
        return mClickHandler;
    }

    @Nullable
    public ForgotPwdViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickHandler(@Nullable ForgotPwdActivity.ActionHandler clickHandler);

    public abstract void setViewModel(@Nullable ForgotPwdViewModel viewModel);
}
