/*
 * Robolectric tests that run generated data bindings for real. The first checks the login form's
 * two-way binding with LoginViewModel and its click proxy. The second checks a company row bound
 * by CompanyInfoBinder inside a BaseBinderAdapter. Both run under a plain Application.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binder.CompanyInfoBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.cydabex.app.App
import com.cydabex.app.R
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.remote.RemoteDataSource
import com.cydabex.app.data.remote.SmsService
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.ui.login.LoginActivity
import com.cydabex.app.ui.login.LoginViewModel
import com.cydabex.app.ui.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBindingTest {
    /**
     * Layouts inflate with AppTheme's attributes instead of the bare test application's theme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // The repository is never called here; its services are bare proxies.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun loginFormBindsBothWaysAndPassesTapsToTheScreen() {
        // LoginBinding.inflate goes through DataBindingUtil and the app's mapper to LoginBindingImpl.
        val binding = LoginBinding.inflate(LayoutInflater.from(context))
        val activity = Robolectric.buildActivity(LoginActivity::class.java).get()
        // Every proxy method returns null. A call to a method with a primitive return type would
        // throw, so the test depends on no call reaching these services.
        val viewModel = LoginViewModel(UserRepository(unused<RemoteDataSource>(), unused<SmsService>()))
        binding.viewModel = viewModel
        // LoginActions is an inner class and holds this activity, so the register tap starts its
        // screen from here. That is why the started intent is read from the activity's shadow.
        binding.clickProxy = activity.LoginActions()

        viewModel.phone.set("13800000000")
        // Observable changes reach the views through the main looper, so it is idled before the
        // input text is read.
        ShadowLooper.idleMainLooper()
        assertEquals("13800000000", binding.phoneInput.text.toString())

        // The other direction: setText and the click update the view model through the inverse
        // bindings, with no idling needed before the reads.
        binding.passwordInput.setText("secret1")
        binding.agreeCheck.performClick()
        assertEquals("secret1", viewModel.password.get())
        assertEquals(true, viewModel.agreed.get())

        binding.registerText.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The toolbar include is bound to the view the screens look up as mToolbar.
        assertEquals(R.id.mToolbar, binding.titleInclude.toolbar.id)
    }

    @Test
    fun companyRowShowsItsBeanThroughTheItemBinder() {
        App.application = RuntimeEnvironment.getApplication() // the row's adapters read UserPrefs
        val adapter = BaseBinderAdapter().addItemBinder(Company.CompanyInfoListBean::class.java, CompanyInfoBinder())
        adapter.setList(listOf(Company.CompanyInfoListBean(companyName = "Acme", memberNum = "12")))
        val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        // Binding the holder directly, without laying the list out, creates and fills only row 0.
        adapter.bindViewHolder(holder, 0)
        // The row's root carries the binding the item binder made for it.
        val row = androidx.databinding.DataBindingUtil.getBinding<CompanyInfoBinding>(holder.itemView)!!
        // Pending bindings are flushed, so the text now shows memberNum "12" with the suffix the
        // row adds.
        row.executePendingBindings()
        assertEquals("12人", row.addressText.text.toString())
    }
}
