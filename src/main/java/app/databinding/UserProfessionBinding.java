/*
 * Declares typed references to three RelativeLayout and TextView pairs and one bindable
 * UserProfession for a layout, and leaves setProfession to a concrete subclass. The constructor
 * stores the six views in the order given. inflate builds the instance by passing a fixed layout
 * id, an optional parent and the attach flag to the library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.data.bean.UserProfession;

public abstract class UserProfessionBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootOne;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final RelativeLayout rootTwo;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final RelativeLayout rootThree;
    @NonNull
    public final TextView textThree;

    /**
     * Returned by getProfession; it stays null until a value is stored through setProfession.
     */
    @Bindable
    protected UserProfession profession;

    protected UserProfessionBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootOne, TextView textOne, RelativeLayout rootTwo, TextView textTwo, RelativeLayout rootThree, TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootOne = rootOne;
        this.textOne = textOne;
        this.rootTwo = rootTwo;
        this.textTwo = textTwo;
        this.rootThree = rootThree;
        this.textThree = textThree;
    }

    public abstract void setProfession(@Nullable UserProfession profession);

    @Nullable
    public UserProfession getProfession() {
      return profession;
    }

    @NonNull
    public static UserProfessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserProfessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserProfessionBinding>inflateInternal(inflater, 2131427445, root, attachToRoot, component);
    }
}
