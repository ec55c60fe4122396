package launcher

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydabex.app.ui.PickerGallery
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.ReplacementServer
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The start command (launcher/run.sh): does what the phone would do. It starts the replacement server, points the
 * app's three base URLs at it, boots the app from the manifest's launcher activity under Robolectric, and then reads
 * lines from standard input until its end:
 *   tap <text, id name or description> (also a link in a text)    hold <the same> (long press)    type <id name> <text>
 *   scroll <view> (its list or page to the end)    pull <view> (drags its pull-to-refresh list down)
 *   back    allow (grant a permission request)    wait <ms>
 *   open <activity class name> [name=value ...]   (the values go in the "bundle" extra, as the app's screens read them)
 *   server <path> [name=value ...]   (a form POST to the server, as another user's phone would send it)
 * After each step it prints the screen in front (its class, visible texts, and the id names of views that can be
 * tapped or typed into) and saves a PNG of it under target/launcher/. Only what lies on the screen is shown and found.
 * Like a phone, it pauses the screen it covers, hands a result back to the screen that asked for it, and gives the
 * phone the place of the system property `amap.location` ("latitude,longitude") as its last known location.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneGeocoder::class])
class Launcher {
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
        var covered = false
        val asks = ArrayList<Intent>()   // its permission requests, waiting for the system's dialog
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Screen>()
    private val outDir = File("target/launcher").apply { mkdirs() }
    private var step = 0
    private var toastsShown = 0

    @Test
    fun run() {
        val server = ReplacementServer.start(Integer.getInteger("server.port", 0))
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        app.getSharedPreferences("ZHENG_SP", Context.MODE_PRIVATE).edit()
            .putString("baseUrlKey", base).putString("baseUrl8888", base).putString("baseUrlV1", base)
            .putString("promoFileUrl", base).commit()
        println("server: $base")
        System.getProperty("amap.location")?.split(",")?.let { (lat, lng) ->
            val place = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat.trim().toDouble(); longitude = lng.trim().toDouble(); time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, place)
        }
        // the phone's storage: app folders under Android/data/, where the picker expects its compressed copies
        ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(Files.createTempDirectory("phone").resolve("Android/data")))
        PickerGallery.install(app, 4000, 3000, grant = false)   // the phone's gallery holds one photo, of a phone camera's size
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        show("start")
        System.`in`.bufferedReader().forEachLine { raw ->
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) return@forEachLine
            val (cmd, arg) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "tap" -> tap(arg)
                    "hold" -> hold(arg)
                    "scroll" -> scroll(arg)
                    "pull" -> pull(arg)
                    "type" -> arg.split(Regex("\\s+"), 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> back()
                    "allow" -> allow()
                    "wait" -> settle(arg.toLongOrNull() ?: 1000)
                    "open" -> arg.split(Regex("\\s+")).let { a -> start(Intent().setClassName(app, a[0]).putExtra("bundle", Bundle().apply {
                        a.drop(1).forEach { p -> p.split("=", limit = 2).let { putString(it[0], it.getOrElse(1) { "" }) } } }), -1) }
                    "server" -> post(server.port(), arg)
                    else -> println("unknown command: $cmd")
                }
            } catch (e: Throwable) {
                println("! $line: $e")
            }
            show(line)
        }
        server.stop()
    }

    private fun post(port: Int, arg: String) {
        val parts = arg.split(Regex("\\s+"))
        val form = parts.drop(1).joinToString("&") { p ->
            p.split("=", limit = 2).joinToString("=") { URLEncoder.encode(it, "UTF-8") }
        }
        val conn = URL("http://127.0.0.1:$port/SGConsole/${parts[0]}").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        conn.outputStream.use { it.write(form.toByteArray()) }
        println("server answered: " + conn.inputStream.bufferedReader().readText().take(300))
    }

    /** Opens a screen over the one in front, which is paused and stopped as on a phone; a new task clears the others. */
    private fun start(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.activity.finish() }
        val below = stack.lastOrNull()?.takeIf { !it.covered }
        below?.controller?.pause()
        stack.add(Screen(Robolectric.buildActivity(cls, intent).setup().visible(), requestCode))
        below?.apply { controller.stop(); covered = true }
        settle(300)
    }

    /** Closes a finished screen; the screen under it comes back and gets the result it asked for. */
    private fun close(s: Screen) {
        stack.remove(s)
        if (s.covered) { s.controller.destroy(); return }
        s.controller.pause()
        stack.lastOrNull()?.takeIf { it.covered }?.let { under ->
            under.controller.restart()
            if (s.requestCode >= 0) shadowOf(under.activity).internalCallDispatchActivityResult(null, s.requestCode, shadowOf(s.activity).resultCode, shadowOf(s.activity).resultIntent)
            under.controller.resume()
            under.covered = false
        }
        s.controller.stop().destroy()
    }

    /** Lets background work (network threads) and the main looper run for about [ms] milliseconds. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))   // the app's clock keeps pace
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = ShadowActivity().nextStartedActivityForResult ?: break
                when {
                    next.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> stack.lastOrNull()?.asks?.add(next.intent.putExtra("requestCode", next.requestCode))
                    next.intent.component == null -> println("(intent to another app: ${next.intent})")
                    else -> start(next.intent, next.requestCode)
                }
            }
            stack.filter { it.activity.isFinishing }.reversed().forEach { close(it) }
        } while (System.currentTimeMillis() < end)
    }

    /** The dialog that the screen in front shows, if any (one over a covered screen stays behind it). */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === stack.lastOrNull()?.activity }

    private fun owner(c: Context): Context = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    private fun frontRoot(): View? = dialog()?.window?.decorView ?: stack.lastOrNull()?.activity?.window?.decorView

    /** The views of the front screen that a user sees: shown, and at least partly inside the screen. */
    private fun views(root: View): List<View> = tree(root).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    private fun tree(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else emptyList()

    private fun words(v: View): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: v.contentDescription?.toString()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || (v.id ushr 24) !in setOf(0x01, 0x7f)) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun find(key: String): View = frontRoot()?.let { root ->
        views(root).sortedBy { v -> generateSequence(v) { it.parent as? View }.none { it.isClickable } }.let { all ->   // what can be tapped first
            all.firstOrNull { idName(it) == key } ?: all.firstOrNull { words(it)?.trim() == key }
            ?: all.firstOrNull { words(it)?.contains(key) == true }
            ?: all.firstOrNull { (it as? EditText)?.hint?.contains(key) == true }
        }
    } ?: error("nothing shows \"$key\"")

    private fun tap(key: String) {
        var v = find(key)
        val text = (v as? TextView)?.text as? Spanned
        val link = text?.getSpans(0, text.length, ClickableSpan::class.java)
            ?.firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).let { w -> w.contains(key) || key.contains(w) } }
        if (link != null) link.onClick(v) else {
            while (!v.isClickable && v.parent is View) v = v.parent as View
            v.performClick()
        }
        settle(500)
    }

    private fun hold(key: String) {
        var v = find(key)
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        v.performLongClick()
        settle(500)
    }

    /** Scrolls the list or page that holds the view down to its end, a screen at a time, as a finger would. */
    private fun scroll(key: String) {
        var v: View = find(key)
        while (!v.canScrollVertically(1)) v = v.parent as? View ?: error("nothing scrolls there")
        var n = 0
        while (v.canScrollVertically(1) && n++ < 50) { v.scrollBy(0, v.height); settle(200) }
    }

    /** Drags a finger down from the view (its list first back at its top) and lets go, so that a pull-to-refresh list refreshes. */
    private fun pull(key: String) {
        val v = find(key)
        generateSequence(v) { it.parent as? View }.forEach { while (it.canScrollVertically(-1)) it.scrollBy(0, -it.height) }
        settle(100)
        val at = Rect().also { r -> generateSequence(v) { it.parent as? View }.first { it.getGlobalVisibleRect(r) } }
        val root = frontRoot()!!
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Int) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at.exactCenterX(), at.top + 5f + y, 0)
            .also { root.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * 60)
        touch(MotionEvent.ACTION_UP, 600)
        // Robolectric runs the spinner's animation but never calls View.onAnimationEnd, which tells the list to refresh.
        tree(root).filterIsInstance<SwipeRefreshLayout>().filter { it.isRefreshing }.flatMap { l -> (0 until l.childCount).map(l::getChildAt) }.forEach { spinner ->
            spinner.animation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation) {}
                override fun onAnimationRepeat(a: Animation) {}
                override fun onAnimationEnd(a: Animation) = ReflectionHelpers.callInstanceMethod<Unit>(spinner, "onAnimationEnd")
            })
        }
        settle(1000)
    }

    private fun type(key: String, text: String) {
        val v = find(key) as? EditText ?: error("no field \"$key\"")
        v.requestFocus()
        v.setText(text)
        settle(200)
    }

    /** Answers the front screen's pending permission request as a user who grants it would. */
    private fun allow() {
        val s = stack.lastOrNull() ?: return
        val ask = s.asks.removeFirstOrNull() ?: error("no permission was asked for")
        val names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(app).grantPermissions(*names)
        shadowOf(s.activity).internalCallDispatchActivityResult("@android:requestPermissions:", ask.getIntExtra("requestCode", 0), Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        settle(500)
    }

    private fun back() {
        val d = dialog()
        if (d != null) d.onBackPressed() else stack.lastOrNull()?.activity?.onBackPressed()
        settle(300)
        if (stack.isEmpty()) println("(the app is in the background)")
    }

    private fun show(label: String) {
        step++
        val front = stack.lastOrNull()?.activity
        println("---- $step: $label")
        shadowOf(app).shownToasts.drop(toastsShown).forEach { t ->   // the toast helper shows its text in its own view
            toastsShown++
            val words = t.view?.let { v -> tree(v).mapNotNull { words(it) } }?.joinToString(" ")
            println("toast: ${words ?: ReflectionHelpers.getField<String>(Shadow.extract<ShadowToast>(t), "text")}")
        }
        val root = frontRoot() ?: return println("(no screen)")
        println("screen: ${front?.javaClass?.name}${if (dialog() != null) " + dialog" else ""}")
        stack.lastOrNull()?.asks?.firstOrNull()?.let { println("asks for: ${it.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.joinToString()} (allow)") }
        for (v in views(root)) {
            val id = idName(v)
            val text = words(v) ?: (v as? EditText)?.hint?.let { "[$it]" }
            val kind = when {
                v is EditText -> "field"
                v.isClickable -> "tap"
                else -> null
            }
            if (text != null || (kind != null && id != null)) {
                println("  ${kind ?: "    "} ${id ?: "-"}: ${text?.replace('\n', ' ') ?: ""}")
            }
        }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File(outDir, "step-$step.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
