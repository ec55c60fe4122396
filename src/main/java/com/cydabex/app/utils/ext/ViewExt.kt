/*
 * Sets up lists and the shared toolbar with fixed defaults. The remaining functions are alternate
 * call forms that delegate to the two receiver functions.
 */
package com.cydabex.app.utils.ext

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.cydabex.app.R

fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    // Tells the list that adapter changes never change its own size.
    setHasFixedSize(true)
    overScrollMode = View.OVER_SCROLL_NEVER
    isNestedScrollingEnabled = false
    return this
}

fun Activity.initToolBar(
    titleStr: String = "",
    onBack: (MaterialToolbar) -> Unit = { finish() }
): MaterialToolbar {
    // The current layout must contain a MaterialToolbar with id mToolbar, or the next line throws.
    val toolbar = findViewById<MaterialToolbar>(R.id.mToolbar)
    toolbar.title = titleStr
    toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
    toolbar.setNavigationOnClickListener { onBack(toolbar) }
    return toolbar
}

/**
 * Without this name, the function would compile to the same JVM signature as the extension above.
 */
@JvmName("setupRecyclerViewOf")
fun setupRecyclerView(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView = recyclerView.setupRecyclerView(layoutManager, bindAdapter)

/** The other call forms of initToolBar: initToolBar(activity, title), initToolbar, initTitleBar, setToolbarTitle. */
fun initToolBar(activity: Activity, title: String = ""): MaterialToolbar = activity.initToolBar(title)

fun Activity.initToolbar(title: String): MaterialToolbar = initToolBar(title)

/**
 * Despite the name, this also resets the navigation icon and the default finish-on-back listener.
 */
fun Activity.setToolbarTitle(title: String): MaterialToolbar = initToolBar(title)

fun initTitleBar(activity: Activity, title: String): MaterialToolbar = activity.initToolBar(title)
