/*
 * Checks that every data-binding layout in the app inflates and binds through DataBindingUtil to
 * its generated Impl class. Reflection finds the layouts that have a Binding class, and `camel`
 * turns layout and id names into class and field names. `assertBound` then compares each public
 * view or include field with the id of the view it holds, recursing into includes. A second test
 * shows what happens when binding goes wrong: a root tag that names another layout, a missing tag,
 * and a layout with no binding at all.
 */
package com.elmero.app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elmero.app.AppTestRunner
import com.elmero.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * DataBindingUtil through the app's mapper (androidx.databinding.DataBinderMapperImpl, which merges
 * com.elmero.app.DataBinderMapperImpl), as the screens inflate their layouts.
 */
@RunWith(AppTestRunner::class)
class DataBinderMapperTest {
    /**
     * The app theme is wrapped around the application, so that themed attributes in the layouts
     * resolve when they are inflated outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LoopixTVApp)
    private val inflater = LayoutInflater.from(context)

    /** fragment_qr_code -> FragmentQrCode (as data binding names classes and fields: view_id -> viewId). */
    private fun camel(name: String, first: Boolean = false) = name.split('_').mapIndexed { i, part ->
        if (i > 0 || first) part.replaceFirstChar(Char::uppercaseChar) else part
    }.joinToString("")

    /** Every public view and include of the binding's base class is set, to the view whose id it is named after. */
    private fun assertBound(binding: ViewDataBinding) {
        // The generated Impl class extends the Binding class, and the Binding class declares the
        // public view fields, so the fields are read from the superclass. Static fields are
        // skipped.
        for (field in binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }) {
            val what = "${binding.javaClass.simpleName}.${field.name}"
            val value = field.get(binding)
            assertNotNull(what, value)
            // An include's field holds a nested binding. Its root view stands in for the include's
            // id, and its own fields are checked by recursion.
            val view = if (value is ViewDataBinding) value.root.also { assertBound(value) } else value as View
            // An id with no underscores, such as collageTenSplitOne, comes back from camel
            // unchanged, so it must equal the field name exactly.
            assertEquals(what, field.name, camel(context.resources.getResourceEntryName(view.id)))
        }
    }

    @Test
    fun everyBindingLayoutInflatesAndBindsToItsImplWithItsViewsAndIncludesBound() {
        // A layout counts only if com.elmero.app.databinding holds a class named after it plus
        // "Binding", and that class extends ViewDataBinding. Layouts without one are dropped.
        val layouts = R.layout::class.java.fields.mapNotNull { field ->
            val binding = runCatching { Class.forName("com.elmero.app.databinding.${camel(field.name, true)}Binding") }.getOrNull()
            if (binding != null && ViewDataBinding::class.java.isAssignableFrom(binding)) field.name to field.getInt(null) else null
        }
        // The expected count is 54, so adding or removing a binding layout changes this number.
        assertEquals("the layouts the mapper lists", 54, layouts.size)
        for ((name, id) in layouts) {
            val inflated = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            // The class name must be the layout's class name plus "Impl", for example
            // FragmentCollageBindingImpl for fragment_collage.
            assertEquals(name, "${camel(name, true)}BindingImpl", inflated?.javaClass?.simpleName)
            assertBound(inflated!!)
            // A view inflated without data binding is bound by its root tag alone.
            val bound = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(id, null, false))
            // The view here comes from a plain LayoutInflater, and it must bind to the same class
            // as the one inflated through data binding.
            assertEquals(name, inflated.javaClass, bound?.javaClass)
        }

        val collage = FragmentCollageBinding.inflate(inflater)
        // The public fields of FragmentCollageBinding that hold bindings are the collage's
        // includes.
        for (field in FragmentCollageBinding::class.java.fields.filter { ViewDataBinding::class.java.isAssignableFrom(it.type) }) {
            // An include whose name starts with llHorizontal must sit in the horizontal container,
            // and every other include in the vertical one.
            val container = if (field.name.startsWith("llHorizontal")) collage.collageHorizontalFrameContainer else collage.collageVerticalFrameContainer
            assertSame(field.name, container, (field.get(collage) as ViewDataBinding).root.parent)
        }
    }

    @Test
    fun aViewWhoseTagDoesNotNameTheLayoutIsRefusedAndAnUnknownLayoutGivesNoBinding() {
        val collage = inflater.inflate(R.layout.fragment_collage, null, false)
        // This tag names another layout that has a binding, so bind must refuse it rather than
        // fall back.
        collage.tag = "layout/fragment_token_0"
        val wrong = assertThrows(IllegalArgumentException::class.java) { FragmentCollageBinding.bind(collage) }
        assertEquals("The tag for fragment_collage is invalid. Received: layout/fragment_token_0", wrong.message)
        // The mapper's second block of layouts (internal ids 51 to 54) checks its tags the same way.
        val split = inflater.inflate(R.layout.layout_vertical_split_two, null, false)
        split.tag = "layout/layout_vertical_split_one_0"
        val wrongSplit = assertThrows(IllegalArgumentException::class.java) { LayoutVerticalSplitTwoBinding.bind(split) }
        assertEquals("The tag for layout_vertical_split_two is invalid. Received: layout/layout_vertical_split_one_0", wrongSplit.message)

        // When the tag is cleared, the expected failure changes from an IllegalArgumentException
        // to a plain "view must have a tag".
        collage.tag = null
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { FragmentCollageBinding.bind(collage) }.message)
        // app_loading_dialog has no Binding class, so inflating it through data binding gives null
        // instead of throwing.
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.app_loading_dialog, null, false))
    }
}
