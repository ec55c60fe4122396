/*
 * Binds this layout's views to a UserInfoX bean, a MerAccount bean and a MineFragment.ProxyClick,
 * tracking changes in one dirty bitmask: userInfo is 0x1, account 0x2, proxyClick 0x4 and a full
 * refresh 0x10. The constructor maps eighteen view slots, builds eight ClickHandler listeners with
 * ids 1 to 8 and this object as their target, and then calls invalidateAll. The pass k() runs on
 * that full-refresh bit attaches the listeners and fills every text and image. After that, each
 * setter only redoes the views tied to its own bean. onClick maps each listener id to one proxy
 * method, reading the proxy only when the click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

import com.cydabex.app.R;

/**
 * Implements ClickHandler.ClickListener, and this object is the target given to each ClickHandler
 * built in the constructor along with its id.
 */
public class MineFragmentBindingImpl extends BaseMineBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression still get slots, 11 to 17, so the constructor
        // can hand them to the base class. Every slot number must stay below the 18 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nav_title, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.icon_logo, 14);
        sViewsWithIds.put(R.id.icon_qr, 15);
        sViewsWithIds.put(R.id.icon_setting, 16);
        sViewsWithIds.put(R.id.tv_bill, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView balanceText2;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView vipDaysText;
    @NonNull
    private final android.widget.LinearLayout accountLayout;
    @NonNull
    private final android.widget.LinearLayout settingsLayout;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -0x1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slot 11 is wrapped with TitleBarBinding.bind when present and passed as null otherwise.
        // The other slots are cast to the view types the base constructor takes, so slot numbers
        // and argument order must agree.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , bindings[11] != null ? TitleBarBinding.bind((android.view.View) bindings[11]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.actionsContainer.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText2 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.balanceText2.setTag(null);
        this.vipDaysText = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.vipDaysText.setTag(null);
        this.accountLayout = (android.widget.LinearLayout) bindings[6];
        this.accountLayout.setTag(null);
        this.settingsLayout = (android.widget.LinearLayout) bindings[7];
        this.settingsLayout.setTag(null);
        this.balanceText.setTag(null);
        this.levelText.setTag(null);
        this.profileLayout.setTag(null);
        H(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        // Each listener carries the id that onClick switches on. Which view gets which id is
        // decided in k(), not here.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 7);
        mCallback8 = new ClickHandler(this, 8);
        mCallback6 = new ClickHandler(this, 6);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the 0x10 bit, and the k() pass that reads it attaches these listeners, so they must
        // already be assigned at this point.
        invalidateAll();
    }

    @Override
    public void setProxyClick(@Nullable com.cydabex.app.ui.mine.MineFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        // Bit 0x4 is not in any mask that k() tests, so this marks the binding pending without
        // changing a view. Clicks still use the new proxy because onClick reads the field at click
        // time.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.F();
    }
    @Override
    public void setAccount(@Nullable com.cydabex.app.data.bean.MerAccount Account) {
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.F();
    }
    @Override
    public void setUserInfo(@Nullable com.cydabex.app.data.bean.UserInfoX UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.F();
    }
    @Override
    public void setViewModel(@Nullable com.cydabex.app.ui.mine.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the field into a local and checks that local once. A click that arrives
        // while no proxy is set does nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.showAvatarMenu();
                }
                break;
            }
            case 2: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openAccountPage();
                }
                break;
            }
            case 3: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openMyProfile();
                }
                break;
            }
            case 4: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openOfflineStore();
                }
                break;
            }
            case 5: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openPromotionTask();
                }
                break;
            }
            case 6: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openMyDynamic();
                }
                break;
            }
            case 7: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.editEnterprise();
                }
                break;
            }
            case 8: {
                // proxyClick
                com.cydabex.app.ui.mine.MineFragment.ProxyClick proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {

                    proxyClick.openShop();
                }
                break;
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x10 alone. Every mask in k() includes that bit, so the
                // next pass refreshes all views and attaches the listeners regardless of earlier
                // bits.
                mDirtyFlags = 0x10L;
        }
        F();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void k() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock: a concurrent setter either lands in this pass or
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String userInfoUImage = null;
        com.cydabex.app.data.bean.UserInfoX userInfo = this.userInfo;
        int userInfoVip = 0;
        java.lang.String userInfoVipJavaLangObjectS = null;
        com.cydabex.app.data.bean.MerAccount account = this.account;
        com.cydabex.app.data.bean.MerAccountX accountMerAccount = null;
        java.lang.String accountMerAccountBalanceJavaLangObject = null;
        java.lang.String accountMerAccountBalance = null;

        // Runs on bit 0x1 or a full refresh. If userInfo is null, vip stays 0, so the days text
        // becomes 0 followed by the suffix and the image url is null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (userInfo != null) {
                    // read userInfo.vip
                    userInfoVip = userInfo.getVip();
                    // read userInfo.uImage
                    userInfoUImage = userInfo.getUImage();
                }

                // read (userInfo.vip) + ("天")
                userInfoVipJavaLangObjectS = (userInfoVip) + ("天");
        }
        // Runs on bit 0x2 or a full refresh, reading the balance through two null checks. If
        // either bean is null, Java string concatenation renders the missing balance as the text
        // null before the suffix.
        if ((dirtyFlags & 0x12L) != 0) {

                if (account != null) {
                    // read account.merAccount
                    accountMerAccount = account.getMerAccount();
                }

                if (accountMerAccount != null) {
                    // read account.merAccount.balance
                    accountMerAccountBalance = accountMerAccount.getBalance();
                }

                // read (account.merAccount.balance) + ("元")
                accountMerAccountBalanceJavaLangObject = (accountMerAccountBalance) + ("元");
        }
        // Listeners are attached only on a full refresh. The pairings nameText to 8, avatarImage
        // to 1, actionsContainer to 2, profileLayout to 3, accountLayout to 4, settingsLayout to
        // 5, balanceText to 6 and levelText to 7 decide which proxy method each view triggers in
        // onClick.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nameText.setOnClickListener(mCallback8);
            this.avatarImage.setOnClickListener(mCallback1);
            this.actionsContainer.setOnClickListener(mCallback2);

            this.accountLayout.setOnClickListener(mCallback4);

            this.settingsLayout.setOnClickListener(mCallback5);

            this.balanceText.setOnClickListener(mCallback6);

            this.levelText.setOnClickListener(mCallback7);

            this.profileLayout.setOnClickListener(mCallback3);
        }
        // Example: after setUserInfo alone the snapshot is 0x1. Then 0x1 & 0x11 passes and 0x1 &
        // 0x12 is 0, so the balance text is left untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.avatarImage, userInfoUImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipDaysText, userInfoVipJavaLangObjectS);
            com.cydabex.app.utils.binding.MineBindingAdapter.bindMineEnterprise(this.levelText, userInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // balanceText2 is the view that shows the formatted balance. balanceText from the base
            // class only gets a click listener in this method.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText2, accountMerAccountBalanceJavaLangObject);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 16, 9 and 1 match the ids those setters pass to notifyPropertyChanged, while id 17
        // goes to setViewModel, which does not notify. Unknown ids return false and change
        // nothing.
        boolean variableSet = true;
        if (16 == variableId) {
            setUserInfo((com.cydabex.app.data.bean.UserInfoX) variable);
        } else if (9 == variableId) {
            setAccount((com.cydabex.app.data.bean.MerAccount) variable);
        } else if (1 == variableId) {
            setProxyClick((com.cydabex.app.ui.mine.MineFragment.ProxyClick) variable);
        } else if (17 == variableId) {
            setViewModel((com.cydabex.app.ui.mine.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
