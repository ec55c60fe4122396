/*
 * Concrete binding for the dynamic details screen, built on DynamicItemBinding2. mapBindings
 * collects 32 view slots under the root, and the constructor hands them to the superclass fields
 * and to this class's own fields. Eight ClickHandler listeners route taps back into onClick, which
 * calls the DetailsActions handler. The setters store a value, set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes those bits and refreshes only the views
 * whose inputs changed. Listeners are attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.data.bean.Dynamic;
import com.cydabex.app.ui.details.DetailsActivity;
import com.cydabex.app.ui.dynamic.DynamicType;
import com.cydabex.app.widget.roundview.RoundLinearLayout;

import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickListener so that every ClickHandler made in the constructor can
 * call back into onClick with its own source id.
 */
public class DynamicDetailsBinding extends DynamicItemBinding2  implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slot indexes in the array that mapBindings fills. For example, the ID
        // stored with slot 28 is read back as bindings[28] and cast to a MaterialTextView in the
        // superclass call. This table supplies slots 21 and 27 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230917, 28);
        sViewsWithIds.put(2131231207, 27);
        sViewsWithIds.put(2131231211, 21);
        sViewsWithIds.put(2131231167, 29);
        sViewsWithIds.put(2131231165, 30);
        sViewsWithIds.put(2131231413, 31);
    }
    // views
    @NonNull
    private final MaterialButton mLikeButton;
    @NonNull
    private final MaterialButton mStateButton;
    @NonNull
    private final LinearLayout mActionLayout;
    @NonNull
    private final MaterialTextView mLikeCount;
    @NonNull
    private final MaterialTextView mViewCount;
    @NonNull
    private final MaterialTextView mTitleText;
    /**
     * The included bindings are nullable because each is made only when its slot in the bindings
     * array holds a view; otherwise the field stays null.
     */
    @Nullable
    private final HeaderBinding mIncludeUserInfo;
    @Nullable
    private final HeaderBinding mIncludeBadge;
    @Nullable
    private final ViewRootBinding mIncludeMedia1;
    @Nullable
    private final ViewRootBinding mIncludeMedia2;
    @Nullable
    private final ViewRootBinding mIncludeMedia3;
    @NonNull
    private final LinearLayout mShareLayout;
    @NonNull
    private final LinearLayout mCollectLayout;
    @NonNull
    private final LinearLayout mCommentLayout;
    @NonNull
    private final RoundLinearLayout mReplyLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLikeClick;
    @Nullable
    private final android.view.View.OnClickListener mStateClick;
    @Nullable
    private final android.view.View.OnClickListener mCommentClick;
    @Nullable
    private final android.view.View.OnClickListener mShareClick;
    @Nullable
    private final android.view.View.OnClickListener mCollectClick;
    @Nullable
    private final android.view.View.OnClickListener mReplyClick;
    @Nullable
    private final View.OnClickListener mAvatarClick;
    @Nullable
    private final View.OnClickListener mBackClick;
    // 0x1 selected, 0x2 item, 0x8 handler, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 32-entry array of views under root. The private constructor reads
     * every index from 0 to 31, so this size has to cover the highest slot used.
     */
    public DynamicDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private DynamicDetailsBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked, which is why
        // onFieldChange always returns false. Slot 21 becomes a HeaderBinding only when
        // mapBindings found a view there; otherwise null is passed up.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[28]
                , (com.cydabex.app.widget.NineImageView) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[30]
                , (com.google.android.material.textview.MaterialTextView) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , bindings[21] != null ? HeaderBinding.bind((android.view.View) bindings[21]) : null
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[9]
        );
        // Clears the tags of the mapped views after mapping; setRootTag then puts this binding on
        // the root view.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.nineImages.setTag(null);
        this.likeLayout.setTag(null);
        this.mIncludeUserInfo = bindings[22] != null ? HeaderBinding.bind((android.view.View) bindings[22]) : null;
        this.mIncludeBadge = bindings[26] != null ? HeaderBinding.bind((android.view.View) bindings[26]) : null;
        // These views belong to this subclass only. They are cast from slots that the superclass
        // call did not take, and each has its tag cleared like the inherited ones.
        this.mLikeButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mLikeButton.setTag(null);
        this.mStateButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mStateButton.setTag(null);
        this.mActionLayout = (android.widget.LinearLayout) bindings[13];
        this.mActionLayout.setTag(null);
        this.mIncludeMedia1 = bindings[23] != null ? ViewRootBinding.bind((android.view.View) bindings[23]) : null;
        this.mIncludeMedia2 = bindings[24] != null ? ViewRootBinding.bind((android.view.View) bindings[24]) : null;
        this.mIncludeMedia3 = bindings[25] != null ? ViewRootBinding.bind((android.view.View) bindings[25]) : null;
        this.mCommentLayout = (android.widget.LinearLayout) bindings[14];
        this.mCommentLayout.setTag(null);
        this.mLikeCount = (com.google.android.material.textview.MaterialTextView) bindings[15];
        this.mLikeCount.setTag(null);
        this.mViewCount = (com.google.android.material.textview.MaterialTextView) bindings[16];
        this.mViewCount.setTag(null);
        this.mShareLayout = (android.widget.LinearLayout) bindings[17];
        this.mShareLayout.setTag(null);
        this.mCollectLayout = (android.widget.LinearLayout) bindings[19];
        this.mCollectLayout.setTag(null);
        this.mReplyLayout = (RoundLinearLayout) bindings[20];
        this.mReplyLayout.setTag(null);
        this.mTitleText = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.mTitleText.setTag(null);
        this.shareText.setTag(null);
        this.extraTagText.setTag(null);
        this.tagOneText.setTag(null);
        this.tagTwoText.setTag(null);
        this.tagThreeText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mCollectClick = new ClickHandler(this, 7);
        mAvatarClick = new ClickHandler(this, 3);
        mLikeClick = new ClickHandler(this, 2);
        mReplyClick = new ClickHandler(this, 8);
        mStateClick = new ClickHandler(this, 4);
        mCommentClick = new ClickHandler(this, 5);
        mShareClick = new ClickHandler(this, 6);
        mBackClick = new ClickHandler(this, 1);
        // Runs a first full rebind, so the listeners are attached and the item views are filled
        // even before any setter is called.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the 0x10 bit. Every mask in executeBindings (0x11, 0x12 and 0x10) includes
            // 0x10, so a full rebind still runs every block. This also replaces the initial -1
            // value.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending work, including 0x8 from setHandler, which
            // executeBindings never tests. The state stays pending until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. It returns false for an id this binding does
        // not own, so the caller can tell the value was not applied. A value of the wrong type
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setItem((com.cydabex.app.data.bean.Dynamic.ClistBean) variable);
        }
        else if (15 == variableId) {
            setDynamicType((com.cydabex.app.ui.dynamic.DynamicType) variable);
        }
        else if (1 == variableId) {
            setHandler((com.cydabex.app.ui.details.DetailsActivity.DetailsActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x1 makes executeBindings recompute the visibility of the image grid and the video
        // player. notifyPropertyChanged(8) tells observers of property 8 about the new value.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable Dynamic.ClistBean Item) {
        // Bit 0x2 selects the block that reads every item field and refreshes the texts, images,
        // state button and player.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDynamicType(@Nullable DynamicType DynamicType) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read mDynamicType.
        this.mDynamicType = DynamicType;
    }
    @Override
    public void setHandler(@Nullable DetailsActivity.DetailsActions Handler) {
        // The handler is read at click time in onClick, not in executeBindings. A new handler
        // therefore takes effect on the next click, and bit 0x8 only marks the binding as pending.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mHandler once into a local, so the null check and the call see the same
        // handler even if setHandler runs in between. With no handler set, the tap is ignored.
        switch(sourceId) {
            // Source 7 is the listener on mCollectLayout. It calls showComments with no item.
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showComments();
                }
                break;
            }
            // Source 3 is the listener that executeBindings puts on tagTwoText. It passes the
            // current item, which may be null.
            case 3: {
                // localize variables for thread safety
                // item
                Dynamic.ClistBean item = mItem;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.jumpToDynamic(item);
                }
                break;
            }
            // Source 2 comes from mLikeButton and makes the same jumpToDynamic call as source 3.
            case 2: {
                // localize variables for thread safety
                // item
                Dynamic.ClistBean item = mItem;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.jumpToDynamic(item);
                }
                break;
            }
            // Source 8 comes from mReplyLayout and takes no item.
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.openPeopleSearch();
                }
                break;
            }
            // Source 4 comes from mStateButton and passes the item to openDynamicPage.
            case 4: {
                // localize variables for thread safety
                // item
                Dynamic.ClistBean item = mItem;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openDynamicPage(item);
                }
                break;
            }
            // Source 6 comes from mShareLayout and passes mItem as it stands at the moment of the
            // call.
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openDynamicDetail(mItem);
                }
                break;
            }
            // Source 5 comes from mCommentLayout and passes the item to shareDynamic.
            case 5: {
                // localize variables for thread safety
                // item
                Dynamic.ClistBean item = mItem;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.shareDynamic(item);
                }
                break;
            }
            // Source 1 is the listener on avatarImage. It calls showNearbyList with no arguments.
            case 1: {
                // localize variables for thread safety
                // item
                Dynamic.ClistBean item = mItem;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                DetailsActivity.DetailsActions handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showNearbyList();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never has to trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them inside one lock. A setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inherited variables once, so every block below works from the same values even
        // if a setter runs during the pass.
        java.lang.Boolean Selected = mSelected;
        Dynamic.ClistBean Item = mItem;
        java.lang.String computedItemVideoToString = null;
        java.lang.String computedInt1ConcatItemForwardTimes = null;
        java.lang.String computedInt1ConcatItemViews = null;
        java.lang.String getItemImage1 = null;
        java.lang.String itemOrderState = null;
        java.lang.String itemTaskJurisdiction = null;
        int ItemForwardTimes = 0;
        int itemViews = 0;
        java.lang.Object itemVideo = null;
        java.lang.String itemFloorPrice = null;
        java.lang.String itemFloorPriceStringValueOfItemFloorPrice = null;
        java.lang.String itemUImage = null;
        java.lang.String getItemCreateTime = null;
        java.lang.String itemUName = null;
        java.lang.String itemOrderCommentCount = null;
        // Selected, unboxed
        boolean selectedViewVISIBLEViewGONE0 = false;
        // Selected ? View.VISIBLE : View.GONE
        int selectedViewVISIBLEViewGONE0ViewGONE1 = 0;
        // Selected ? View.GONE : View.VISIBLE
        int selectedViewGONEViewVISIBLE1ViewGONE0 = 0;

        // 0x11 is the selected bit plus the full-rebind bit. A null Selected unboxes to false, so
        // by default the image grid is shown and the video player hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            selectedViewVISIBLEViewGONE0 = Selected != null ? Selected : false;
            if ((dirtyFlags & 0x11L) != 0) {
                if(selectedViewVISIBLEViewGONE0) {
                        // These bits record which branch was taken on the local copy only; no
                        // later check in this method reads them.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read Selected ? View.VISIBLE : View.GONE
            selectedViewVISIBLEViewGONE0ViewGONE1 = ((selectedViewVISIBLEViewGONE0) ? (View.VISIBLE) : (View.GONE));
            // read Selected ? View.GONE : View.VISIBLE
            selectedViewGONEViewVISIBLE1ViewGONE0 = ((selectedViewVISIBLEViewGONE0) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs on an item change or a full rebind. With a null item every local keeps its default:
        // counts of 0 become "0", the null floor price becomes "null" through
        // String.valueOf(Object), and the video string stays null. With forwardTimes 12, the like
        // count text becomes "12".
        if ((dirtyFlags & 0x12L) != 0) {



                if (Item != null) {
                    // read item.forwardTimes
                    ItemForwardTimes = Item.getForwardTimes();
                    // read item.orderState
                    itemOrderState = Item.getOrderState();
                    // read item.video
                    itemVideo = Item.getVideo();
                    // read item.getTask_jurisdiction()
                    itemTaskJurisdiction = Item.getTask_jurisdiction();
                    // read item.floorPrice
                    itemFloorPrice = Item.getFloorPrice();
                    // read item.createTime
                    getItemCreateTime = Item.getCreateTime();
                    // read item.getUImage()
                    itemUImage = Item.getUImage();
                    // read item.image1
                    getItemImage1 = Item.getImage1();
                    // read item.getUName()
                    itemUName = Item.getUName();
                    // read item.orderCommentCount
                    itemOrderCommentCount = Item.getOrderCommentCount();
                    // read item.views
                    itemViews = Item.getViews();
                }


                // read item.forwardTimes+""
                computedInt1ConcatItemForwardTimes = ItemForwardTimes+"";
                // read String.valueOf(item.getFloorPrice())
                itemFloorPriceStringValueOfItemFloorPrice = String.valueOf(itemFloorPrice);
                // read item.views+""
                computedInt1ConcatItemViews = itemViews+"";

                // item.video is an Object. It is turned into a string only when present, so the
                // player adapter gets null otherwise.
                if (itemVideo != null) {
                    // read item.video.toString()
                    computedItemVideoToString = itemVideo.toString();
                }
        }

        // Pushes the values through the binding adapters. The pairings are exactly as coded here:
        // timeText shows orderCommentCount, shareText shows the floor price and tagThreeText shows
        // the user name. The whole item goes to the adapters for content, distance and address.
        if ((dirtyFlags & 0x12L) != 0) {

            com.cydabex.app.utils.binding.ImageBindingAdapter.bindImageUrl(this.avatarImage, itemUImage);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicBrand(this.nameText, itemTaskJurisdiction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemOrderCommentCount);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicOrderState(this.mStateButton, itemOrderState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLikeCount, computedInt1ConcatItemForwardTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mViewCount, computedInt1ConcatItemViews);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicContent(this.mTitleText, Item);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicPrice(this.shareText, itemFloorPriceStringValueOfItemFloorPrice);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicDistance(this.extraTagText, Item);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicTimeSpan(this.tagOneText, getItemCreateTime);
            com.cydabex.app.utils.binding.DynamicBindingAdapter.bindDynamicAddress(this.tagTwoText, Item);

            com.cydabex.app.utils.binding.ImageBindingAdapter.bindNameDesensitization(this.tagThreeText, itemUName);
            // Gets the video string, which is null when there is no video, together with the
            // item's image1 value and a fixed true.
            com.cydabex.app.utils.binding.ImageBindingAdapter.bindVideoPlayer(this.videoPlayer, computedItemVideoToString, getItemImage1, true);


        }
        // Listeners are attached only on a full rebind, which invalidateAll in the constructor
        // guarantees once. avatarImage gets the source 1 listener and tagTwoText gets the source 3
        // listener. Later item or selected changes leave the listeners in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImage.setOnClickListener(mBackClick);
            this.mLikeButton.setOnClickListener(mLikeClick);
            this.mStateButton.setOnClickListener(mStateClick);
            this.mCommentLayout.setOnClickListener(mCommentClick);
            this.mShareLayout.setOnClickListener(mShareClick);
            this.mCollectLayout.setOnClickListener(mCollectClick);
            this.mReplyLayout.setOnClickListener(mReplyClick);
            this.tagTwoText.setOnClickListener(mAvatarClick);
        }
        // Selected switches between the two media views. For example, true sets videoPlayer to
        // VISIBLE and nineImages to GONE, and false does the reverse.
        if ((dirtyFlags & 0x11L) != 0) {

            this.nineImages.setVisibility(selectedViewGONEViewVISIBLE1ViewGONE0);
            this.videoPlayer.setVisibility(selectedViewVISIBLEViewGONE0ViewGONE1);
        }
    }
}
