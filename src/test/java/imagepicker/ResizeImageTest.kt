/*
 * Exercises ImageResizer.resizeImage on real files in a Robolectric activity's files directory.
 * image writes a 400 by 300 bitmap in the given format, and bounds reads size and MIME type
 * without decoding pixels. The tests cover scaling, output naming, EXIF carry-over, format
 * keeping, unchanged paths and subsampled decoding.
 */
package imagepicker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResizeImageTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()

    private fun image(name: String, config: Bitmap.Config, format: Bitmap.CompressFormat): String {
        val file = File(activity.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(400, 300, config).compress(format, 90, it) }
        return file.path
    }

    private fun bounds(path: String): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills outWidth, outHeight and outMimeType and
        // returns no bitmap.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return options
    }

    @Test
    fun resizesPickedImageIntoCacheKeepingExif() {
        val path = image("photo.jpg", Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG)
        val exif = ExifInterface(path)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
        exif.setAttribute(ExifInterface.TAG_MAKE, "Acme")
        exif.saveAttributes()

        val result = ImageResizer(activity).resizeImage(path, 100.0, null, 80)

        // The output lands in the cache directory under the source name with a scaled_ prefix.
        assertEquals(File(activity.cacheDir, "scaled_photo.jpg").path, result)
        val options = bounds(result)
        // Width 100 on a 400-wide source scales by 0.25, so height 300 becomes 75.
        assertEquals(listOf(100, 75, "image/jpeg"), listOf(options.outWidth, options.outHeight, options.outMimeType))
        val copied = ExifInterface(result)
        assertEquals("6", copied.getAttribute(ExifInterface.TAG_ORIENTATION))
        assertEquals("Acme", copied.getAttribute(ExifInterface.TAG_MAKE))
    }

    @Test
    fun boundsFormatsAndUnchangedPaths() {
        val resizer = ImageResizer(activity)
        val jpeg = image("both.jpg", Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG)
        val both = bounds(resizer.resizeImage(jpeg, 100.0, 50.0, 80))
        // The scale is the smaller of 100/400 = 0.25 and 50/300 ≈ 0.167, so width 400 × 0.167 ≈
        // 66.7 is expected to round to 67.
        assertEquals(listOf(67, 50), listOf(both.outWidth, both.outHeight))

        val png = image("clear.png", Bitmap.Config.ARGB_8888, Bitmap.CompressFormat.PNG)
        assertEquals("image/png", bounds(resizer.resizeImage(png, 100.0, null, 50)).outMimeType)

        val untouched = image("full.jpg", Bitmap.Config.RGB_565, Bitmap.CompressFormat.JPEG)
        // With neither bound the original path comes back and no scaled file is written.
        assertEquals(untouched, resizer.resizeImage(untouched, null, null, 100))
        assertFalse(File(activity.cacheDir, "scaled_full.jpg").exists())

        val text = File(activity.filesDir, "notes.jpg")
        text.writeText("not an image")
        // A file that does not decode as an image also comes back as its own path.
        assertEquals(text.path, resizer.resizeImage(text.path, 100.0, null, 80))
    }

    @Test
    fun largeImageIsDecodedSubsampled() {
        // One-pixel stripes: a subsampled decode blends them to grey, a full decode scaled without
        // filtering keeps a pure black or white column.
        val stripes = IntArray(400 * 300) { if (it % 2 == 0) Color.BLACK else Color.WHITE }
        val file = File(activity.filesDir, "stripes.jpg")
        file.outputStream().use { Bitmap.createBitmap(stripes, 400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }

        val result = BitmapFactory.decodeFile(ImageResizer(activity).resizeImage(file.path, 100.0, null, 100))

        // Since 400 is even, a pixel's index parity equals its x parity, so the stripes run as
        // columns. Pixel (50, 37) lies inside the 100 by 75 result, and a red channel from 64 to
        // 192 is neither pure black nor pure white.
        assertTrue(Color.red(result.getPixel(50, 37)) in 64..192)
    }
}
