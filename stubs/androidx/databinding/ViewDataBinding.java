// Stands in for the androidx.databinding runtime (databinding-runtime / databinding-adapters), which isn't served.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;


/**
 * Base of the generated bindings: finds the views of a layout by their tags ("binding_N", the root's
 * "layout/<name>_0") and ids, watches the observables the subclass registers, and runs the subclass's
 * executeBindings on the main thread after a change, or at once through executePendingBindings.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";
  /** Key of the view tag that holds a root's binding (R.id.dataBinding in the real runtime; any id-shaped key works). */
  private static final int BINDING_TAG_KEY = 0x7f7f0001;
  private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final FieldListener[] mLocalFieldObservers;
  private boolean mPendingRebind = false;
  private boolean mIsExecutingPendingBindings;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mOnStartListener;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  /** Marks every expression dirty and schedules a rebind. */
  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  /** Sets the variable of the given BR id; false when this layout has no such variable. */
  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Writes the dirty values to the views; some bindings name it k, which this calls by default. */
  protected void executeBindings() {
    k();
  }

  /** executeBindings under the name some bindings override. */
  protected void k() {
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Bindings of a lifecycle owner run only while it is at least started (and run when it starts). */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = (source, event) -> {
          if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
          }
        };
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
  }

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  protected void setRootTag(View[] views) {
    for (View view : views) {
      view.setTag(BINDING_TAG_KEY, this);
    }
  }

  /** setRootTag under the name some bindings call. */
  protected void H(View view) {
    setRootTag(view);
  }

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : (ViewDataBinding) view.getTag(BINDING_TAG_KEY);
  }

  /** Schedules executePendingBindings on the main thread (once until it runs). */
  protected void requestRebind() {
    LifecycleOwner owner = mLifecycleOwner;
    if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    sUiHandler.post(mRebindRunnable);
  }

  /** requestRebind under the name some bindings call. */
  protected void F() {
    requestRebind();
  }

  /** Runs the pending bindings now; on the main thread only. */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /** Drops the observers of the registered observables. */
  public void unbind() {
    for (FieldListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.unregister();
      }
    }
  }

  /** Watches the observable in slot localFieldId (replacing what the slot watched); null only clears it. */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    if (observable == null) {
      if (listener != null) {
        listener.unregister();
      }
      return false;
    }
    if (listener == null) {
      listener = new FieldListener(localFieldId);
      mLocalFieldObservers[localFieldId] = listener;
    } else if (listener.target == observable) {
      return false;
    }
    listener.register(observable);
    return true;
  }

  protected boolean unregisterFrom(int localFieldId) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    return listener != null && listener.unregister();
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  private class FieldListener extends Observable.OnPropertyChangedCallback {
    private final int localFieldId;
    private Observable target;

    FieldListener(int localFieldId) {
      this.localFieldId = localFieldId;
    }

    void register(Observable observable) {
      unregister();
      target = observable;
      observable.addOnPropertyChangedCallback(this);
    }

    boolean unregister() {
      if (target == null) {
        return false;
      }
      target.removeOnPropertyChangedCallback(this);
      target = null;
      return true;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      if (sender == target) {
        handleFieldChange(localFieldId, sender, propertyId);
      }
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  protected static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  protected static long safeUnbox(Long boxed) {
    return boxed == null ? 0L : boxed;
  }

  protected static double safeUnbox(Double boxed) {
    return boxed == null ? 0.0 : boxed;
  }

  protected static float safeUnbox(Float boxed) {
    return boxed == null ? 0f : boxed;
  }

  /**
   * Collects the views of a layout: a view tagged "binding_N" (or the root, tagged "layout/<name>_N")
   * goes to slot N, an untagged view whose id is in viewsWithIds to the slot given there.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    for (View root : roots) {
      mapBindings(root, bindings, viewsWithIds, true);
    }
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
    }
    if (index >= 0) {
      if (bindings[index] == null) {
        bindings[index] = view;
      }
    } else if (view.getId() > 0 && viewsWithIds != null) {
      int idIndex = viewsWithIds.get(view.getId(), -1);
      if (idIndex >= 0 && bindings[idIndex] == null) {
        bindings[idIndex] = view;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseTagInt(String str, int start) {
    if (start <= 0 || start >= str.length()) {
      return -1;
    }
    int val = 0;
    for (int i = start; i < str.length(); i++) {
      char c = str.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      val = val * 10 + (c - '0');
    }
    return val;
  }

  /** Layouts included with data binding (none in this app bind their includes this way). */
  public static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
