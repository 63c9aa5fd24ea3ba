/*
 * Loads a Mitsubishi thermostat from the local database and turns it into detail rows for the
 * screen: an offset control with plus and minus buttons, then general device info. The plus and
 * minus handlers change only the offset held on the loaded device in memory. The listener's
 * notifyDataChanged call then sends that value to the server and saves it locally. Loading and
 * error state go through fields inherited from the base view model, and a failed send reloads the
 * device from the database.
 */
package com.jalraren.android.ui.fragment.details.thermostat.mitsubishi

import com.jalraren.android.R
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi
import com.jalraren.android.domain.entity.diff.HeaderEntity
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.entity.diff.InfoDetailsEntity
import com.jalraren.android.domain.entity.diff.OffsetDetailsEntity
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.fragment.details.base.BaseDetailsViewModelImpl
import com.jalraren.android.ui.items.HeaderItem
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.device_details.InfoDetailsItem
import com.jalraren.android.ui.items.device_details.OffsetDetailsItem
import com.jalraren.android.ui.listener.device_details.OnPlusMinusDetailsListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.UiUtils
import kotlinx.coroutines.launch

class ThMitsubishiDetailsViewModelImpl(
	eventReceiver: EventReceiver,
	private val offsetUseCase: OffsetUseCase,
	private val dbThermostatUseCase: DBThermostatUseCase
) : BaseDetailsViewModelImpl(eventReceiver), ThMitsubishiDetailsViewModel {

	class FactoryImpl(viewModel: ThMitsubishiDetailsViewModelImpl) :
		ViewModelProviderFactory<ThMitsubishiDetailsViewModel>(viewModel), ThMitsubishiDetailsViewModel.Factory

	/**
	 * Created lazily, so the single listener object is shared by every offset row that updateData
	 * builds.
	 */
	private val onPlusMinusDetailsListener by lazy {
		object : OnPlusMinusDetailsListener {
			override fun increment() {
				incrementOffset()
			}

			override fun decrement() {
				decrementOffset()
			}

			override fun notifyDataChanged() {
				offset()
			}
		}
	}

	override fun updateData(deviceId: Int) {
		launch {
			isLoading.value = true
			try {
				// The result is kept in the shared device field, which the offset methods read
				// later; before this load finishes, their casts yield null and they do nothing.
				device = dbThermostatUseCase.getThermostatMitsubishi(deviceId).await()

				if (device == null) {
					itemsData.value = errorLoadingDetails
				} else {

					val devList = mutableListOf<BaseListItem>()

					// If the stored device is not a ThermostatMitsubishi, the cast gives null and
					// no list is posted, so the rows shown before stay.
					val thermostat = device as? ThermostatMitsubishi

					thermostat?.let { t ->
						devList.add(IndentItem(IndentEntity(UiUtils.dpToPx(16))))
						devList.add(OffsetDetailsItem(OffsetDetailsEntity(t.offset, t.maxOffset, t.minOffset), onPlusMinusDetailsListener))
						devList.add(HeaderItem(HeaderEntity(R.string.general_info)))
						devList.add(InfoDetailsItem(InfoDetailsEntity(R.string.device_type, DevicesUtils.getDeviceTypeName(t.deviceType))))
						devList.add(InfoDetailsItem(InfoDetailsEntity(R.string.mac_id, t.mac)))
						// Firmware and build time rows are left out when their strings are empty.
						if (t.firmware.isNotEmpty()) {
							devList.add(InfoDetailsItem(InfoDetailsEntity(R.string.firmware, t.firmware)))
						}
						if (t.buildTime.isNotEmpty()) {
							devList.add(InfoDetailsItem(InfoDetailsEntity(R.string.build_time, t.buildTime)))
						}

						itemsData.value = devList
					}
				}

			} catch (e: SCNException) {
				itemsData.value = errorLoadingDetails
				errorMessage.value = e.message
			} finally {
				isLoading.value = false
			}
		}
	}

	// Sends the current offset to the server, then stores it in the local database
	private fun offset() {
		val thermostat = device as? ThermostatMitsubishi

		thermostat?.let {
			launch {
				isLoading.value = true
				try {
					resetCacheTimer()
					// The server call is awaited before the database write, so a failing call
					// leaves the stored offset unchanged.
					offsetUseCase.offset(arrayOf(it.email), arrayOf(it.password), intArrayOf(it.id), it.offset, "F").await()
					dbThermostatUseCase.updateThermostatMitsubishiFloatFields(intArrayOf(it.id), "offset", it.offset, "lastModificationOffset")
				} catch (e: SCNException) {
					errorMessage.value = e.message
					// Reloading from the database replaces the in-memory offset with the last
					// saved value, undoing the unsent change.
					updateData(it.id)
				} finally {
					isLoading.value = false
				}
			}
		}
	}

	private fun incrementOffset() {
		(device as? ThermostatMitsubishi)?.let {
			// Changes only the in-memory value, for example 2 becomes 3; nothing is sent or saved
			// until notifyDataChanged runs offset().
			it.offset++
		}
	}

	private fun decrementOffset() {
		(device as? ThermostatMitsubishi)?.let {
			it.offset--
		}
	}
}
