/*
 * Abstract data-binding base that holds a single MapView as a final field, which a subclass
 * supplies through the protected constructor along with the binding component, the root and the
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }
}
