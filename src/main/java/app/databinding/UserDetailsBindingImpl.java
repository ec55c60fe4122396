/*
 * Fills in the user-details binding. It maps twelve view slots, binds the avatar URL and two text
 * views from UserInfoX, and wires four click callbacks to the ClickHandler. setUserInfo and
 * setHandler set dirty bits and request a rebind. executeBindings takes and clears the bits under
 * the lock and redraws only what they select. Clicks go through onClick by callback id and read
 * userInfo and handler at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.UserInfoX;
import com.cydabex.app.ui.user_details.UserDetailsActivity;
import com.cydabex.app.ui.user_details.UserDetailsViewModel;
import com.cydabex.app.utils.binding.ImageBindingAdapter;
import com.cydabex.app.utils.binding.UserDetailsBindingAdapters;

public class UserDetailsBindingImpl extends UserDetailsBinding implements callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts include;

    @Nullable
    private static final SparseIntArray viewIdsMap;

    @Nullable
    private final View.OnClickListener followClick;

    @Nullable
    private final View.OnClickListener fansClick;


    @Nullable
    private final View.OnClickListener likeClick;


    @Nullable
    private final View.OnClickListener chatClick;


    @NonNull
    private final LinearLayoutCompat footerLayout;

    @NonNull
    private final MaterialTextView followText;

    @NonNull
    private final MaterialTextView fansText;

    @NonNull
    private final MaterialTextView likeText;

    @NonNull
    private final MaterialTextView chatText;

    /**
     * Dirty bits: 1 is user info, 2 is handler, 8 is bind everything. The value -1 sets all bits
     * until the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1;

    static {
        include = null;
        // Slots 7 to 11 are found by view id. Slots 0 to 6 are filled by mapBindings from the
        // views' binding tags, which the constructor clears afterwards.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.mToolbar, 7);
        viewIdsMap.put(R.id.center_layout, 8);
        viewIdsMap.put(R.id.actions_layout, 9);
        viewIdsMap.put(R.id.header_layout, 10);
        viewIdsMap.put(R.id.recycler_view, 11);
    }

    public UserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, include, viewIdsMap));
    }

    @Override
    public void setHandler(@Nullable UserDetailsActivity.ClickHandler bean) {
        this.handler = bean;
        synchronized (this) {
            // Bit 2 is selected by neither mask in executeBindings, so a new handler changes no
            // view; onClick reads the field when a click happens.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoX bean) {
        this.userInfo = bean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserDetailsViewModel bean) {
        // Only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads viewModel.
        this.viewModel = bean;
    }

    @Override
    public final void onClick(int view, View v) {
        switch(view) {
            case 1:
                UserInfoX userInfoX1 = this.userInfo;
                UserDetailsActivity.ClickHandler handler = this.handler;
                boolean hasHandler = handler != null;
                boolean hasUser = userInfoX1 != null;

                // The preview needs both a handler and a user, since it passes the user's image
                // URL; cases 2 to 4 check only the handler and may pass a null user.
                if (hasHandler && hasUser) {
                    handler.previewImage(userInfoX1.getUImage());
                }
                break;
            case 2:
                UserInfoX userInfoX2 = this.userInfo;
                UserDetailsActivity.ClickHandler handler2 = this.handler;
                if (handler2 != null) {
                    handler2.callUser(userInfoX2);
                }
                break;
            case 3:
                UserInfoX userInfoX3 = this.userInfo;
                UserDetailsActivity.ClickHandler handler3 = this.handler;
                if (handler3 != null) {
                    handler3.chatWithUser(userInfoX3);
                }
                break;
            case 4:
                UserInfoX userInfoX4 = this.userInfo;
                UserDetailsActivity.ClickHandler handler4 = this.handler;
                if (handler4 != null) {
                    handler4.reportUser(userInfoX4);
                }
                break;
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String s;
        UserInfoX bean;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        bean = this.userInfo;
        // 9 is 8 | 1, that is, a full invalidate or a new user. Example: after construction the
        // flags are 8, so the views bind with whatever userInfo holds, and null gives a null URL.
        // A later setUserInfo leaves the flags at 1, which rebinds these views, while 8 & 1 is 0,
        // so the listeners are skipped.
        if ((9 & dirtyFlags) != 0) {
            if (bean != null) {
                s = bean.getUImage();
            } else {
                s = null;
            }
        } else {
            s = null;
        }
        if ((9 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindImageUrl(this.avatarImage, s);
            // Both adapters receive the whole bean, which may be null when a full invalidate runs
            // before any user is set.
            UserDetailsBindingAdapters.setUserDetailsDistance(this.followText, bean);
            UserDetailsBindingAdapters.setUserDetailsEnterprise(this.titleText, bean);
        }
        if ((8 & dirtyFlags) != 0) {
            // Listeners attach only on a full invalidate, since the callback fields are final.
            // Wiring: avatar to id 1 (previewImage), fansText to 2 (callUser), likeText to 3
            // (chatWithUser), chatText to 4 (reportUser); followText gets none.
            this.avatarImage.setOnClickListener(this.chatClick);
            this.fansText.setOnClickListener(this.fansClick);
            this.likeText.setOnClickListener(this.likeClick);
            this.chatText.setOnClickListener(this.followClick);
        }
    }

    private UserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: layoutContainer comes from the actions_layout slot 9 and
        // refreshLayout from the center_layout slot 8. The toolbar is bound only if slot 7 holds a
        // view; otherwise it is null.
        super(bindingComponent
                , root
                , 0
                , (ImageView) bindings[1]
                , (LinearLayoutCompat) bindings[9]
                , (RelativeLayout) bindings[10]
                , (MaterialTextView) bindings[2]
                , (RecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[8]
                , bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null);
        // Clears the binding tags mapBindings used to find these views; setRootTag then tags the
        // root with this binding so it can be looked up from the view.
        this.avatarImage.setTag(null);
        this.footerLayout = ((LinearLayoutCompat) bindings[0]);
        this.footerLayout.setTag(null);
        this.followText = ((MaterialTextView) bindings[3]);
        this.followText.setTag(null);
        this.fansText = ((MaterialTextView) bindings[4]);
        this.fansText.setTag(null);
        this.likeText = ((MaterialTextView) bindings[5]);
        this.likeText.setTag(null);
        this.chatText = ((MaterialTextView) bindings[6]);
        this.chatText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The number given to each ClickCallback is the id onClick switches on. The callbacks
        // exist before invalidateAll, so the first bind has listeners to attach.
        this.followClick = new callback.ClickCallback(this, 4);
        this.fansClick = new callback.ClickCallback(this, 2);
        this.likeClick = new callback.ClickCallback(this, 3);
        this.chatClick = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        check: {
            handled = true;
            // Ids match the notifyPropertyChanged values. A value of the wrong type throws
            // ClassCastException, and unknown ids return false.
            if (16 == variableId) {
                this.setUserInfo((UserInfoX)variable);
                break check;
            }
            if (1 == variableId) {
                this.setHandler((UserDetailsActivity.ClickHandler)variable);
                break check;
            }
            if (17 == variableId) {
                this.setViewModel((UserDetailsViewModel)variable);
                break check;
            }
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the super constructor, so no observed field change is
        // handled here.
        return false;
    }

}
