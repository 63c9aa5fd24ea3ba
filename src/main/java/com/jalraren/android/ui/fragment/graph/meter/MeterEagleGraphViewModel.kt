/*
 * View model contract for Eagle meter graphs, with its own injectable factory type.
 */
package com.jalraren.android.ui.fragment.graph.meter

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface MeterEagleGraphViewModel : BaseGraphViewModel {
    interface Factory : ViewModelProvider.Factory
}
