/*
 * Checks separate building blocks of the app on their own. These are the ReferenceCache that holds
 * EncodedImage references to pooled buffers, the NativeLoader that needs one delegate before it
 * loads libraries, the ImagePickerHelper entry points that request permissions and then start the
 * selector or the capture screen, and the inflate method of every generated view binding. Buffer
 * records its own close, so the cache tests can see when the last reference to a buffer let go.
 * tearDown clears NativeLoader's static delegate and the selector's static queued selection, so
 * neither carries into the next test.
 */
package com.cysatec.bolley

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import cache.ReferenceCache
import com.cysatec.bolley.base.ImagePickerHelper
import com.cysatec.bolley.ui.media.BolleyMediaCaptureActivity
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.image.EncodedImage
import me.nereo.multi_image_selector.MultiImageSelectorActivity
import nativeloader.NativeLibraryLoader
import nativeloader.NativeLoader
import nativeloader.SystemDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    /** A pooled buffer that knows when its last reference let go of it. */
    class Buffer : PooledByteBuffer {
        /**
         * Set by close. isClosed reports it, and the cache tests read it to tell whether the last
         * holder released the buffer.
         */
        var released = false
        override fun close() {
            released = true
        }
        override fun isClosed() = released
        override fun size() = 0
        /**
         * Only release matters to these tests, so every read and the native pointer throw.
         */
        override fun read(offset: Int): Byte = throw UnsupportedOperationException()
        override fun read(offset: Int, buffer: ByteArray, bufferOffset: Int, length: Int): Int = throw UnsupportedOperationException()
        override fun getNativePtr(): Long = throw UnsupportedOperationException()
        override fun getByteBuffer() = null
    }

    /** An image on the buffer; the image holds its own reference, as EncodedImage clones the one it is given. */
    private fun encodedImage(buffer: Buffer): EncodedImage =
        CloseableReference.of<PooledByteBuffer>(buffer).use { EncodedImage(it) }

    @After
    fun tearDown() {
        // NativeLoader keeps its delegate in a static field, and init refuses to replace it once
        // set. The field is therefore reset to null by reflection so the next test can call init.
        val field = NativeLoader::class.java.getDeclaredField("delegate")
        field.isAccessible = true
        field.set(null, null)
        MultiImageSelectorActivity.nextSelection.clear()
    }

    // X2
    @Test
    fun referenceCacheX2_putGetRemove() {
        val cache = ReferenceCache.create()
        val key = SimpleCacheKey("avatar/1")
        val first = Buffer()
        val ref = encodedImage(first)
        // The cache keeps its own reference, so closing the caller's ref leaves the buffer open.
        cache.put(key, ref)
        ref.close()
        assertFalse(first.released)

        // A lookup with an equal but separate key returns a new reference to the same buffer,
        // reached through byteBufferRef. Both the inner ref and the image are closed so the cache
        // stays the only holder.
        val got = cache.get(SimpleCacheKey("avatar/1"))!!
        assertNotSame(ref, got)
        val inner = got.byteBufferRef
        assertSame(first, inner.get())
        inner.close()
        got.close()

        val second = Buffer()
        val newer = encodedImage(second)
        // Putting under an occupied key drops the old entry. With no other holder left, the first
        // buffer is released.
        cache.put(key, newer)
        assertTrue(first.released)

        newer.close()
        // remove returns true only when an entry existed. Here it drops the last reference to the
        // second buffer, and a second remove returns false.
        assertTrue(cache.remove(key))
        assertTrue(second.released)
        assertNull(cache.get(key))
        assertFalse(cache.remove(key))
    }

    @Test
    fun referenceCacheRemovesOnlyTheSameUnderlyingBuffer() {
        val cache = ReferenceCache.create()
        val key = SimpleCacheKey("photo/7")
        val buffer = Buffer()
        val ref = encodedImage(buffer)
        cache.put(key, ref)
        val other = encodedImage(Buffer())
        // removeIfSame needs both the key and the same underlying buffer, so a missing key and a
        // different buffer both return false.
        assertFalse(cache.removeIfSame(SimpleCacheKey("photo/8"), other))
        // Another buffer under the same key leaves the cached one in place and open.
        assertFalse(cache.removeIfSame(key, other))
        // get returns a fresh reference, closed at once; it shows the entry is still present.
        cache.get(key)!!.close()

        // A clone shares ref's buffer, so it matches. After removal the buffer stays open until
        // ref and the clone, its last two holders, are both closed.
        val clone = EncodedImage.cloneOrNull(ref)!!
        assertTrue(cache.removeIfSame(key, clone))
        assertNull(cache.get(key))
        ref.close()
        assertFalse(buffer.released)
        clone.close()
        assertTrue(buffer.released)
    }

    // X3
    @Test
    fun nativeLoaderX3_initOnceAndLoadThroughDelegate() {
        // loadLibrary before init throws IllegalStateException, and a second init throws too.
        // Later loads pass the name and flags to the delegate, with flags 0 for plain loadLibrary.
        assertThrows(IllegalStateException::class.java) { NativeLoader.loadLibrary("bolleyfilter") }
        val loads = mutableListOf<String>()
        NativeLoader.init(NativeLibraryLoader { name, flags -> loads.add("$name/$flags"); true })
        assertThrows(IllegalStateException::class.java) { NativeLoader.init(SystemDelegate()) }
        assertTrue(NativeLoader.loadLibraryWithFlags("bolleyfilter", 2))
        assertTrue(NativeLoader.loadLibrary("bolleyaudio"))
        // The recorded calls are therefore bolleyfilter/2 and then bolleyaudio/0, in call order.
        assertEquals(listOf("bolleyfilter/2", "bolleyaudio/0"), loads)
    }

    @Test
    fun systemDelegateLoadsThroughSystemLoadLibrary() {
        NativeLoader.init(SystemDelegate())
        // SystemDelegate goes through System.loadLibrary. For an absent library the
        // UnsatisfiedLinkError reaches the caller, and its message names the library.
        val error = assertThrows(UnsatisfiedLinkError::class.java) { NativeLoader.loadLibrary("bolley_absent") }
        assertTrue(error.message!!.contains("bolley_absent"))
    }

    // X5
    @Test
    fun imagePickerX5_asksPermissionThenOpensSelectorAndCamera() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The picker intent below must carry 7 as its request code, 3 as max_select_count and true
        // as show_video.
        ImagePickerHelper.startPicker(host, 7, 3, true, false)
        val request = shadowOf(host).nextStartedActivityForResult
        // The helper first starts a runtime permission request, and the selector opens only after
        // every requested permission comes back granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.action)

        val asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Permissions are granted to the application before the result arrives, so later
        // permission checks agree with the granted result array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED }))
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(MultiImageSelectorActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(7, picker.requestCode)
        assertEquals(3, picker.intent.getIntExtra("max_select_count", 0))
        assertTrue(picker.intent.getBooleanExtra("show_video", false))

        val fragment = androidx.fragment.app.Fragment()
        // The fragment is attached to host with commitNow, so the activity it starts lands in
        // host's started queue at once.
        host.fragmentManager.beginTransaction().add(fragment, "picker").commitNow()
        ImagePickerHelper.startFragmentVideoPicker(fragment, 9, false)
        assertTrue(shadowOf(host).nextStartedActivityForResult.intent.getBooleanExtra("show_video", false))

        // The selection is queued before the selector is built, and the selector must return it
        // under EXTRA_RESULT.
        MultiImageSelectorActivity.nextSelection.add("/sdcard/DCIM/a.jpg")
        val selector = Robolectric.buildActivity(MultiImageSelectorActivity::class.java, picker.intent).setup().get()
        assertEquals(listOf("/sdcard/DCIM/a.jpg"), shadowOf(selector).resultIntent.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT))

        // Request code 8 starts the capture screen. Pressing its first Button must finish with
        // RESULT_OK and a file URI pointing at a non-empty file.
        ImagePickerHelper.launchActivityCamera(host, 8, null)
        val camera = shadowOf(host).nextStartedActivityForResult
        assertEquals(8, camera.requestCode)
        val capture = Robolectric.buildActivity(BolleyMediaCaptureActivity::class.java, camera.intent).setup().get()
        findButton(capture.window.decorView)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        assertTrue(File(shadowOf(capture).resultIntent.data!!.path!!).length() > 0)
    }

    /**
     * Returns the first Button found depth first in child order, or null when there is none.
     */
    private fun findButton(view: View): Button? {
        if (view is Button) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findButton(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    // X7
    @Test
    fun bindingsX7_everyBindingInflatesItsLayout() {
        // Binding classes are found by listing two compiled class directories on the test
        // classpath. Files named Binding, with optional trailing digits, are kept and turned into
        // dotted class names.
        val names = listOf("app/ui/binding", "databinding").flatMap { dir ->
            File(javaClass.classLoader!!.getResource(dir)!!.toURI()).list()!!
                .filter { it.matches(Regex(".*Binding\\d*\\.class")) }
                .map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        // The lower bound makes the test fail when the scan finds too few classes, instead of
        // passing over an empty list.
        assertTrue(names.size >= 60)
        val inflater = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        for (name in names) {
            val cls = Class.forName(name)
            // Every generated binding has a static inflate(LayoutInflater, ViewGroup, boolean). It
            // is called with attachToParent false, so the FrameLayout only supplies layout params.
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = try {
                inflate.invoke(null, inflater, FrameLayout(inflater.context), false) as ViewBinding
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Reflection wraps errors thrown during inflation. The cause is unwrapped and
                // prefixed with the binding's name, so a failure names the broken layout.
                throw AssertionError(name + ": " + e.targetException, e.targetException)
            }
            assertNotNull(name, binding.root)
        }
    }
}
