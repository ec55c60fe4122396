/*
 * Binds a container layout with a LinearLayoutCompat root, a toolbar slot and a content
 * FrameLayout, and hands the toolbar and content to the FrameContainerBinding superclass. It
 * declares no variables, so a bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bun.miitmdid.R;

public class FrameContentBinding extends FrameContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view IDs to binding slots: this ID goes to slot 1 and R.id.content to slot 2, while
    // slot 0 is the root, found by its tag.
    sViewsWithIds.put(2131231542, 1);
    sViewsWithIds.put(R.id.content, 2);
  }
  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public FrameContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FrameContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is wrapped with ToolbarBinding.bind, which requires a MaterialToolbar, and is passed
    // as null when absent.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so this only resets the flag that invalidateAll set, which turns
    // hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
