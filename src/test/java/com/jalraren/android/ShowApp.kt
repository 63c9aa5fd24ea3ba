package com.jalraren.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.jalraren.android.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: starts the app under Robolectric as a phone would (SCNApplication from the manifest, the
 * launcher SplashActivity, the cloud stand-in running), then prints the first screen's visible texts and
 * writes a PNG of it to target/first-screen.png. Run: mvn -B test -Dtest=ShowApp (see README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp : AppTest() {

    @Test
    fun showFirstScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().visible().get()
        idleUntil { true }
        val root = screen.window.decorView
        println("First screen: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/first-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextInputLayout -> listOfNotNull(view.hint?.toString()) + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(listOf(view.text, view.hint).filter { !it.isNullOrEmpty() }.joinToString(" / "))
            .filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
