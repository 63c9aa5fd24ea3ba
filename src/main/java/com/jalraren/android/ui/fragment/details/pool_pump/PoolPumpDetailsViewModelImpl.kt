/*
 * Loads one pool pump from the local database and turns it into a flat list of header and info
 * rows for the details screen. updateData works inside a coroutine and keeps isLoading true while
 * it runs. It then publishes either the rows or errorLoadingDetails to itemsData.
 */
package com.jalraren.android.ui.fragment.details.pool_pump

import com.jalraren.android.R
import com.jalraren.android.SCNApplication
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.PoolPump
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.util.DevicesUtils
import kotlinx.coroutines.launch

class PoolPumpDetailsViewModelImpl(
	private val eventReceiver: EventReceiver,
	private val dbPoolPumpUseCase: DBPoolPumpUseCase
) : BaseDetailsViewModelImpl(eventReceiver), PoolPumpDetailsViewModel {

	override fun updateData(deviceId: Int) {
		launch {
			isLoading.value = true

			try {
				device = dbPoolPumpUseCase.getPoolPump(deviceId).await()

				// A null result means no pump was found, so the error list is shown; return@launch
				// still passes through finally, which clears isLoading.
				if (device == null) {
					itemsData.value = errorLoadingDetails
					return@launch
				}

				(device as? PoolPump)?.let { poolPump ->
					val items = mutableListOf<BaseListItem>()
					items.add(HeaderItem(HeaderEntity(R.string.general_info)))
					items.add(InfoDetailsItem(
						InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(poolPump.deviceType))))
					items.add(InfoDetailsItem(
						InfoDetailsEntity(R.string.mac_id, poolPump.mac)))

					// Each commodity adds one header and four rows, so two commodities give 3 +
					// 2×5 = 13 items in total.
					if (poolPump.commodities.size > 0) {
						poolPump.commodities.forEach { commodity ->
							items.add(HeaderItem(HeaderEntity(R.string.commodity)))
							items.add(InfoDetailsItem(
								InfoDetailsEntity(R.string.name, commodity.name)))
							items.add(InfoDetailsItem(
								InfoDetailsEntity(R.string.instantaneous, DevicesUtils.floatToUS(commodity.instantaneous, 0))))
							// Only an estimated value of exactly 1 shows yes; 0 or any other value
							// shows no.
							items.add(InfoDetailsItem(
								InfoDetailsEntity(R.string.estimated,
									SCNApplication.app.getString(
										if (commodity.estimated == 1) R.string.yes else R.string.no))))
							items.add(InfoDetailsItem(
								InfoDetailsEntity(R.string.cumulative, DevicesUtils.floatToUS(commodity.cumulative, 0))))
						}
					}

					itemsData.value = items
				}

			} catch (e: SCNException) {
				// Only SCNException is turned into the error list and message; other exceptions
				// are not caught here but still run finally.
				itemsData.value = errorLoadingDetails
				errorMessage.value = e.message

			} finally { isLoading.value = false }
		}
	}

	/**
	 * Wraps an already built view model instance so it can be injected wherever
	 * PoolPumpDetailsViewModel.Factory is asked for.
	 */
	class FactoryImpl(viewModel: PoolPumpDetailsViewModelImpl) :
		ViewModelProviderFactory<PoolPumpDetailsViewModel>(viewModel), PoolPumpDetailsViewModel.Factory
}
