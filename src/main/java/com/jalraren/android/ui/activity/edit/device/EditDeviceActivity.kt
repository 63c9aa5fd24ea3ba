/*
 * Screen for editing one device. It builds its Dagger component from the app component, injects
 * the view-model factory and lazily obtains the view model through that factory. On creation it
 * sets up the name and serial fields, shows the device type name and wires a help button to a
 * serial-number dialog. Saving goes through editDevice, which passes the trimmed name, the stored
 * id, the selected group, the type and the MAC to the view model's updateDevice. The companion
 * builds the launching intent and starts the activity with it.
 */
package com.jalraren.android.ui.activity.edit.device

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEditDeviceComponent
import com.jalraren.android.di.component.EditDeviceComponent
import com.jalraren.android.ui.activity.edit.base.BaseEditActivity
import com.jalraren.android.ui.dialog.ProvisionDialog
import com.jalraren.android.util.DevicesUtils

import javax.inject.Inject
import com.jalraren.android.domain.enums.provision.ProvisionDialogType

class EditDeviceActivity : BaseEditActivity<EditDeviceComponent, EditDeviceViewModel>() {

    @Inject
    lateinit var vmFactory: EditDeviceViewModel.Factory

    override fun initDaggerComponent(): EditDeviceComponent {
        return DaggerEditDeviceComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    /**
     * Inject must run before viewModel is first read, because the lazy delegate uses the lateinit
     * vmFactory.
     */
    override fun onDaggerComponentReady(daggerComponent: EditDeviceComponent) {
        daggerComponent.inject(this)
    }

    /**
     * ViewModelProviders keeps the instance across configuration changes, so a recreated activity
     * reuses the same view model.
     */
    override val viewModel: EditDeviceViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[EditDeviceViewModelImpl::class.java]
    }

    override fun getLayoutRes(): Int = R.layout.ac_edit_device

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A group saved in the instance state takes precedence over groupId, so a recreated screen
        // keeps the group that was selected.
        selectedGroupId = savedInstanceState?.getInt("groupId") ?: groupId

        val deviceNameContainer = findViewById<TextInputLayout>(R.id.et_device_name_container)
        deviceNameContainer.isHintAnimationEnabled = false
        val serialNumberContainer = findViewById<TextInputLayout>(R.id.et_serial_number_container)
        serialNumberContainer.isHintAnimationEnabled = false
        val deviceTypeName = findViewById<TextView>(R.id.tv_device_type)
        deviceTypeName.text = DevicesUtils.getDeviceTypeName(deviceType)

        val btnSerialHelp = findViewById<ImageButton>(R.id.btn_serial_number_help)
        // SRC_IN replaces the icon's own colour with checkbox_color_bg but keeps its shape.
        btnSerialHelp.setColorFilter(
            ContextCompat.getColor(this, R.color.checkbox_color_bg),
            PorterDuff.Mode.SRC_IN
        )

        btnSerialHelp.setOnClickListener {
            ProvisionDialog.show(this, ProvisionDialogType.SERIAL_NUMBER)
        }

        // The fields are prefilled only on first creation; after recreation the edit texts restore
        // their own text, which these calls would overwrite.
        if (savedInstanceState == null) {
            findViewById<TextInputEditText>(R.id.et_device_name).setText(deviceName)
            findViewById<TextInputEditText>(R.id.et_serial_number).setText(deviceMac)
        }
    }

    override fun editDevice() {
        // Trimming turns a whitespace-only name such as "  " into an empty string, which
        // updateDevice rejects. The serial field is not read back; the MAC passed is deviceMac.
        val deviceName = findViewById<TextInputEditText>(R.id.et_device_name).text.toString().trim()
        viewModel.updateDevice(deviceId, deviceName, selectedGroupId, deviceType, deviceMac)
    }

    companion object {
        fun getIntent(
            context: Context,
            deviceId: Int,
            deviceName: String,
            groupId: Int,
            deviceMac: String,
            deviceType: Int
        ): Intent {
            // Extras are keyed by plain strings, so whatever reads them must use the same keys and
            // types: Int for the id, group and type, and String for the name and MAC.
            return Intent(context, EditDeviceActivity::class.java)
                .putExtra("deviceId", deviceId)
                .putExtra("deviceName", deviceName)
                .putExtra("groupId", groupId)
                .putExtra("deviceMac", deviceMac)
                .putExtra("deviceType", deviceType)
        }

        fun start(
            context: Context,
            deviceId: Int,
            deviceName: String,
            groupId: Int,
            deviceMac: String,
            deviceType: Int
        ) {
            context.startActivity(getIntent(context, deviceId, deviceName, groupId, deviceMac, deviceType))
        }
    }
}
