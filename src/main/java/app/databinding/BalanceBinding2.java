/*
 * Connects the balance screen's layout to a MerAccount and a click-handler proxy through Android
 * data binding. The constructor takes views from the slot array that mapBindings fills and passes
 * four of them up to BalanceBinding. It also creates one ClickHandler per clickable view and marks
 * everything dirty. Setters store a variable, set its dirty bit and request a rebind.
 * executeBindings later clears the bits under the lock and writes the balance text and listeners
 * for whichever bits were set, while clicks reach handleClick with the id given to each
 * ClickHandler and go to the current proxy.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BalanceBinding2 extends BalanceBinding implements r7.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view is looked up by id. Slot 6 is bound below with ToolbarBinding, the same
        // way FormBinding and MainPagerBinding bind this id.
        sViewsWithIds.put(2131231542, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView balanceText;
    @NonNull
    private final com.google.android.material.button.MaterialButton withdrawButton;
    @Nullable
    private final android.view.View.OnClickListener withdrawClickListener;
    @Nullable
    private final android.view.View.OnClickListener rechargeClickListener;
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;
    @Nullable
    private final android.view.View.OnClickListener detailClickListener;

    public BalanceBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6, and the private constructor reads each of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BalanceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , bindings[6] != null ? ToolbarBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings found these views by their binding tags. Clearing the tags once the views
        // are held in fields leaves the tags free.
        this.rootLayout.setTag(null);
        this.balanceText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.balanceText.setTag(null);
        this.withdrawButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.withdrawButton.setTag(null);
        this.balanceContainer.setTag(null);
        this.cardContainer.setTag(null);
        this.footerContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.withdrawClickListener = new r7.ClickHandler(this, 4);
        this.rechargeClickListener = new r7.ClickHandler(this, 3);
        this.containerClickListener = new r7.ClickHandler(this, 1);
        this.detailClickListener = new r7.ClickHandler(this, 2);
        // Sets bit 0x8, so the first executeBindings both attaches every listener and writes the
        // balance text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone covers both branches of executeBindings,
                // because both test masks that contain it.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind was requested that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setMerAccount((com.cydabex.app.data.bean.MerAccount) variable);
        }
        else if (1 == variableId) {
            setProxy((com.cydabex.app.ui.balance.BalanceActivity.BalanceClickHandler) variable);
        }
        else if (17 == variableId) {
            setBalanceModel((com.cydabex.app.ui.balance.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.cydabex.app.ui.balance.BalanceActivity.BalanceClickHandler Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x2 is set, but no branch of executeBindings tests it, because the proxy is only
            // read when a click arrives in handleClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMerAccount(@Nullable com.cydabex.app.data.bean.MerAccount MerAccount) {
        this.mMerAccount = MerAccount;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask in executeBindings, so the balance text is rewritten
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBalanceModel(@Nullable com.cydabex.app.ui.balance.BalanceViewModel BalanceModel) {
        // Only stores the model, and executeBindings reads nothing from it.
        this.mBalanceModel = BalanceModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setter that runs during
        // this pass has its bit kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydabex.app.data.bean.MerAccount merAccount = mMerAccount;
        java.lang.String merAccountMerAccountBalanceJavaLangString = null;

        // 0x9 is the account bit 0x1 plus the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                com.cydabex.app.data.bean.MerAccountX merAccountMerAccount = null;

                // read merAccount.merAccount
                merAccountMerAccount = (merAccount != null) ? merAccount.getMerAccount() : null;


            if (merAccountMerAccount != null) {
                // read merAccount.merAccount.balance
                merAccountMerAccountBalanceJavaLangString = merAccountMerAccount.getBalance();
            }
            // A balance of "12.50" becomes "12.50元". A null account, a null inner account or a
            // null balance each leave the text null.
            merAccountMerAccountBalanceJavaLangString = (merAccountMerAccountBalanceJavaLangString != null) ? merAccountMerAccountBalanceJavaLangString + "元" : null;
        }


        if ((dirtyFlags & 0x9L) != 0) {

            // When any link of the account chain is missing, the null result is passed through as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, merAccountMerAccountBalanceJavaLangString);
        }
        // The listeners never change, so they are attached only on a full invalidation and not on
        // every account update.
        if ((dirtyFlags & 0x8L) != 0) {

            this.balanceContainer.setOnClickListener(this.containerClickListener);
            this.cardContainer.setOnClickListener(this.rechargeClickListener);
            this.footerContainer.setOnClickListener(this.detailClickListener);
            this.withdrawButton.setOnClickListener(this.withdrawClickListener);
        }
    }

    @Override
    public final void handleClick(int id, android.view.View view) {
        // localize variables for thread safety
        // proxy
        com.cydabex.app.ui.balance.BalanceActivity.BalanceClickHandler proxy = mProxy;



        switch(id) {

            // Every case does nothing while no proxy is set, so a click that comes before setProxy
            // is ignored.
            case 4: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;



                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {


                    proxy.openWithdraw();
                }
                break;
            }
            case 3: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;



                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {


                    proxy.openRecharge();
                }
                break;
            }
            case 1: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;



                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {


                    proxy.shareMerId();
                }
                break;
            }
            case 2: {
                // proxy != null
                boolean proxyJavaLangObjectNull = false;



                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {


                    proxy.openBill();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
