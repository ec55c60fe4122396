/*
 * Declares the binding for the margin settings screen. It keeps final references to the screen's
 * two buttons, three margin text fields, hint text and toolbar include, plus the click and
 * view-model variables that a subclass binds. The static inflate methods build an instance from a
 * fixed layout resource without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.ui.margin.MarginActivity;
import com.cydabex.app.ui.margin.MarginViewModel;

public abstract class MarginActivityBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final LinearLayoutCompat containerMargin;

    @NonNull
    public final EditText etMarginTop;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final ToolbarBinding includeTitle;

    @NonNull
    public final EditText etMarginBottom;

    @NonNull
    public final EditText etMarginSide;

    /**
     * Set through the abstract setters; the getters return these fields directly and give null
     * until a value is set.
     */
    @Bindable
    protected MarginActivity.ProxyClick proxyClick;

    @Bindable
    protected MarginViewModel viewModel;

    /**
     * The subclass supplies the views it found in the layout; localFieldCount is the number of
     * observable fields it tracks.
     */
    protected MarginActivityBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton btnConfirm,
            MaterialButton btnCancel, LinearLayoutCompat containerMargin, EditText etMarginTop, TextView tvHint,
            ToolbarBinding includeTitle, EditText etMarginBottom, EditText etMarginSide) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.containerMargin = containerMargin;
        this.etMarginTop = etMarginTop;
        this.tvHint = tvHint;
        this.includeTitle = includeTitle;
        this.etMarginBottom = etMarginBottom;
        this.etMarginSide = etMarginSide;
    }

    public abstract void setProxyClick(@Nullable MarginActivity.ProxyClick proxyClick);

    @Nullable
    public MarginActivity.ProxyClick getProxyClick() {
      return proxyClick;
    }

    public abstract void setViewModel(@Nullable MarginViewModel viewModel);

    @Nullable
    public MarginViewModel getViewModel() {
      return viewModel;
    }

    @NonNull
    public static MarginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MarginActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false for attaching leave it to the caller to place the root view, for
        // example through setContentView.
        return (MarginActivityBinding) ViewDataBinding.inflateInternal(inflater,
                2131427370, null, false, bindingComponent);
    }
}
