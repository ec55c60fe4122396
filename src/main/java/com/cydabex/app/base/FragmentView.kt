/*
 * Contract for fragments that inflate their own view and load data on request.
 */
package com.cydabex.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface FragmentView : DataLoader {
    fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View
}
