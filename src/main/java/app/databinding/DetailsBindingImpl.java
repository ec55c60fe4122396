/*
 * Binds the details screen layout. It maps the layout's views into slots and hands them to
 * DetailsActivityBinding, then wires one click on header to the current DetailsActions. Setting
 * actions, directly or through setVariable with id 1, marks the binding dirty and requests a
 * rebind. executeBindings clears the dirty bits and attaches the listener only when the
 * full-invalidate bit is set. Clicks read actions at click time, so the newest actions object
 * receives replyToAuthor without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydabex.app.R;
import com.cydabex.app.ui.details.DetailsActivity;

public class DetailsBindingImpl extends DetailsActivityBinding implements callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts include;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // 组件
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Dirty bits: 1 means actions changed, 2 means everything must be bound. Starting at -1 sets
     * every bit, so pending work is reported until the constructor's invalidateAll replaces it
     * with 2.
     */
    private long dirtyFlags = -1;
    static {
        include = null;
        // Slots 2 to 4 are found by view id. Slots 0 and 1 are absent here, so mapBindings fills
        // them from the views' binding tags, which the constructor then clears with setTag(null).
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.mToolbar, 2);
        viewIdsMap.put(2131231253, 3);
        viewIdsMap.put(R.id.text_empty_view, 4);
    }

    public DetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, include, DetailsBindingImpl.viewIdsMap));
    }

    @Override
    public void setActions(@Nullable DetailsActivity.DetailsActions actions) {
        this.actions = actions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);

        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DetailsActivity.DetailsActions detailsActions = actions;
        // A null actions object turns the click into a no-op instead of throwing.
        boolean flag = detailsActions != null;
        if (flag) {
            detailsActions.replyToAuthor();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the listener. Example: after construction the flags are 2, so header
        // gets the listener. A later setActions alone leaves the flags at 1; 1 & 2 is 0, so no
        // view is touched, since onClick reads actions directly.
        if ((dirtyFlags & 2) != 0) {
            this.header.setOnClickListener(clickListener);
        }
    }

    private DetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (com.cydabex.app.widget.MultiTypeRecyclerView) bindings[3]
                , bindings[2] != null ? TitleBarBinding.bind((android.view.View)
                                bindings[2])
                        : null);
        this.header.setTag(null);
        this.rootLayout = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created with id 1 before invalidateAll, so the first bind has a listener to attach.
        this.clickListener = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        check: {
            handled = true;
            if (1 == variableId) {
                this.setActions((DetailsActivity.DetailsActions) variable);
                break check;
            }
            handled = false;
        }
        return handled;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
