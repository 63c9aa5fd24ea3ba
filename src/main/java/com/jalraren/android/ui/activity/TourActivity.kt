/*
 * Runs an onboarding tour of seven pages in a ViewPager, with one TourFragment per position from
 * the pager adapter. A page-change listener keeps the step dots, back state, next label and skip
 * button in step with the current page. The back, next and skip controls move the pager or end the
 * tour. Ending returns RESULT_OK and, only when started with fromSplash set, opens LoginActivity
 * first.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.jalraren.android.R
import com.jalraren.android.ui.base.ac.BaseActivity
import com.jalraren.android.ui.fragment.tour.TourFragment
import com.jalraren.android.ui.view.TourControlStepsView

class TourActivity : BaseActivity() {

    /**
     * Copied from the adapter count in initPagerAdapter and used for the last-page checks; it is
     * zero until then.
     */
    private var pageCount: Int = 0

    override fun getLayoutRes(): Int = R.layout.ac_show_tour

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initPagerAdapter()

        initListeners()
    }

    /**
     * System back steps to the previous page; only on the first page does it leave the activity.
     */
    override fun onBackPressed() {
        if (findViewById<ViewPager>(R.id.view_pager).currentItem > 0) {
            onBackClicked()
        } else {
            super.onBackPressed()
        }
    }

    private fun initPagerAdapter() {
        val fragmentManager = supportFragmentManager
        val adapter = TourPagerAdapter(fragmentManager)

        pageCount = adapter.count

        findViewById<ViewPager>(R.id.view_pager).adapter = adapter

        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {

                findViewById<TourControlStepsView>(R.id.ac_tour_control).setDotsState(position, pageCount)

                findViewById<TourControlStepsView>(R.id.ac_tour_control).setBackState(position == 0)

                // For example, position 6 of 7 is the last page: the next control shows its final
                // text and the skip button turns invisible while keeping its space.
                val isLastPage = position == pageCount - 1
                findViewById<TourControlStepsView>(R.id.ac_tour_control).setNextText(isLastPage)
                findViewById<Button>(R.id.btn_skip_tour).visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    private fun initListeners() {
        findViewById<TourControlStepsView>(R.id.ac_tour_control).setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackClicked()
            }
        })
        findViewById<TourControlStepsView>(R.id.ac_tour_control).setOnNextClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onNextClicked()
            }
        })

        findViewById<Button>(R.id.btn_skip_tour).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onSkipTourClicked()
            }
        })
    }

    /**
     * Steps one page back; onBackPressed calls it only when the current item is above 0.
     */
    private fun onBackClicked() {
        findViewById<ViewPager>(R.id.view_pager).currentItem = findViewById<ViewPager>(R.id.view_pager).currentItem - 1
    }

    private fun onNextClicked() {
        // Before the last page this advances one page; on the last one, for example item 6 of 7,
        // it ends the tour instead.
        if (findViewById<ViewPager>(R.id.view_pager).currentItem < pageCount - 1) {
            findViewById<ViewPager>(R.id.view_pager).currentItem = findViewById<ViewPager>(R.id.view_pager).currentItem + 1
        } else {
            finishTour()
        }
    }

    private fun onSkipTourClicked() {
        finishTour()
    }

    private fun finishTour() {
        // Only a launch marked as coming from the splash screen continues to LoginActivity;
        // otherwise the tour just closes.
        if (intent.getBooleanExtra(FROM_SPLASH, false)) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
        }
        setResult(RESULT_OK)
        finish()
    }

    private inner class TourPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        /**
         * Each position from 0 to 6 builds a new TourFragment from a string and a drawable; any
         * other position throws.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {

                0 -> TourFragment.build(R.string.tour_fr_1, R.drawable.tour_1)

                1 -> TourFragment.build(R.string.tour_fr_3, R.drawable.tour_3)

                2 -> TourFragment.build(R.string.tour_fr_2, R.drawable.tour_2)

                3 -> TourFragment.build(R.string.tour_fr_5, R.drawable.tour_5)

                4 -> TourFragment.build(R.string.tour_fr_4, R.drawable.tour_4)

                5 -> TourFragment.build(R.string.tour_fr_6, R.drawable.tour_6)

                6 -> TourFragment.build(R.string.tour_fr_7, R.drawable.tour_7)

                else -> throw IllegalStateException("unsupported fragment")
            }
        }

        /**
         * pageCount and the last-page checks derive from this value, so it must match the cases
         * handled in getItem.
         */
        override fun getCount(): Int {
            return 7
        }
    }

    companion object {

        private const val FROM_SPLASH = "fromSplash"

        @JvmStatic
        fun start(context: Context, fromSplash: Boolean) {
            val intent = Intent(context, TourActivity::class.java)
            intent.putExtra(FROM_SPLASH, fromSplash)
            context.startActivity(intent)
        }
    }

}
