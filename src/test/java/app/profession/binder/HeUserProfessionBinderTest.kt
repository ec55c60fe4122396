/*
 * Lays out a real RecyclerView holding a BaseBinderAdapter with a profession item binder, then
 * reads the bound rows through their BinderDataBindingHolder. The first test checks a filled and
 * an empty HeUserProfession row, and that a tap on a row's button reaches the child-click listener
 * with that row's position. The second builds a UserProfession from JSON and checks its three
 * texts.
 */
package app.profession.binder

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfessionBinding
import app.databinding.UserProfessionBinding
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder.BinderDataBindingHolder
import com.cydabex.app.R
import com.cydabex.app.data.bean.HeUserProfession
import com.cydabex.app.data.bean.UserProfession
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profession rows as UserDetailsActivity and MineFragment build them: values reach the views, a button tap reaches the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeUserProfessionBinderTest {
    /**
     * Rows inflate with AppTheme rather than the plain Application's theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out so the adapter creates and binds
     * the visible rows. It then idles the main looper so posted work is done before rows are
     * looked up.
     */
    private fun show(adapter: BaseBinderAdapter): RecyclerView {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun rowShowsProfessionAndReportsButtonTap() {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(HeUserProfession::class.java, HeUserProfessionBinder())
        // The child-click listener hears only views whose ids are registered here.
        adapter.addChildClickViewIds(R.id.submit_button)
        var tapped = -1
        adapter.setOnItemChildClickListener { _, _, position -> tapped = position }
        // The second row is built with no arguments, so its texts show the binder's fallbacks
        // instead of a name and a margin.
        adapter.setList(listOf(HeUserProfession("电工", "500"), HeUserProfession()))
        val list = show(adapter)
        // The holder's binding type is erased, hence the unchecked cast to get each row's
        // ProfessionBinding.
        @Suppress("UNCHECKED_CAST")
        fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as BinderDataBindingHolder<ProfessionBinding>).dataBinding
        assertEquals("电工", row(0).rightLabel.text.toString())
        // The margin "500" is shown with the currency suffix the binder adds.
        assertEquals("500元", row(0).leftLabel.text.toString())
        assertEquals("未编辑专业", row(1).rightLabel.text.toString())
        assertEquals("无质保", row(1).leftLabel.text.toString())

        // Tapping the second row's button must report 1, so the position comes from the tapped row
        // and not from the first one.
        row(1).confirmButton.performClick()
        assertEquals(1, tapped)
    }

    @Test
    fun ownProfessionRowShowsExperienceNameAndMargin() {
        val adapter = BaseBinderAdapter()
        adapter.addItemBinder(UserProfession::class.java, UserProfessionBinder())
        // Gson's fromJson parses leniently, so the unquoted keys and single-quoted values are
        // accepted.
        adapter.setList(listOf(Gson().fromJson("{upName:'电工',margin:'500',creatTime:'20200101120000'}", UserProfession::class.java)))
        @Suppress("UNCHECKED_CAST")
        val row = (show(adapter).findViewHolderForAdapterPosition(0) as BinderDataBindingHolder<UserProfessionBinding>).dataBinding
        // Only the prefix is compared, so the rest of the first text may vary.
        assertTrue(row.textOne.text.toString().startsWith("经验"))
        assertEquals("电工", row.textTwo.text.toString())
        assertEquals("500元", row.textThree.text.toString())
    }
}
