package app.callback;

import android.view.View;

/** callback.ClickHandler under the name some bindings call it by; their listeners implement _internalCallbackOnClick. */
public class OnClickListener extends callback.ClickHandler {
  public OnClickListener(Listener listener, int sourceId) {
    super(listener, sourceId);
  }

  public interface Listener extends callback.ClickHandler.ClickListener {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);

    @Override
    default void onClick(int sourceId, View callbackArg_0) {
      _internalCallbackOnClick(sourceId, callbackArg_0);
    }
  }
}
