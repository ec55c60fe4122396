package callback;

import android.view.View;

/**
 * Click listener of the bindings' lambda expressions: passes the click on to the binding together with
 * the number of the expression, so one binding method serves every clickable view of a layout.
 */
public class ClickHandler implements View.OnClickListener {
  final ClickListener mListener;
  final int mSourceId;

  public ClickHandler(ClickListener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickListener {
    void onClick(int sourceId, View callbackArg_0);
  }
}
