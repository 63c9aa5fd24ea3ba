package com.jalraren.android.groups

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalraren.android.AppTest
import com.jalraren.android.R
import org.junit.Assert.assertEquals

/** What the group tests share: reading list rows. */
abstract class GroupScreensTest : AppTest() {

    /** The rows [list] shows once laid out on a tall screen. */
    protected fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    protected fun tapRow(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }.performClick()

    /** Every text shown in [view], nested lists included. */
    protected fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> rows(view).flatMap { texts(it) }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until [list] shows the group and device rows [expected], top to bottom. */
    protected fun assertShows(expected: List<String>, list: RecyclerView) {
        try {
            idleUntil { names(list) == expected }
        } catch (timeout: AssertionError) {
            assertEquals(expected, names(list))
        }
    }

    /** Names of the group and device rows of [list], top to bottom. */
    protected fun names(list: RecyclerView): List<String> = rows(list).mapNotNull {
        (it.findViewById<TextView?>(R.id.name) ?: it.findViewById<TextView?>(R.id.tv_device_name))?.text?.toString()
    }
}
