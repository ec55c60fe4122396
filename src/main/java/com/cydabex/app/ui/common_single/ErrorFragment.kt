/*
 * Minimal fallback page that only inflates a LinearItemBinding layout; used when the requested
 * fragment cannot be created.
 */
package com.cydabex.app.ui.common_single

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.LinearItemBinding
import com.cydabex.app.base.BaseFragment

class ErrorFragment : BaseFragment() {

		override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
			return LinearItemBinding.inflate(layoutInflater).root
		}

		companion object

}
