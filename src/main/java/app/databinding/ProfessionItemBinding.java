/*
 * Declares the abstract binding for the item_no_profession layout. It exposes the save button and
 * a bindable UserProfession field that has no getter or setter here. Unlike the other inflate
 * helpers, the caller supplies the parent and attachToRoot, which suits inflating inside a list or
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.UserProfession;

public abstract class ProfessionItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;

    protected ProfessionItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
    }

    @Bindable
    protected UserProfession profession;

    // DataBindingUtil.getDefaultComponent()：获取一个默认的DataBindingComponent对象。
    @NonNull
    public static ProfessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        // When root is non-null but attachToRoot is false, LayoutInflater uses root only to build
        // layout params and returns the item unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_no_profession
                , root
                , attachToRoot
                , obj);
    }
}
