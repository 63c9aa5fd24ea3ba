/*
 * One tour page: build stores a header text resource and an image resource in the arguments. Once
 * the activity is created, the fragment reads them back into its two views.
 */
package com.jalraren.android.ui.fragment.tour

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.jalraren.android.R
import com.jalraren.android.ui.base.fr.BaseFragment

class TourFragment : BaseFragment() {

    companion object {
        fun build(header: Int, image: Int): TourFragment =
            TourFragment().apply {
                arguments = Bundle().apply {
                    putInt("tourHeader", header)
                    putInt("tourImage", image)
                }
            }
    }

    override fun getLayoutRes(): Int = R.layout.fr_tour

    /**
     * getInt yields 0 for a missing key, so null arises only when arguments themselves are absent.
     */
    private fun headerRes(): Int? = arguments?.getInt("tourHeader")

    private fun imageRes(): Int? = arguments?.getInt("tourImage")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! depends on onActivityCreated running after the layout has been inflated.
        headerRes()?.let { view!!.findViewById<TextView>(R.id.tour_header).setText(it) }
        imageRes()?.let { view!!.findViewById<ImageView>(R.id.tour_image).setImageResource(it) }
    }
}
