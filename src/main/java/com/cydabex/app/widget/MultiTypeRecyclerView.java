/*
 * Compound view that wraps a RecyclerView in a SwipeRefreshLayout together with an empty view and
 * a failed view, all inflated from one layout. Callers set the adapter and listeners, then switch
 * between content, empty, logged-out, failed and loading states. Each show method sets the panel
 * visibilities and the refresh spinner together, so the previous state's panels are hidden. The
 * loading state keeps the list visible under the spinner.
 */
package com.cydabex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydabex.app.R;

public class MultiTypeRecyclerView extends LinearLayout {

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    private View emptyView;

    private View failedView;

    private TextView failedTextView;

    private TextView emptyTextView;

    private OnClickListener onErrorClickListener;

    private OnClickListener onNoDataClickListener;

    private OnClickListener onNoLoginClickListener;


    public MultiTypeRecyclerView(Context context) {
        this(context, null);
    }

    public MultiTypeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; inflation must come before initView, because initView looks up
     * child views inside the inflated layout.
     */
    public MultiTypeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLinearLayout(context);
        initView(context);
    }

    private void initLinearLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent and then added, so the root gets default LinearLayout
        // parameters rather than those written on the layout's root element.
        View rootView = inflater.inflate(R.layout.multitype_recyclerview, null);
        addView(rootView);

        setOrientation(LinearLayout.VERTICAL);
    }


    private void initView(Context context) {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        failedView = findViewById(R.id.failedView);
        emptyTextView = findViewById(R.id.emptyViewText);
        failedTextView = findViewById(R.id.failedViewText);

        swipeRefreshLayout.setColorSchemeResources(R.color.qmui_config_color_blue);
        // Pull-to-refresh stays off until setOnRefreshListener receives a non-null listener,
        // setSwipeRefreshLayoutEnable(true) is called, or showLoadingViewLayout runs.
        swipeRefreshLayout.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setErrorClickLister(OnClickListener clickListener) {
        this.onErrorClickListener = clickListener;
        // Attached to failedView at once, so taps in any later failed state call this listener.
        failedView.setOnClickListener(clickListener);
    }

    public void setNoDataClickLister(OnClickListener clickListener) {
        // Only stored here; the next showEmptyViewLayout attaches it, so setting it while the
        // empty state is showing has no effect until that state is shown again.
        this.onNoDataClickListener = clickListener;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // A null listener leaves the enabled state unchanged.
        if (listener != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setSwipeRefreshLayoutEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void showContentViewLayout() {
        failedView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showEmptyViewLayout() {
        showEmptyViewLayout("暂无数据");
    }

    /**
     * 显示非数据状态
     */
    public void showEmptyViewLayout(String message) {
        failedView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
        emptyTextView.setText(message);
        // Rebinds the tap handler on each call, so the no-data listener returns after a logged-out
        // state had replaced it.
        emptyView.setOnClickListener(onNoDataClickListener);
    }

    /**
     * Logged-out state: the empty view shows the prompt, and a tap on it runs the listener given to
     * setNoLoginClickLister.
     */
    public void showNoLoginViewLayout(String message) {
        showEmptyViewLayout(message);
        // Must come after showEmptyViewLayout, which binds the no-data listener; in the reverse
        // order the no-data listener would stay attached.
        emptyView.setOnClickListener(onNoLoginClickListener);
    }

    public void setNoLoginClickLister(OnClickListener clickListener) {
        this.onNoLoginClickListener = clickListener;
    }

    public void showFailedViewLayout() {
        showFailedViewLayout("加载失败");
    }

    /**
     * 显示加载错误状态
     */
    public void showFailedViewLayout(Throwable exception) {
        // Shows exception.toString(), the class name plus its message, for example
        // java.io.IOException: timeout; a null exception throws NullPointerException here.
        showFailedViewLayout(exception.toString());
    }

    /**
     * 显示加载错误状态
     */
    public void showFailedViewLayout(String message) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        failedView.setVisibility(View.VISIBLE);
        failedTextView.setText(message);
    }

    /**
     * Enables the swipe layout so the spinner shows even without a refresh listener, and keeps the
     * list visible beneath it while the empty and failed views are hidden.
     */
    public void showLoadingViewLayout() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setEnabled(true);
        recyclerView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
}
