/*
 * Binds a news card. mapBindings fills a five-slot array, and the constructor keeps the card, an
 * optional included header and the content text view. Only the item's content text is bound.
 * setItem sets bit 0x1 and invalidateAll sets 0x4, and executeBindings writes the text when either
 * bit is pending. The view model is stored without marking anything dirty or requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class NewsItemBindingImpl extends NewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image grid id maps to slot 4; slots 0 to 3 hold the card, container, content and
        // included header.
        sViewsWithIds.put(2131231070, 4);
    }
    // views
    @NonNull
    private final MaterialCardView card;
    @Nullable
    private final HeaderBinding includedLayout;
    @NonNull
    private final MaterialTextView content;

    public NewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, covering indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydabex.app.widget.NineImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.container.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        // The included header binding is null when slot 3 is empty.
        this.includedLayout = (bindings[3] != null) ? HeaderBinding.bind((android.view.View) bindings[3]) : null;
        this.content = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings checks it together with the item
                // bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the item and 17 is the view model; other ids return false.
        if (10 == variableId) {
            setItem((com.cydabex.app.data.bean.Code) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.cydabex.app.ui.news.NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cydabex.app.data.bean.Code Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as changed; it is part of the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cydabex.app.ui.news.NewsViewModel ViewModel) {
        // Only stores the value: no dirty bit, no notification and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringContent = null;
        com.cydabex.app.data.bean.Code item = mItem;

        // 0x5 is 0x1 or 0x4, so the text is refreshed after setItem or invalidateAll; for example
        // flags 0x1 & 0x5 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.content
                    javaLangStringContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves javaLangStringContent null, and that null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, javaLangStringContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
