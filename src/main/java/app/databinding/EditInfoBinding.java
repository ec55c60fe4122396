/*
 * Declares the abstract binding for the activity_feed_back layout. Its two text inputs, submit
 * button, hint text and included toolbar binding are public final fields set once by the
 * constructor. It has no bindable variables, so callers only read views from it, and instances
 * come from inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.R;

public abstract class EditInfoBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView hintText;

    /**
     * Binding of an included toolbar layout; the toolbar's own views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarBinding includedToolbar;

    protected EditInfoBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, MaterialButton submitButton, EditText phoneInput, TextView hintText, ToolbarBinding includedToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.hintText = hintText;
        this.includedToolbar = includedToolbar;
    }

    // DataBindingUtil.getDefaultComponent()：获取一个默认的DataBindingComponent对象。
    @NonNull
    public static EditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // attachToRoot：默认不绑定。
    @Deprecated
    @NonNull
    public static EditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The return type is inferred from the generic inflateInternal, so no explicit cast is
        // written; the layout is inflated with no parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back
                , null
                , false
                , component);
    }
}
