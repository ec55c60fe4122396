package viewutil;

import android.view.View;

/**
 * Moves a view vertically by an offset counted like a scroll offset: a positive offset moves it up.
 */
public class ViewOffsetHelper {
    public static void setVerticalOffset(View view, int offset) {
        view.setTranslationY(-offset);
    }
}
