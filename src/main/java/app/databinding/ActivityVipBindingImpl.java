/*
 * Implements ActivityVipBinding. It takes views from a 12-slot array built by mapBindings, shows
 * UserInfoX on nameText through VipBindingAdapters.setVipLast, and sends clicks on two buttons to
 * the ProxyClick. setUserInfo and setProxyClick set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes the bits under the lock and reapplies only what they cover. No observable
 * fields are registered, so changes inside a UserInfoX reach the screen only when setUserInfo is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickHandler;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.UserInfoX;
import com.cydabex.app.ui.vip.VipActivity;
import com.cydabex.app.ui.vip.VipViewModel;

public class ActivityVipBindingImpl extends ActivityVipBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry puts a view found by id at the given slot of the bindings array; the super
        // constructor's views come from slots 3, 5, 8, 9, 10 and 11.
        sViewsWithIds.put(R.id.mToolbar, 5);
        sViewsWithIds.put(R.id.layout_first, 8);
        sViewsWithIds.put(com.bun.miitmdid.R.id.image, 9);
        sViewsWithIds.put(R.id.layout_second, 10);
        sViewsWithIds.put(R.id.action2, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;
    @NonNull
    private final android.widget.LinearLayout infoRow;
    @Nullable
    private final app.databinding.HeaderBinding includedFirst;
    @Nullable
    private final app.databinding.HeaderBinding includedSecond;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView nameText;
    @NonNull
    private final com.google.android.material.button.MaterialButton actionButton2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding can register, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , bindings[5] != null ? app.databinding.TitleBarBinding.bind((View) bindings[5]) : null
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        this.rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout2.setTag(null);
        this.infoRow = (android.widget.LinearLayout) bindings[1];
        this.infoRow.setTag(null);
        // Slots 6 and 7 become HeaderBinding objects only when a view was found there; otherwise
        // the field stays null.
        this.includedFirst = bindings[6] != null ? app.databinding.HeaderBinding.bind((View) bindings[6]) : null;
        this.includedSecond = bindings[7] != null ? app.databinding.HeaderBinding.bind((View) bindings[7]) : null;
        this.nameText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.nameText.setTag(null);
        this.actionButton2 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.actionButton2.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickHandler(this, 2);
        clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks executeBindings checks, so a full pass rebinds nameText
                // and installs both click listeners.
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

    /**
     * Ids 16, 1 and 17 go to setUserInfo, setProxyClick and setViewModel; any other id returns
     * false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setUserInfo((com.cydabex.app.data.bean.UserInfoX) variable);
        }
        else if (1 == variableId) {
            setProxyClick((com.cydabex.app.ui.vip.VipActivity.ProxyClick) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.cydabex.app.ui.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable VipActivity.ProxyClick ProxyClick) {
        this.mProxyClick = ProxyClick;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because mProxyClick is read when a click
            // arrives; a new proxy applies to the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@Nullable UserInfoX UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x9, so the next executeBindings passes the new UserInfoX,
            // even a null one, to setVipLast.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VipViewModel ViewModel) {
        // Stores the field only: no bit, notification or rebind follows, and executeBindings reads
        // nothing from the view model.
        this.viewModel = ViewModel;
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
        com.cydabex.app.data.bean.UserInfoX userInfo = this.userInfo;

        // 0x9 means the user info changed (0x1) or everything was invalidated (0x8). Example:
        // after setUserInfo alone the flags are 0x1, so nameText is rebound but the listeners are
        // not reattached.
        if ((dirtyFlags & 0x9L) != 0) {

            com.cydabex.app.utils.binding.VipBindingAdapters.setVipLast(this.nameText, userInfo);
        }
        // Listeners are attached only on a full invalidation. They still work after the proxy
        // changes, because each ClickHandler looks up mProxyClick on every click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton2.setOnClickListener(clickListener2);
            this.actionButton.setOnClickListener(clickListener1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null proxy makes the click do nothing, and an unknown sourceId is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ProxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // ProxyClick.openFeedback()
                // ProxyClick
                com.cydabex.app.ui.vip.VipActivity.ProxyClick proxyClick = mProxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    // Source 2 is the listener on actionButton2.
                    proxyClick.openFeedback();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ProxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // ProxyClick.onRenewClick()
                // ProxyClick
                com.cydabex.app.ui.vip.VipActivity.ProxyClick proxyClick = mProxyClick;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {


                    // Source 1 is the listener on actionButton.
                    proxyClick.onRenewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserInfo
        flag 1 (0x2L): ProxyClick
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
