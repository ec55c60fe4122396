package com.cydabex.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.prefs.UserPrefs
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.net.HttpURLConnection
import java.net.URL

/** What the job tests share: the replacement server behind the app's base URLs, form posts to it, and screen helpers. */
abstract class JobTest {
    protected lateinit var server: ReplacementServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ReplacementServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        AppPrefs.setBaseUrl(base)
        AppPrefs.setBaseUrl8888(base)
        AppPrefs.setBaseUrlV1(base)
        AppPrefs.setPromoFileUrl(base)
    }

    @After
    fun stopServer() = server.stop()

    /** A form POST to the server, as another phone would send it; returns the reply. */
    protected fun post(path: String, form: String): String {
        val conn = URL("http://127.0.0.1:${server.port()}/SGConsole/$path").openConnection() as HttpURLConnection
        conn.doOutput = true
        conn.outputStream.use { it.write(form.toByteArray()) }
        return String(conn.inputStream.readBytes())
    }

    /** Runs the main looper while network threads work. */
    protected fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** A tap as a user makes it: only on a view that shows, with some size. */
    @JvmName("tapShown")   // screens may keep a tap(View) of their own
    protected fun View.tap() {
        assertTrue("not shown: $this", isShown && width > 0 && height > 0)
        performClick()
    }

    protected fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    protected inline fun <reified T : View> all(v: View): List<T> = views(v).filterIsInstance<T>()

    protected fun texts(v: View): String =
        all<TextView>(v).filter { it.isShown || it.rootView == v }.joinToString("\n") { it.text }

    protected fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    protected fun shown(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    protected fun dialogTexts(): String = shown().joinToString("\n") { texts(it.window!!.decorView) }

    /** Taps the view with this text in the latest shown dialog that has it (rows take the tap on a parent). */
    protected fun tapInDialog(text: String) {
        val v = shown().reversed().firstNotNullOf { d -> views(d.window!!.decorView).firstOrNull { it is TextView && it.text.toString() == text } }
        var t: View = v
        while (!t.hasOnClickListeners() && t.parent is View) t = t.parent as View
        t.performClick()
        settle()
    }

    /** A private field of a screen (e.g. its binding), read as the test needs it. */
    protected fun <T> field(o: Any, name: String): T {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; @Suppress("UNCHECKED_CAST") return it.get(o) as T }
            c = c.superclass
        }
        error(name)
    }

    /** The text of the latest toast (the toast helper shows its own view). */
    protected fun toast(): String = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: all<TextView>(t.view!!).joinToString { it.text }
    }.toString()

    protected fun <T : Activity> open(cls: Class<T>, bundle: Bundle? = null): T {
        val intent = Intent(app, cls).apply { if (bundle != null) putExtra("bundle", bundle) }
        val act = Robolectric.buildActivity(cls, intent).setup().visible().get()
        settle()
        return act
    }

    /** The next started screen of the given class, skipping others started on the way. */
    protected fun started(cls: Class<*>): Intent? {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.className == cls.name) return intent
        }
    }

    /** Lays a list out so that its rows exist, and returns the row views. */
    protected fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Registers the user on the server and stores it as the logged-in user, as a login does. */
    protected fun login(id: String, name: String = "Li") {
        post("user/register", "uLoginId=$id&uPassword=pw1234&upName=$name")
        UserPrefs.setUid(id)
        UserPrefs.setLogin(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
