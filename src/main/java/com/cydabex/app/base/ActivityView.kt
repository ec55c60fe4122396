/*
 * Contract for activities that supply their root view and load data.
 */
package com.cydabex.app.base

import android.view.View

interface ActivityView : DataLoader {
    fun getLayoutView(): View
}
