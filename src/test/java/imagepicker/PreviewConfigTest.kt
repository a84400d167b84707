/*
 * Checks the preview configuration read back with V_2.z, which throws IllegalArgumentException for
 * an absent option. It covers defaults on a fresh ImageResizer(4), values taken over from a
 * caller's W_2, and refusal of a W_2 whose target class is String.
 */
package imagepicker

import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.x0_2
import androidx.camera.core.impl.z0_2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import targetconfig.TargetOptions

import usecase.PreviewUseCase

@RunWith(RobolectricTestRunner::class)
class PreviewConfigTest {

    @Test
    fun fillsPreviewDefaults() {
        val builder = ImageResizer(4)
        val config = builder.v()
        (builder.p() as W_2).s(Q_2.x, 3)
        assertEquals(PreviewUseCase::class.java, config.z(TargetOptions.TARGET_CLASS))
        assertEquals(z0_2.PREVIEW, config.z(x0_2.M))
        // The 3 written after v() returned does not show up: config still reads 2, so it does not
        // track later writes.
        assertEquals(2, config.z(Q_2.x))
        val name = config.z(TargetOptions.TARGET_NAME) as String
        // Expected name: the class's qualified name, a dash and 36 lower hex digits or dashes,
        // different for every builder.
        assertTrue(name, name.matches(Regex("usecase\\.PreviewUseCase-[0-9a-f-]{36}")))
        assertNotEquals(name, ImageResizer(4).v().z(TargetOptions.TARGET_NAME))
    }

    @Test
    fun keepsChosenValuesAndRejectsOtherTargetClass() {
        val chosen = W_2.g()
        chosen.s(Q_2.x, 1)
        chosen.s(TargetOptions.TARGET_NAME, "front")
        val config = ImageResizer(chosen).v()
        assertEquals(listOf(1, "front"), listOf(config.z(Q_2.x), config.z(TargetOptions.TARGET_NAME)))

        val other = W_2.g()
        other.s(TargetOptions.TARGET_CLASS, String::class.java)
        // The constructor itself must throw, before any option is read.
        assertThrows(IllegalArgumentException::class.java) { ImageResizer(other) }
    }
}
