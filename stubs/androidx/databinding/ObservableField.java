// Stands in for the androidx.databinding runtime (databinding-runtime / databinding-adapters), which isn't served.
package androidx.databinding;

import java.io.Serializable;

/** A value that tells its observers when set to a different value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
  private T mValue;

  public ObservableField() {
  }

  public ObservableField(T value) {
    mValue = value;
  }

  /** A field that changes whenever one of the given observables changes. */
  public ObservableField(Observable... dependencies) {
    if (dependencies != null) {
      OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          notifyChange();
        }
      };
      for (Observable dependency : dependencies) {
        dependency.addOnPropertyChangedCallback(callback);
      }
    }
  }

  public T get() {
    return mValue;
  }

  public void set(T value) {
    if (value != mValue) {
      mValue = value;
      notifyChange();
    }
  }
}
