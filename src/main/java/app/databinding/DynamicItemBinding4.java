/*
 * Binds one dynamic-feed list item: it pulls views out of the inflated layout tree, holds the
 * bound variables (followed, liked, dynamic, click, type) and pushes their values into the views.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * mask matches. Click listeners are built once in the constructor and route every tap through
 * onClick. onClick reads the current click callback and dynamic at tap time, so neither has to be
 * set before the listeners are wired.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.ui.dynamic.DynamicFragment;
import com.cydabex.app.ui.dynamic.DynamicType;
import com.cydabex.app.utils.binding.DynamicBindingAdapter;
import com.cydabex.app.utils.binding.ImageBindingAdapter;
import com.cydabex.app.widget.NineImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import callback.ClickHandler;

/** Data binding implementation for a dynamic list item. */
public class DynamicItemBinding4 extends DynamicItemBinding3
        implements ClickHandler.ClickListener {

    /**
     * Null tells mapBindings there are no included layouts to bind as their own bindings; the
     * include views at indexes 24 to 30 are wrapped by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Filled in the static block; lets mapBindings place views that carry an id but no binding tag
     * at fixed indexes of the bound-views array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes: 0x01 followed, 0x02 dynamic, 0x08 liked, 0x10 click, 0x20
     * everything. Starting at -1 marks every bit dirty until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root view of the item, taken from index 0 of the bound views.
     */
    @NonNull
    private final MaterialCardView cardView;

    @Nullable
    private final IncludeViewBinding includeBottomBar;

    @Nullable
    private final IncludeViewBinding includeMedia;

    @Nullable
    private final IncludeViewBinding includeAvatar;

    @Nullable
    private final ViewRootBinding includeStatA;

    @Nullable
    private final ViewRootBinding includeStatB;

    @Nullable
    private final ViewRootBinding includeStatC;

    @NonNull
    private final LinearLayout layoutHeader;

    @NonNull
    private final LinearLayout layoutComment;

    @NonNull
    private final MaterialTextView tvForwardCount;

    @NonNull
    private final MaterialTextView tvViewCount;

    @NonNull
    private final LinearLayout layoutShare;

    @NonNull
    private final LinearLayout layoutFavor;

    @NonNull
    private final MaterialTextView tvCommentCount;

    @NonNull
    private final MaterialTextView tvMatch;

    @NonNull
    private final MaterialTextView tvTitle;

    // click listeners that forward to the ProxyClick callbacks
    @Nullable
    private final View.OnClickListener clickListenerForward;

    @Nullable
    private final View.OnClickListener clickListenerDelete;

    @Nullable
    private final View.OnClickListener clickListenerAvatar;

    @Nullable
    private final View.OnClickListener clickListenerShare;

    @Nullable
    private final View.OnClickListener clickListenerMedia;

    @Nullable
    private final View.OnClickListener clickListenerLike;

    @Nullable
    private final View.OnClickListener clickListenerFavor;

    @Nullable
    private final View.OnClickListener clickListenerComment;

    @Nullable
    private final View.OnClickListener clickListenerMore;

    // view ids mapped to their index in the bound views array
    static {
        // The four views found by id fill indexes 24, 31, 32 and 33; index 24 is later wrapped in
        // a HeaderBinding.
        sViewsWithIds.put(2131231211, 24);
        sViewsWithIds.put(2131230925, 31);
        sViewsWithIds.put(2131231207, 32);
        sViewsWithIds.put(2131230814, 33);
    }

    /**
     * Walks the tree under root once, collecting 34 views (indexes 0 to 33) into an array that the
     * private constructor unpacks.
     */
    public DynamicItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludedLayouts, sViewsWithIds));
    }

    private DynamicItemBinding4(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Passes 0 observable local fields plus the views the superclass exposes; index 24 becomes
        // a HeaderBinding only when that view exists, otherwise null.
        super(bindingComponent, root, 0,
                (MaterialTextView) boundViews[33],
                (LinearLayout) boundViews[22],
                (RoundedImageView) boundViews[2],
                (MaterialTextView) boundViews[4],
                (MaterialButton) boundViews[13],
                (LinearLayout) boundViews[31],
                (AppCompatImageView) boundViews[23],
                (NineImageView) boundViews[9],
                (LinearLayoutCompat) boundViews[1],
                (MaterialButton) boundViews[11],
                (LinearLayout) boundViews[32],
                boundViews[24] != null ? HeaderBinding.bind((View) boundViews[24]) : null,
                (MaterialTextView) boundViews[7],
                (MaterialTextView) boundViews[6],
                (MaterialTextView) boundViews[5],
                (MaterialTextView) boundViews[12],
                (MaterialTextView) boundViews[3],
                (StandardGSYVideoPlayer) boundViews[10]);

        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tag slot free for other code.
        imageContainer.setTag(null);
        avatarImage.setTag(null);
        nicknameText.setTag(null);
        followButton.setTag(null);
        moreIcon.setTag(null);
        imageGrid.setTag(null);
        footerLayout.setTag(null);
        likeButton.setTag(null);

        cardView = (MaterialCardView) boundViews[0];
        cardView.setTag(null);

        // Optional includes: each is bound only when mapBindings found its view, so these fields
        // may stay null.
        includeAvatar = boundViews[25] != null ? IncludeViewBinding.bind((View) boundViews[25]) : null;
        includeMedia = boundViews[29] != null ? IncludeViewBinding.bind((View) boundViews[29]) : null;

        layoutHeader = (LinearLayout) boundViews[14];
        layoutHeader.setTag(null);

        includeStatA = boundViews[26] != null ? ViewRootBinding.bind((View) boundViews[26]) : null;
        includeStatB = boundViews[27] != null ? ViewRootBinding.bind((View) boundViews[27]) : null;
        includeStatC = boundViews[28] != null ? ViewRootBinding.bind((View) boundViews[28]) : null;

        layoutComment = (LinearLayout) boundViews[15];
        layoutComment.setTag(null);

        tvForwardCount = (MaterialTextView) boundViews[16];
        tvForwardCount.setTag(null);

        tvViewCount = (MaterialTextView) boundViews[17];
        tvViewCount.setTag(null);

        layoutShare = (LinearLayout) boundViews[18];
        layoutShare.setTag(null);

        tvCommentCount = (MaterialTextView) boundViews[19];
        tvCommentCount.setTag(null);

        layoutFavor = (LinearLayout) boundViews[20];
        layoutFavor.setTag(null);

        tvMatch = (MaterialTextView) boundViews[21];
        tvMatch.setTag(null);

        includeBottomBar = boundViews[30] != null ? IncludeViewBinding.bind((View) boundViews[30]) : null;

        tvTitle = (MaterialTextView) boundViews[8];
        tvTitle.setTag(null);
        likeCountText.setTag(null);
        countText.setTag(null);
        shareText.setTag(null);
        commentText.setTag(null);
        viewText.setTag(null);
        videoPlayer.setTag(null);

        // Attaches this binding to root so the library can look it up from the view later.
        setRootTag(root);

        // Each handler gets this binding and a number equal to one case of onClick. Go by the
        // number, not the field name: clickListenerDelete carries 1, which onClick sends to
        // openUserPage.
        clickListenerLike = new ClickHandler(this, 7);
        clickListenerComment = new ClickHandler(this, 3);
        clickListenerForward = new ClickHandler(this, 4);
        clickListenerShare = new ClickHandler(this, 5);
        clickListenerAvatar = new ClickHandler(this, 8);
        clickListenerFavor = new ClickHandler(this, 6);
        clickListenerMedia = new ClickHandler(this, 2);
        clickListenerDelete = new ClickHandler(this, 1);
        clickListenerMore = new ClickHandler(this, 9);

        // Schedules a first full bind so every view section runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests (0x21, 0x22, 0x28 and 0x20 itself),
            // so this one bit forces all sections to run.
            mDirtyFlags = 0x20L;
        }
        // Defers the work to a later executeBindings pass instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change, including the initial -1, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for ids this layout does not declare, so the caller can tell the value
        // went nowhere; a value of the wrong type throws ClassCastException from the cast.
        boolean handled = true;
        if (8 == variableId) {
            setFollowed((Boolean) value);
        } else if (6 == variableId) {
            setDynamic((Dynamic.ClistBean) value);
        } else if (15 == variableId) {
            setDynamicType((DynamicType) value);
        } else if (7 == variableId) {
            setLiked((Boolean) value);
        } else if (1 == variableId) {
            setClick((DynamicFragment.ProxyClick) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setClick(@Nullable DynamicFragment.ProxyClick click) {
        // Setting click only marks 0x10, which no mask in executeBindings tests. The listeners
        // read this.click on each tap, so a new callback takes effect without rewiring any view.
        this.click = click;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDynamic(@Nullable Dynamic.ClistBean dynamic) {
        // Marks 0x02 so the next pass refreshes every text, image and video bound from the item.
        this.dynamic = dynamic;
        synchronized (this) {
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLiked(@Nullable Boolean liked) {
        // Bit 0x08 drives only the visibility of moreIcon.
        this.isLiked = liked;
        synchronized (this) {
            mDirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFollowed(@Nullable Boolean followed) {
        // Bit 0x01 drives the swap between imageGrid and videoPlayer visibility.
        this.isFollowed = followed;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setDynamicType(@Nullable DynamicType dynamicType) {
        // Stores the value only, with no dirty bit, no change notice and no rebind;
        // executeBindings does not read it.
        this.dynamicType = dynamicType;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The fields are read after the lock is released, so a pass uses whatever values are
        // current now, even ones set after the bits were taken.
        Boolean followed = this.isFollowed;
        Dynamic.ClistBean dynamic = this.dynamic;
        Boolean liked = this.isLiked;

        String shareTimes;
        String price;
        String orderState;
        String videoUrl;
        String viewCount;
        String brand;
        String matchName;
        String timeSpan;
        String imageUrl;
        String imageFallback;
        String userName;
        String commentCount;

        // Both stay 0 (VISIBLE) unless their section runs; they are applied only under the same
        // mask, so these defaults never reach a view.
        int contentVisibility = 0;
        int bottomBarVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset followed flag shows imageGrid
            // and hides videoPlayer.
            boolean isFollowed = ViewDataBinding.safeUnbox(followed);
            if ((dirtyFlags & 0x21L) != 0) {
                // These higher bits record in the local copy which branch was chosen; the view
                // updates below test only the lower masks.
                dirtyFlags |= isFollowed ? 0x80L : 0x40L;
                dirtyFlags |= isFollowed ? 0x200L : 0x100L;
            }
            // Example: followed = true gives imageGrid GONE and videoPlayer VISIBLE; false gives
            // the reverse.
            bottomBarVisibility = isFollowed ? View.GONE : View.VISIBLE;
            contentVisibility = isFollowed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            int forwardCount = 0;
            int views = 0;
            Object video = null;

            // With no item, the counts stay 0 and video stays null, so the count views show "0"
            // and the player gets a null url.
            if (dynamic != null) {
                forwardCount = dynamic.getForwardTimes();
                orderState = dynamic.getOrderState();
                video = dynamic.getVideo();
                brand = dynamic.getTask_jurisdiction();
                matchName = dynamic.getMatch();
                price = dynamic.getFloorPrice();
                timeSpan = dynamic.getCreateTime();
                imageFallback = dynamic.getUImage();
                imageUrl = dynamic.getImage1();
                userName = dynamic.getUName();
                commentCount = dynamic.getOrderCommentCount();
                views = dynamic.getViews();
            } else {
                orderState = null;
                brand = null;
                matchName = null;
                price = null;
                timeSpan = null;
                imageFallback = null;
                imageUrl = null;
                userName = null;
                commentCount = null;
            }

            // The StringBuilder turns the int counts into text, e.g. forwardTimes 12 becomes "12".
            shareTimes = new StringBuilder().append(forwardCount).toString();
            // String.valueOf gives the text "null" when no price is set, so bindDynamicPrice
            // always receives a non-null string.
            price = String.valueOf(price);
            viewCount = new StringBuilder().append(views).toString();
            // The video is held as an Object and turned into text with toString only when present.
            videoUrl = video != null ? video.toString() : null;
        } else {
            shareTimes = null;
            price = null;
            orderState = null;
            videoUrl = null;
            viewCount = null;
            brand = null;
            matchName = null;
            timeSpan = null;
            imageFallback = null;
            imageUrl = null;
            userName = null;
            commentCount = null;
        }

        int headerVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
            // A null liked unboxes to false, which hides moreIcon.
            boolean isLiked = ViewDataBinding.safeUnbox(liked);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= isLiked ? 0x800L : 0x400L;
            }
            headerVisibility = isLiked ? View.VISIBLE : View.GONE;
        }

        // The listeners never change after construction, so they are attached only on a full
        // rebind (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            // Taps route as follows: imageContainer to showAdminMenu, avatarImage to openUserPage,
            // followButton to openOrderPage, moreIcon to openNewsArticle, likeButton and
            // commentText to openShopPage, layoutComment to refreshItemShare, layoutShare to
            // openComments, layoutFavor to openNearbyDetails.
            imageContainer.setOnClickListener(clickListenerAvatar);
            avatarImage.setOnClickListener(clickListenerDelete);
            followButton.setOnClickListener(clickListenerForward);
            moreIcon.setOnClickListener(clickListenerMore);
            likeButton.setOnClickListener(clickListenerMedia);
            layoutComment.setOnClickListener(clickListenerShare);
            layoutShare.setOnClickListener(clickListenerFavor);
            layoutFavor.setOnClickListener(clickListenerLike);
            commentText.setOnClickListener(clickListenerComment);
        }

        // Some adapters take the whole item (tvTitle, countText, commentText) and others a single
        // extracted field. With a null dynamic they all get null, except the counts and price text
        // set to "0" and "null" above.
        if ((dirtyFlags & 0x22L) != 0) {
            ImageBindingAdapter.bindImageUrl(avatarImage, imageFallback);
            DynamicBindingAdapter.bindDynamicBrand(nicknameText, brand);
            DynamicBindingAdapter.bindDynamicOrderState(followButton, orderState);
            TextViewBindingAdapter.setText(tvForwardCount, shareTimes);
            TextViewBindingAdapter.setText(tvViewCount, viewCount);
            TextViewBindingAdapter.setText(tvCommentCount, commentCount);
            TextViewBindingAdapter.setText(tvMatch, matchName);
            DynamicBindingAdapter.bindDynamicContent(tvTitle, dynamic);
            DynamicBindingAdapter.bindDynamicPrice(likeCountText, price);
            DynamicBindingAdapter.bindDynamicDistance(countText, dynamic);
            DynamicBindingAdapter.bindDynamicTimeSpan(shareText, timeSpan);
            DynamicBindingAdapter.bindDynamicAddress(commentText, dynamic);
            ImageBindingAdapter.bindNameDesensitization(viewText, userName);
            // The player gets the video url together with the url from getImage1; the false flag
            // is passed to the adapter as is.
            ImageBindingAdapter.bindVideoPlayer(videoPlayer, videoUrl, imageUrl, false);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            moreIcon.setVisibility(headerVisibility);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            imageGrid.setVisibility(bottomBarVisibility);
            videoPlayer.setVisibility(contentVisibility);
        }
    }

    /**
     * Runs on a tap with the number the handler was built with. Each case reads click and dynamic
     * at that moment, so taps before setClick do nothing; case 9 passes no item.
     */
    @Override
    public final void onClick(int viaBindingId, View view) {
        boolean hasClickListener = false;
        switch (viaBindingId) {
            case 1: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openUserPage(data);
                }
                break;
            }
            case 2: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openShopPage(data);
                }
                break;
            }
            // Calls the same callback as case 2, so likeButton and commentText lead to the same
            // page.
            case 3: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openShopPage(data);
                }
                break;
            }
            case 4: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openOrderPage(data);
                }
                break;
            }
            case 5: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.refreshItemShare(data);
                }
                break;
            }
            case 6: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openComments(data);
                }
                break;
            }
            case 7: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openNearbyDetails(data);
                }
                break;
            }
            case 8: {
                Dynamic.ClistBean data = this.dynamic;
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.showAdminMenu(data);
                }
                break;
            }
            case 9: {
                DynamicFragment.ProxyClick listener = this.click;
                hasClickListener = listener != null;
                if (hasClickListener) {
                    listener.openNewsArticle();
                }
                break;
            }
        }
    }

    /**
     * Always returns false: the binding was given 0 observable local fields, so no field change
     * ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
