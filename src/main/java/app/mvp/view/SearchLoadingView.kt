/*
 * Callback telling a screen to hide its search loading indicator.
 */
package app.mvp.view

interface SearchLoadingView {
    fun hideSearchLoading()
}
