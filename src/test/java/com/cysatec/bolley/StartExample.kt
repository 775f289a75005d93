/*
 * Renders whatever first screen the app reaches from BolleyMainActivity. setup runs the launcher,
 * and any activity it started is built from the recorded intent; the resulting decor view is then
 * measured, laid out and drawn at a fixed 1080 by 1920 pixels before its texts are walked.
 */
package com.cysatec.bolley

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start: launches the launcher activity against the stand-in server, follows it to the first
 * screen it opens, saves that screen as target/start-screen.png and prints its texts.
 * Run with: mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val server = TestApp.start()
        println("Stand-in server at " + server.address())
        val launcher = Robolectric.buildActivity(BolleyMainActivity::class.java).setup().get()
        // Null when the launcher started nothing during setup; the launcher itself is then the
        // screen shown.
        val next = shadowOf(launcher).nextStartedActivity
        val shown = if (next == null) launcher else {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<android.app.Activity>
            Robolectric.buildActivity(cls, next).setup().get()
        }
        // Runs posted main-thread work so the screen has its content before drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val root = shown.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // Drawing real pixels depends on the NATIVE graphics mode set on the class.
        root.draw(Canvas(bitmap))
        // A relative path against the working directory; FileOutputStream throws if the target
        // folder is missing.
        val file = File("target/start-screen.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen: " + shown.javaClass.simpleName + ", saved to " + file.absolutePath)
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // An invisible or gone view is skipped with its whole subtree, so only texts that could be
        // on screen are printed.
        if (view.visibility != View.VISIBLE) {
            return
        }
        if (view is TextView && view.text.isNotBlank()) {
            println("  text: " + view.text)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                printTexts(view.getChildAt(i))
            }
        }
    }
}
