/*
 * Declares the public view fields of a data binding for a screen with a toolbar, a title, a text
 * input, a bottom bar and a list. The constructor only stores views that a subclass has already
 * resolved, and the static inflate methods create an instance that is not attached to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.R;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final MaterialToolbar toolbar;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialTextView titleText, RecyclerView recyclerView, EditText inputText,
                                 LinearLayoutCompat bottomBar, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.inputText = inputText;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, so inflate(inflater) behaves the same as
        // passing DataBindingUtil.getDefaultComponent() explicitly.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates activity_map_search with no parent, so the root stays detached until the caller
        // adds it. The cast relies on that layout producing a ToolbarListBinding.
        return (ToolbarListBinding) inflateInternal(inflater, R.layout.activity_map_search, null, false, component);
    }
}
