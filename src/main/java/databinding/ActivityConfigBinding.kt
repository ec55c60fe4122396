package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cydabex.app.R

/** View binding of activity_config (ConfigActivity reads its rows by id). */
class ActivityConfigBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityConfigBinding(inflater.inflate(R.layout.activity_config, null, false))
    }
}
