/*
 * Checks small ImageResizer adapters around service types. They complete a credential task, build
 * a ContextFactory from a provided context and produce a thin-model event. They also forward ad
 * signals, errors and close calls, and look up a device quirk by display size.
 */
package imagepicker

import adoverlay.OverlayController

import adsignal.SignalValue

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.lifecycle.D_2

import com.google.android.gms.internal.ads.zzcmv
import com.google.android.gms.internal.ads.zzdeh
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.tasks.TaskCompletionSource

import credentials.FidoRequestOptions

import inject.InstanceProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import transport.ContextFactory

@RunWith(RobolectricTestRunner::class)
class ServiceCallbacksTest {

    @Test
    fun completesCredentialRequestWithServiceAnswer() {
        val source = TaskCompletionSource<Any?>()
        ImageResizer(FidoRequestOptions("example.org")).accept(zzp(zzs()), source)
        // The task must already be complete here, since reading result on an unfinished task
        // throws.
        assertEquals("assertion for example.org", source.task.result)
    }

    @Test
    fun buildsTransportContextOverProvidedContext() {
        val context = RuntimeEnvironment.getApplication()
        val factory = ImageResizer(InstanceProvider(context)).get() as ContextFactory
        // ContextFactory keeps context.applicationContext, which for the test application is that
        // same object.
        assertSame(context, factory.applicationContext)
    }

    @Test
    fun logsThinModelEventWithScannerOptions() {
        val options = zzrb(256)
        val event = ImageResizer(options).zza()
        assertEquals(zzra.TYPE_THIN, event.modelType)
        assertSame(options, event.options)
    }

    @Test
    fun handsAdSignalsErrorsAndCloseCalls() {
        val receiver = zzdeh()
        val signal = SignalValue("signal")
        ImageResizer(receiver).zzb(signal)
        ImageResizer(receiver).zza(RuntimeException("no fill"))
        // Both adapters share receiver, so it holds the signal from one and the error message from
        // the other.
        assertSame(signal, receiver.signal)
        assertEquals("no fill", receiver.message)
        var calls = 0
        val adView = object : zzcmv() {
            override fun zzaa() {
                calls++
            }
        }
        ImageResizer(OverlayController(adView)).zza(true, 0, null, null)
        ImageResizer(OverlayController(null)).zza(true, 0, null, null)
        // One call in total: the adapter over a real view reaches zzaa once, and the one over null
        // neither calls anything nor throws.
        assertEquals(1, calls)
    }

    @Test
    @Config(qualifiers = "w240dp-h320dp")
    fun findsQuirkOnSmallDisplayOnly() {
        // The quirk is returned only when the smaller display side is under
        // SmallDisplaySizeQuirk's 480-pixel limit. The test expects that at 240 by 320 dp and not
        // at 600 by 960 dp.
        assertTrue(ImageResizer(0).delegate is SmallDisplaySizeQuirk)
        assertTrue(ImageResizer(17).delegate is D_2)
        assertTrue(ImageResizer(9).delegate is HashMap<*, *>)
        RuntimeEnvironment.setQualifiers("w600dp-h960dp")
        assertNull(ImageResizer(0).delegate)
    }
}
