/*
 * Binds the chat list layout. The constructor finds the root, three bar views and the recycler,
 * then creates three ClickHandlers that all route into onClick with source ids 1, 2 and 3. A
 * 64-bit dirty mask, guarded by the instance lock, records what changed: invalidateAll and
 * setProxyClick set bits and request a rebind, and executeBindings later takes the mask and clears
 * it. Listeners are attached only when the full-invalidation bit 0x4 is present. The constructor
 * ensures this by calling invalidateAll last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.cydabex.app.R;
import com.cydabex.app.ui.chat.ChatListFragment;
import com.cydabex.app.ui.chat.ChatViewModel;
import com.cydabex.app.widget.MultiTypeRecyclerView;

import callback.ClickHandler;

public class ChatListBindingImpl extends ChatListBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler has no binding expressions, so it is found by id and stored in slot 4.
        // Slots 1 to 3 are filled from layout tags instead.
        sViewsWithIds.put(R.id.dispatch_touch_view, 4);
    }
    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener recyclerClickListener;
    @Nullable
    private final View.OnClickListener inputClickListener;
    @Nullable
    private final View.OnClickListener titleClickListener;

    public ChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array with the root at 0, the tagged bars at 1 to 3 and the
        // id-mapped recycler at 4; the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (MultiTypeRecyclerView) bindings[4]
            );
        // The lookup tags are cleared now that the views are held in fields.
        this.topBar.setTag(null);
        this.filterBar.setTag(null);
        this.searchBar.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        recyclerClickListener = new ClickHandler(this, 2);
        inputClickListener = new ClickHandler(this, 3);
        titleClickListener = new ClickHandler(this, 1);
        // This must come after the listeners are created, because the 0x4 bit it sets is what
        // makes executeBindings attach them.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // The whole mask is replaced rather than OR-ed, so a pending 0x1 is absorbed into the
            // full rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 17 go to the typed setters, and a value of the wrong type fails the cast with
        // ClassCastException. Any other id returns false, telling the caller this layout does not
        // declare it.
        if (1 == variableId) {
            setProxyClick((ChatListFragment.ProxyClick) variable);
        }
        else if (17 == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change reports false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setProxyClick(@Nullable ChatListFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x1 marks the proxy as changed. executeBindings acts only on 0x4, so the
            // listeners are not reattached; none is needed, because onClick reads the field at
            // click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listeners are only bound on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            // Each bar maps to a source id: topBar is 1, filterBar is 2 and searchBar is 3. For
            // example, a tap on filterBar runs propaganda.
            this.topBar.setOnClickListener(titleClickListener);
            this.filterBar.setOnClickListener(recyclerClickListener);
            this.searchBar.setOnClickListener(inputClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg0) {
        // localize variables for thread safety
        // proxyClick
        ChatListFragment.ProxyClick proxyClick = this.proxyClick;
        // proxyClick != null
        boolean proxyClickJavaLangObjectNull = false;



        // The proxy was read into a local, so a setProxyClick(null) between the null check and the
        // call cannot throw. With no proxy set, or with an unknown sourceId, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.startBusiness();
                }
                break;
            }
            case 2: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.propaganda();
                }
                break;
            }
            case 3: {
                // proxyClick != null
                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {




                    proxyClick.videoTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
