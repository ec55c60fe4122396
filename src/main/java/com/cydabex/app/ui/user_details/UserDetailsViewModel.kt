package com.cydabex.app.ui.user_details

import com.cydabex.app.base.BaseViewModel

/**
 * The user details screen's own view model. The binding only holds it; the user data is loaded by
 * UserViewModel. Not in the Hilt view model map, so it is built by the default factory (no-arg).
 */
class UserDetailsViewModel : BaseViewModel()
