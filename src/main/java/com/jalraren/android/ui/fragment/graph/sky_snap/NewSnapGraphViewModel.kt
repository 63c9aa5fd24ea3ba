/*
 * The view model type the snap graph fragment asks for, plus a factory type for injection.
 */
package com.jalraren.android.ui.fragment.graph.sky_snap

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.graph.base.BaseGraphViewModel

interface NewSnapGraphViewModel : BaseGraphViewModel {
    interface Factory : ViewModelProvider.Factory
}
