/*
 * Maps the map screen's views into the MapListBinding fields and wraps its two included
 * sub-layouts. It has no variables, so invalidateAll only sets a flag and executeBindings only
 * clears it. The binding serves to hand out view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;

public class MapListBindingImpl extends MapListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Four view IDs go to slots 2, 4, 5 and 6; slots 0, 1 and 3 have no ID entry. The first ID is
    // the same one FrameContentBinding sends to its toolbar slot.
    sViewsWithIds.put(2131231542, 2);
    sViewsWithIds.put(2131231160, 4);
    sViewsWithIds.put(2131231406, 5);
    sViewsWithIds.put(2131231368, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final RootViewBinding mboundView01;

  public MapListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MapListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 1 is layout, 4 map, 6 recycler list, 5 title text, and slot 2 is wrapped with
    // ToolbarBinding, or null when absent.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (MapView) bindings[4]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
        );
    this.layout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 3 is wrapped with RootViewBinding when present and is null otherwise.
    this.mboundView01 = bindings[3] != null ? RootViewBinding.bind((View) bindings[3]) : null;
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, which ends pending bindings; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
