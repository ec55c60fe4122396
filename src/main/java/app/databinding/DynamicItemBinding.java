/*
 * Declares a data binding class for a single item. It holds a rounded avatar image, a
 * PeopleGridView and three text views, and it has two bindable beans: a Dynamic.ClistBean and a
 * PeopleList.ClistBean. Subclasses implement the two setters, and the getters return the protected
 * fields. Unlike the parentless inflate overloads in this package, inflate here takes a parent and
 * an attach flag and passes both through.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.data.bean.PeopleList;
import com.cydabex.app.widget.PeopleGridView;

public abstract class DynamicItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tagText;
    @NonNull
    public final PeopleGridView gridView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView extraText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView nameText;
    /**
     * The two beans are set independently. Either getter returns null until its own setter has
     * stored a value.
     */
    @Bindable
    protected Dynamic.ClistBean dynamic;
    @Bindable
    protected PeopleList.ClistBean people;
    protected DynamicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        , com.google.android.material.textview.MaterialTextView tagText
        , com.cydabex.app.widget.PeopleGridView gridView
        , com.google.android.material.textview.MaterialTextView extraText
        , com.google.android.material.textview.MaterialTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.tagText = tagText;
        this.gridView = gridView;
        this.extraText = extraText;
        this.nameText = nameText;
    }
    @Nullable
    public Dynamic.ClistBean getDynamic() {
        return dynamic;
    }

    @Nullable
    public PeopleList.ClistBean getPeople() {
        return people;
    }

    /**
     * Abstract, so the dirty tracking and view updates that follow a set are left entirely to the
     * subclass.
     */
    public abstract void setDynamic(@Nullable Dynamic.ClistBean Dynamic);
    public abstract void setPeople(@Nullable PeopleList.ClistBean People);
    @NonNull
    public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged. With attachToRoot false, the parent only
        // supplies layout parameters and the caller attaches the view later.
        return (DynamicItemBinding)ViewDataBinding.inflateInternal(inflater, 2131427439, root, attachToRoot, component);
    }
}
