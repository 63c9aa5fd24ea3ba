/*
 * Contract for the Eagle meter overview view model, plus a distinct Factory type that the fragment
 * gets by injection.
 */
package com.jalraren.android.ui.fragment.overview.meter

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.overview.base.BaseOverviewViewModel

interface MeterEagleOverviewViewModel : BaseOverviewViewModel
{
    interface Factory : ViewModelProvider.Factory
}
