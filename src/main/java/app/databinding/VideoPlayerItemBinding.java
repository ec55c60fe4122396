/*
 * View binding with no data variables, for a layout whose root is a RelativeLayout holding a video
 * player. inflate creates the root view and passes it to bind. bind uses the root as the main
 * layout, looks up the player child by ID, and throws a NullPointerException naming the missing
 * resource when the player is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoPlayerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mMainLayout;

  @NonNull
  public final StandardGSYVideoPlayer mVideoPlayer;

  private VideoPlayerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mMainLayout, @NonNull StandardGSYVideoPlayer mVideoPlayer) {
    this.rootView = rootView;
    this.mMainLayout = mMainLayout;
    this.mVideoPlayer = mVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards. This way parent still supplies the
    // layout params while bind runs on the new root.
    View root = inflater.inflate(2131427381, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one throw site; id holds the last ID searched,
    // so the message names it.
    missingId: {
      // The root itself is the main layout, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout mMainLayout = (RelativeLayout) rootView;

      id = 2131231649;
      StandardGSYVideoPlayer mVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mVideoPlayer == null) {
        break missingId;
      }

      return new VideoPlayerItemBinding((RelativeLayout) rootView, mMainLayout, mVideoPlayer);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
