/*
 * Footer for a stepped tour that inflates its own layout, shows one dot per page with the current
 * one highlighted, and offers back and next buttons. Buttons are wired once at construction to
 * forward clicks to listener fields, so listeners set later take effect without rewiring, and
 * clicks before one is set do nothing. Callers update the dots, back visibility and next label as
 * pages change.
 */
package com.jalraren.android.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.jalraren.android.R
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show

class TourControlStepsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var onBackClickListener: View.OnClickListener? = null
    private var onNextClickListener: View.OnClickListener? = null

    companion object {
        private const val DOT_SYMBOL = "&#8226"
        private const val DOTS_SIZE = 35f
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tour_control_steps, this, true)
        background = ContextCompat.getDrawable(context, R.color.white)
        // With default arguments this clears the dots, so no dots show until a caller passes a
        // page count.
        setDotsState()

        findViewById<MaterialButton>(R.id.vtcs_btn_back).setOnClickListener {
            onBackClickListener?.onClick(it)
        }

        findViewById<MaterialButton>(R.id.vtcs_btn_next).setOnClickListener {
            onNextClickListener?.onClick(it)
        }
    }

    fun setDotsState(currentPage: Int = 0, pageCount: Int = 0) {
        findViewById<LinearLayout>(R.id.vtcs_dots_layout).also {
            // Every call rebuilds all dots from scratch. For currentPage 1 and pageCount 3 it adds
            // three dots and colors only the second as current; a currentPage outside 0 until
            // pageCount highlights none.
            it.removeAllViews()
            for (pageNumber in 0 until pageCount) {
                val textView = TextView(it.context)
                // Parsing the entity as HTML makes it render as a glyph rather than literal text.
                textView.text = Html.fromHtml(DOT_SYMBOL)
                textView.textSize = DOTS_SIZE
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        if (pageNumber == currentPage) R.color.dot_current_page else R.color.dot_next_page
                    )
                )
                it.addView(textView)
            }
        }
    }

    fun setBackState(hidden: Boolean) {
        findViewById<MaterialButton>(R.id.vtcs_btn_back)
            .apply {
                if (hidden) this.hide(true) else this.show()
            }
    }

    fun setOnBackClickListener(onClickListener: OnClickListener) {
        this.onBackClickListener = onClickListener
    }

    fun setNextText(isLastScreen: Boolean) {
        findViewById<MaterialButton>(R.id.vtcs_btn_next).also {
            it.text =
                if (isLastScreen) it.context.getString(R.string.ac_tour_lets_start_btn) else it.context.getString(
                    R.string.ac_tour_next_btn
                )
        }
    }

    fun setOnNextClickListener(onClickListener: OnClickListener) {
        this.onNextClickListener = onClickListener
    }

}
