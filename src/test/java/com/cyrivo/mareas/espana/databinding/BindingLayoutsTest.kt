/*
 * Finds every compiled class whose name ends in Binding under a databinding package in
 * target/classes, calls its static inflate(LayoutInflater) with an inflater themed by
 * R.style.MapGuider, and collects each failure with its cause. Comparing the joined failures with
 * an empty string makes one run list every broken binding at once.
 */
package com.cyrivo.mareas.espana.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.cyrivo.mareas.espana.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every binding class in the build inflates its layout and finds each view it binds, of its type. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MapGuider))
        // These are relative paths, so they resolve against the working directory. Class names
        // come from the file paths by replacing '/' with '.'.
        val classes = File("target/classes").walk()
            .filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.') }
            .sorted().toList()
        // An empty scan would pass the check below, so at least 40 classes must be found.
        assertTrue(classes.size >= 40)
        val failed = classes.mapNotNull { name ->
            runCatching {
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}
