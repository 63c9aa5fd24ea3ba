package com.jalraren.android.ui.fragment.details.ev_charger

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModel

/**
 * [EVChargerDetailsViewModel] - interface for the [EVChargerDetailsViewModelImpl]
 */
interface EVChargerDetailsViewModel : BaseDetailsViewModel {

    /**
     * [Factory] - the factory for creating of the instance of the [EVChargerDetailsViewModelImpl]
     */
    interface Factory : ViewModelProvider.Factory
}
