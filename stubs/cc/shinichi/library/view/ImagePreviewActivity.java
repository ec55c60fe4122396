// Replacement for BigImageViewPager's preview screen (cc.shinichi.library, not served): pages through ImagePreview's
// images (loaded with Glide) from its index, with "n/total" on top; each page is a DragCloseView, so a vertical drag
// closes the screen.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.helper.DragCloseView;
import cc.shinichi.library.view.photoview.PhotoView;
import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView;

/**
 * This stub builds only the pager and the "n/total" counter, in code, with no download or close
 * buttons, which BigImageViewPager's own preview screen can show.
 */
public class ImagePreviewActivity extends Activity {
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = new ArrayList<>(ImagePreview.getInstance().getImageList());
        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setGravity(Gravity.CENTER);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(images.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(ImagePreview.getInstance().getIndex(), images.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + images.size());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(indicator, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);
    }

    private View createPage(String url) {
        final SubsamplingScaleImageView large = new SubsamplingScaleImageView(this);
        final PhotoView photo = new PhotoView(this);
        large.setVisibility(View.GONE);
        // Every image goes to the PhotoView through Glide, while the SubsamplingScaleImageView
        // stays hidden and is never given an image; BigImageViewPager itself shows large still
        // images in the subsampling view.
        Glide.with(this).load(url).into(photo);
        DragCloseView page = new DragCloseView(this) {
            {
                addView(large, new LayoutParams(-1, -1));
                addView(photo, new LayoutParams(-1, -1));
                onFinishInflate();
            }
        };
        page.setOnAlphaChangeListener(new DragCloseView.OnAlphaChangeListener() {
            @Override
            public void onDragOffset(MotionEvent event, float offset) {
                float alpha = 1f - Math.min(1f, Math.abs(offset) / Math.max(1, root.getHeight()));
                root.setBackgroundColor(Color.argb((int) (255 * alpha), 0, 0, 0));
            }

            @Override
            public void onDragClose() {
            }
        });
        return page;
    }
}
