/*
 * Shows a black preview holding a single shutter button. A press writes a 640x480 gray JPEG at
 * quality 90 into the cache folder, sets RESULT_OK with that file's uri as the intent data and
 * finishes, so the caller reads the photo from the result.
 */
package com.cysatec.bolley.ui.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import com.cysatec.bolley.R
import com.cysatec.bolley.base.BolleyActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The camera screen: the shutter takes a photo, saves it in the cache folder and returns its
 * file uri as the result's data. The camera is a device; here a capture is a plain gray frame.
 */
class BolleyMediaCaptureActivity : BolleyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = FrameLayout(this)
        preview.setBackgroundColor(Color.BLACK)
        val shutter = Button(this)
        shutter.setText(R.string.bolley_string_take_photo)
        shutter.setOnClickListener { capture() }
        preview.addView(shutter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        setContentView(preview)
    }

    private fun capture() {
        val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.GRAY)
        // The millisecond timestamp gives each capture its own file name.
        val file = File(cacheDir, "capture_" + System.currentTimeMillis() + ".jpg")
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Uri.fromFile gives a file scheme uri that points into this app's cache folder.
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
