/*
 * Implements PeopleSearchBinding. It maps ten view slots, keeps two extra views of its own, and
 * routes two button clicks to the SearchClick proxy. One long of dirty flags tracks work: setProxy
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * object's lock and attaches the listeners only when 0x2 is set. Clicks pass through ClickHandler
 * instances carrying ids 1 and 2, which onClick turns into submit or clear on whatever proxy is
 * current.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.R;
import com.cydabex.app.ui.prople_search.PeopleSearchActivity;

import callback.ClickHandler;

public class PeopleSearchBindingImpl extends PeopleSearchBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton searchButtonView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat toolbarLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener searchClickListener;
    @Nullable
    private final android.view.View.OnClickListener searchViewClickListener;

    static {
        // sIncludes is null. sViewsWithIds maps seven untagged ids to slots 3 through 9, so
        // mapBindings is asked for 10 slots (highest index plus one).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mToolbar, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.radio_first, 5);
        sViewsWithIds.put(R.id.mRBtnCharacter, 6);
        sViewsWithIds.put(R.id.mRBtnId, 7);
        sViewsWithIds.put(R.id.et_search_input, 8);
        sViewsWithIds.put(R.id.search_button, 9);
    }

    // State
    private long dirtyFlags;

    public PeopleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array by tag and by the ids above; any slot
        // whose view is absent stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PeopleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this layout watches no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[5]
                , bindings[3] != null ? ToolbarBinding.bind((android.view.View) bindings[3]) : null
                , (android.widget.RadioButton) bindings[7]
        );
        // All bits are set first, then invalidateAll below narrows the flags to 0x2.
        this.dirtyFlags = -1L;
        // Clears each mapped view's binding tag; setRootTag then stores this binding on the root
        // so DataBindingUtil.getBinding can find it.
        this.searchButton.setTag(null);
        this.toolbarLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.toolbarLayout.setTag(null);
        this.searchButtonView = (com.google.android.material.button.MaterialButton) bindings[1];
        this.searchButtonView.setTag(null);

        setRootTag(root);
        // listeners
        searchClickListener = new ClickHandler(this, 2);
        searchViewClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still triggers the
            // only work executeBindings does.
            dirtyFlags = 2;
        }
        F();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setProxy((PeopleSearchActivity.SearchClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxy(@Nullable PeopleSearchActivity.SearchClick proxy) {
        // Sets only 0x1, which executeBindings never tests. Listeners read mProxy at click time,
        // so a replaced proxy works without rebinding.
        this.mProxy = proxy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.F();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after construction the flags are 0x2 and both listeners are attached; a later
        // setProxy alone leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchButton.setOnClickListener(searchClickListener);
            this.searchButtonView.setOnClickListener(searchViewClickListener);
        }
    }

    @Override
    public final void onClick(int _internalCallbackId, android.view.View _internalCallbackArg0) {
        switch(_internalCallbackId) {
            case 1: {
                PeopleSearchActivity.SearchClick proxy = mProxy;
                // A null proxy makes either click a no-op.
                if (proxy != null) {
                    proxy.submit();
                }
                break;
            }
            case 2: {
                PeopleSearchActivity.SearchClick proxy = mProxy;
                if (proxy != null) {
                    proxy.clear();
                }
                break;
            }
        }

    }
}
