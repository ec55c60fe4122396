package mvp

/** The settings screen's presenter type: UserActionPresenter, a RefreshView (showRefreshDone freezes the account). */
typealias InsertProhibitPresenter = app.mvp.view.RefreshView
