package com.cydabex.app.utils.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity

fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    // This assumes adapter changes never alter the RecyclerView's own size.
    setHasFixedSize(true)
    overScrollMode = View.OVER_SCROLL_NEVER
    isNestedScrollingEnabled = false
    return this
}

fun BaseActivity.initToolBar(
    titleStr: String = "",
    onBack: (MaterialToolbar) -> Unit = { finish() }
): MaterialToolbar {
    // The activity's layout must contain mToolbar, or setting the title fails. By default, back
    // finishes the activity.
    val toolbar = findViewById<MaterialToolbar>(R.id.mToolbar)
    toolbar.title = titleStr
    toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
    toolbar.setNavigationOnClickListener { onBack(toolbar) }
    return toolbar
}
