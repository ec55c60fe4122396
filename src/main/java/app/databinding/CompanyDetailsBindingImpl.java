/*
 * Binds a company-details screen to a CompanyInfoBean and a click handler: the image view shows
 * the bean's comImage through CompanyBindingAdapter, and four views forward clicks to the handler.
 * Setters record what changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and redoes only the work they select. Click
 * listeners are attached once per full invalidation, and onClick reads proxyClick and companyInfo
 * when each click arrives, so later changes to either apply to the next click without reattaching
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.cydabex.app.R;
import com.cydabex.app.data.bean.CompanyInfo;
import com.cydabex.app.ui.company_details.CompanyDetailsActivity;
import com.cydabex.app.ui.company_details.CompanyDetailsViewModel;
import com.cydabex.app.utils.binding.CompanyBindingAdapter;
import callback.ClickHandler;

/**
 * Implements ClickHandler.ClickListener so that the four ClickHandler fields report into one
 * onClick, told apart by the source id each was built with.
 */
public class CompanyDetailsBindingImpl extends CompanyDetailsBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps layout view ids to slots in the bindings array that mapBindings fills. Slots 5 to 8 are
     * found by id, while slots 0 to 4 are views carrying binding tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.mToolbar, 5);
        VIEWS_WITH_IDS.put(R.id.errorConstrain, 6);
        VIEWS_WITH_IDS.put(R.id.netThree, 7);
        VIEWS_WITH_IDS.put(R.id.recycler, 8);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final MaterialTextView nameView;
    @NonNull
    private final MaterialTextView phoneView;
    @NonNull
    private final MaterialTextView addressView;
    @Nullable
    private final android.view.View.OnClickListener onReportClick;
    @Nullable
    private final android.view.View.OnClickListener onBeanClick;
    @Nullable
    private final android.view.View.OnClickListener onCallClick;
    @Nullable
    private final android.view.View.OnClickListener onImageClick;
    /**
     * Pending-work bits: 0x1 for proxyClick, 0x4 for companyInfo and 0x8 for a full invalidation.
     * It starts at -1, but the constructor's invalidateAll replaces that with 0x8.
     */
    private long dirtyFlags = -1;

    public CompanyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots, covering indices 0 to 8 as read by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private CompanyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the tagged image in slot 1 and the id-found views in slots 6 to 8.
        // The toolbar include in slot 5 is bound as a TitleBarBinding only when that view exists;
        // otherwise the base gets null.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LinearLayoutCompat) bindings[7],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[6],
                bindings[5] != null
                        ? TitleBarBinding.bind((View) bindings[5]) : null);
        // Binding tags are cleared once mapping is done; setRootTag then marks the root so the
        // binding can be looked up from it.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (MaterialTextView) bindings[2];
        this.nameView.setTag(null);
        this.phoneView = (MaterialTextView) bindings[3];
        this.phoneView.setTag(null);
        this.addressView = (MaterialTextView) bindings[4];
        this.addressView.setTag(null);
        setRootTag(root);
        // Each number is the onClick case that handles the listener: 1 image, 2 name, 3 phone, 4
        // address, matching where executeBindings attaches them.
        this.onReportClick = new ClickHandler(this, 4);
        this.onBeanClick = new ClickHandler(this, 2);
        this.onCallClick = new ClickHandler(this, 3);
        this.onImageClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every branch of
            // executeBindings; this also replaces the initial -1.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x1 from setProxyClick that
            // executeBindings never tests but still clears.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // use; a value of the wrong type fails the cast.
        if (1 == variableId) {
            setProxyClick((CompanyDetailsActivity.ClickActions) value);
        } else if (17 == variableId) {
            setViewModel((CompanyDetailsViewModel) value);
        } else if (4 == variableId) {
            setCompanyInfo((CompanyInfo.CompanyInfoBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProxyClick(@Nullable CompanyDetailsActivity.ClickActions ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized (this) {
            // Bit 0x1 only forces a pass; executeBindings has no branch for it because onClick
            // reads proxyClick at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CompanyDetailsViewModel ViewModel) {
        // Only stores the model: no dirty bit or rebind follows, and executeBindings never reads
        // viewModel.
        this.viewModel = ViewModel;
    }

    @Override
    public void setCompanyInfo(@Nullable CompanyInfo.CompanyInfoBean CompanyInfo) {
        this.companyInfo = CompanyInfo;
        synchronized (this) {
            // Bit 0x4 makes the next pass reload the image; a null bean passes a null image value
            // to CompanyBindingAdapter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable is ever registered and
        // there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String companyInfoComImage = null;
        CompanyInfo.CompanyInfoBean companyInfo = this.companyInfo;

        // Mask 0xc covers 0x4 and 0x8. For example, after only setCompanyInfo the flags are 0x4:
        // 0x4 & 0xc is nonzero, so the image is rebound, while 0x4 & 0x8 is zero, so the listeners
        // are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
                if (companyInfo != null) {
                    // read companyInfo.comImage
                    companyInfoComImage = companyInfo.getComImage();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompanyBindingAdapter.bindCompanyImage(this.imageView, companyInfoComImage);
        }
        // Listeners are attached only on a full invalidation; since targets are read at click
        // time, new handlers or beans need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(onImageClick);
            this.nameView.setOnClickListener(onBeanClick);
            this.phoneView.setOnClickListener(onCallClick);
            this.addressView.setOnClickListener(onReportClick);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Each case copies the fields into locals once, so the null checks and the call see the
        // same references.
        switch(sourceId) {
            case 1: {
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                CompanyDetailsActivity.ClickActions proxyClick = this.proxyClick;
                // companyInfo
                CompanyInfo.CompanyInfoBean companyInfo = this.companyInfo;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    // companyInfo != null
                    boolean companyInfoJavaLangObjectNull = false;

                    companyInfoJavaLangObjectNull = (companyInfo) != (null);
                    if (companyInfoJavaLangObjectNull) {
                        // Preview needs both a handler and a bean; with either one missing the
                        // click does nothing.
                        proxyClick.previewImage(companyInfo.getComImage());
                    }
                }
                break;
            }
            case 2: {
                // proxyClick
                CompanyDetailsActivity.ClickActions proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // companyInfo
                CompanyInfo.CompanyInfoBean companyInfo = this.companyInfo;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    // Cases 2 to 4 require only a handler and pass companyInfo even when it is
                    // null, so the handler can receive a null bean before setCompanyInfo has run.
                    proxyClick.callCompany(companyInfo);
                }
                break;
            }
            case 3: {
                // proxyClick
                CompanyDetailsActivity.ClickActions proxyClick = this.proxyClick;
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // companyInfo
                CompanyInfo.CompanyInfoBean companyInfo = this.companyInfo;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.sendSms(companyInfo);
                }
                break;
            }
            case 4: {
                // proxyClick != null
                boolean proxyClickJavaLangObjectNull = false;
                // proxyClick
                CompanyDetailsActivity.ClickActions proxyClick = this.proxyClick;
                // companyInfo
                CompanyInfo.CompanyInfoBean companyInfo = this.companyInfo;

                proxyClickJavaLangObjectNull = (proxyClick) != (null);
                if (proxyClickJavaLangObjectNull) {
                    proxyClick.reportUser(companyInfo);
                }
                break;
            }
        }
    }
}
