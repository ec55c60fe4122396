/*
 * Callbacks for a follow-state message and a saved remark name.
 */
package app.mvp.view

interface FollowRemarkView {
    fun showFollowState(message: String,type: Int)
    fun showRemarkSuccess(remark_name: String,useId: String)
}
