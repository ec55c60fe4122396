/*
 * Callback telling a screen that its refresh has finished.
 */
package app.mvp.view

interface RefreshView {
    fun showRefreshDone()
}
