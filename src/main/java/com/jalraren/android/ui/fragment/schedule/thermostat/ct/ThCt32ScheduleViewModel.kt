/*
 * Adds nothing to the base contract, but gives this screen its own factory type to inject.
 */
package com.jalraren.android.ui.fragment.schedule.thermostat.ct

import androidx.lifecycle.ViewModelProvider
import com.jalraren.android.ui.fragment.schedule.base.BaseScheduleViewModel

interface ThCt32ScheduleViewModel : BaseScheduleViewModel {

    interface Factory : ViewModelProvider.Factory
}
