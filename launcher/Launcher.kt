package launcher

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ReplacementServer
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The start command (launcher/run.sh): does what the phone would do. It starts the replacement server, points the
 * app's three base URLs at it, boots the app from the manifest's launcher activity under Robolectric, and then reads
 * lines from standard input until its end:
 *   tap <text or id name>    type <id name> <text>    back    allow (grant a permission request)    wait <ms>
 *   open <activity class name> [name=value ...]   (the values go in the "bundle" extra, as the app's screens read them)
 *   server <path> [name=value ...]   (a form POST to the server, as another user's phone would send it)
 * After each step it prints the screen in front (its class, visible texts, and the id names of views that can be
 * tapped or typed into) and saves a PNG of it under target/launcher/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val outDir = File("target/launcher").apply { mkdirs() }
    private var step = 0
    private var lastToast: CharSequence? = null

    @Test
    fun run() {
        val server = ReplacementServer.start(Integer.getInteger("server.port", 0))
        val base = "http://127.0.0.1:${server.port()}/SGConsole/"
        app.getSharedPreferences("ZHENG_SP", Context.MODE_PRIVATE).edit()
            .putString("baseUrlKey", base).putString("baseUrl8888", base).putString("baseUrlV1", base)
            .putString("promoFileUrl", base).commit()
        println("server: $base")
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        System.`in`.bufferedReader().forEachLine { raw ->
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) return@forEachLine
            val (cmd, arg) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (cmd) {
                    "tap" -> tap(arg)
                    "type" -> arg.split(Regex("\\s+"), 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> back()
                    "allow" -> allow()
                    "wait" -> settle(arg.toLongOrNull() ?: 1000)
                    "open" -> arg.split(Regex("\\s+")).let { a -> start(Intent().setClassName(app, a[0]).putExtra("bundle", Bundle().apply {
                        a.drop(1).forEach { p -> p.split("=", limit = 2).let { putString(it[0], it.getOrElse(1) { "" }) } } })) }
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

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup().visible())
        settle(300)
    }

    /** Lets background work (network threads) and the main looper run for about [ms] milliseconds. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))   // the app's clock keeps pace
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component == null) println("(intent to another app: $next)") else start(next)
            }
            stack.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
        } while (System.currentTimeMillis() < end)
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun frontRoot(): View? = dialog()?.window?.decorView ?: stack.lastOrNull()?.get()?.window?.decorView

    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || (v.id ushr 24) !in setOf(0x01, 0x7f)) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun find(key: String): View? = frontRoot()?.let { root ->
        views(root).filter { it.isShown }.let { all ->
            all.firstOrNull { idName(it) == key } ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.trim() == key }
            ?: all.firstOrNull { (it as? TextView)?.text?.contains(key) == true }
            ?: all.firstOrNull { (it as? EditText)?.hint?.contains(key) == true }
        }
    }

    private fun tap(key: String) {
        var v = find(key) ?: error("nothing shows \"$key\"")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle(500)
    }

    private fun type(key: String, text: String) {
        val v = find(key) as? EditText ?: error("no field \"$key\"")
        v.requestFocus()
        v.setText(text)
        settle(200)
    }

    /** Answers the front screen's pending permission request as a user who grants it would. */
    private fun allow() {
        val act = stack.lastOrNull()?.get() ?: return
        val req = shadowOf(act).lastRequestedPermission ?: error("no permission was asked for")
        shadowOf(app).grantPermissions(*req.requestedPermissions)
        act.onRequestPermissionsResult(req.requestCode, req.requestedPermissions,
            IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle(500)
    }

    private fun back() {
        val d = dialog()
        if (d != null) d.onBackPressed() else stack.lastOrNull()?.get()?.onBackPressed()
        settle(300)
        if (stack.isEmpty()) println("(the app is in the background)")
    }

    private fun show(label: String) {
        step++
        val front = stack.lastOrNull()?.get()
        println("---- $step: $label")
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let { println("toast: $it"); lastToast = it }
        val root = frontRoot() ?: return println("(no screen)")
        println("screen: ${front?.javaClass?.name}${if (dialog() != null) " + dialog" else ""}")
        front?.let { shadowOf(it).lastRequestedPermission }?.takeIf { front.checkSelfPermission(it.requestedPermissions[0]) != 0 }
            ?.let { println("asks for: ${it.requestedPermissions.joinToString()} (allow)") }
        for (v in views(root).filter { it.isShown }) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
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
