/*
 * Inflates main_tab, casts its root to LinearLayout, and finds the pager and the five bar items
 * once at construction. A root of another type fails with a ClassCastException in inflate, and a
 * missing id fails when its null is assigned to the non-null property.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.cydabex.app.R

/** View binding of main_tab (MainTabVpInit): the page pager and the five items of the bottom bar. */
class MainTabBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val viewPager: ViewPager2 = rootView.findViewById(R.id.view_pager)
    val navPeople: LinearLayout = rootView.findViewById(R.id.nav_people)
    val navChatList: LinearLayout = rootView.findViewById(R.id.nav_chat_list)
    val navPublish: LinearLayout = rootView.findViewById(R.id.nav_publish)
    val navDynamic: LinearLayout = rootView.findViewById(R.id.nav_dynamic)
    val navMine: LinearLayout = rootView.findViewById(R.id.nav_mine)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = MainTabBinding(inflater.inflate(R.layout.main_tab, null, false) as LinearLayout)
    }
}
