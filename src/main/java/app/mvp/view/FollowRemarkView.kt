package app.mvp.view

interface FollowRemarkView {
    fun showFollowState(message: String,type: Int)
    /**
     * Both values are nullable, so implementations must handle a missing remark name or id.
     */
    fun showRemarkSuccess(remark_name: String?,useId: String?)
}
