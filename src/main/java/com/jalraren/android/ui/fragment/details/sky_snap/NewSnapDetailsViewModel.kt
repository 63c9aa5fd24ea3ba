/*
 * Declares this screen's view model contract and a factory subtype for binding.
 */
package com.jalraren.android.ui.fragment.details.sky_snap

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

interface NewSnapDetailsViewModel : BaseDetailsViewModel {
    interface Factory : ViewModelProvider.Factory
}
