/*
 * Adds nothing to the base contract, but gives this screen its own factory type to inject.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModel

interface ThMitsubishiScheduleViewModel : BaseScheduleViewModel {

    interface Factory : ViewModelProvider.Factory
}
