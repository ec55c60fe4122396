/*
 * Binds the people screen. mapBindings fills an eight-slot array, and four ClickHandler objects
 * with source ids 1 to 4 send clicks into onClick. On the invalidate-all bit 0x8, executeBindings
 * attaches the listeners to three rows and the panel. onClick then calls the navigator method for
 * the source id, reading mActions at click time. setActions sets 0x2, while setVisitor and
 * setViewModel only store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import r7.ClickHandler;

public class PeopleFragmentBindingImpl extends PeopleFragmentBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to slots 5, 6 and 7; slots 0 to 4 hold the tagged views.
        sViewsWithIds.put(2131231314, 5);
        sViewsWithIds.put(2131231025, 6);
        sViewsWithIds.put(2131231253, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat header;
    @NonNull
    private final com.cydabex.app.widget.roundview.RoundLinearLayout panel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener visitorClickListener;
    @Nullable
    private final android.view.View.OnClickListener followClickListener;
    @Nullable
    private final android.view.View.OnClickListener refreshClickListener;
    @Nullable
    private final android.view.View.OnClickListener historyClickListener;

    public PeopleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, covering indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PeopleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes title, 2 to 4 the three rows, 7 the recycler view and 5 the count text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.cydabex.app.widget.MultiTypeRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.headerLayout.setTag(null);
        this.filterLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.header = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.header.setTag(null);
        this.panel = (com.cydabex.app.widget.roundview.RoundLinearLayout) bindings[1];
        this.panel.setTag(null);
        setRootTag(root);
        // listeners
        visitorClickListener = new ClickHandler(this, 3);
        followClickListener = new ClickHandler(this, 4);
        refreshClickListener = new ClickHandler(this, 1);
        historyClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 and drops any pending 0x2 bit; executeBindings tests only 0x8.
                mDirtyFlags = 0x8L;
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
        // Variable ids: 18 is the visitor list, 1 the actions and 17 the view model; others return
        // false.
        if (18 == variableId) {
            setVisitor((com.cydabex.app.data.bean.VisitorList) variable);
        }
        else if (1 == variableId) {
            setActions((com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.cydabex.app.ui.people.PeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value and does not request a rebind.
     */
    public void setVisitor(@Nullable com.cydabex.app.data.bean.VisitorList Visitor) {
        this.mVisitor = Visitor;
    }
    @Override
    public void setActions(@Nullable com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // 0x2 is never tested in executeBindings; clicks read mActions directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cydabex.app.ui.people.PeopleViewModel ViewModel) {
        // Only stores the value: no dirty bit and no rebind.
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
        // Listeners are attached only on the invalidate-all pass, the first of which the
        // constructor starts.
        if ((dirtyFlags & 0x8L) != 0) {
            // Traced through the source ids: headerLayout calls showPeople, filterLayout
            // showFollowMe, footerLayout showCompany and panel openSearch.
            this.headerLayout.setOnClickListener(historyClickListener);
            this.filterLayout.setOnClickListener(visitorClickListener);
            this.footerLayout.setOnClickListener(followClickListener);
            this.panel.setOnClickListener(refreshClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once for the check and the call; if no navigator is set, the
                // click is ignored.
                com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator actions = mActions;
                if (actions != null) {
                    actions.openSearch();
                }
                break;
            }
            case 2: {
                com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator actions = mActions;
                if (actions != null) {
                    actions.showPeople();
                }
                break;
            }
            case 3: {
                com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator actions = mActions;
                if (actions != null) {
                    actions.showFollowMe();
                }
                break;
            }
            case 4: {
                com.cydabex.app.ui.people.PeopleFragment.PeopleSearchNavigator actions = mActions;
                if (actions != null) {
                    actions.showCompany();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
