/*
 * Screen for editing a meter device. The companion builds the launching Intent with the device
 * fields as extras. onCreate fills the type label, name and serial-number fields, and editDevice
 * sends the trimmed name with the launch values to the view model. viewModel is created lazily
 * from vmFactory, so onDaggerComponentReady must inject the factory before viewModel is first
 * read, or the lateinit access throws.
 */
package com.jalraren.android.ui.activity.edit.meter

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEditMeterComponent
import com.jalraren.android.di.component.EditMeterComponent
import com.jalraren.android.ui.activity.edit.base.BaseEditActivity
import com.jalraren.android.ui.dialog.ProvisionDialog
import com.jalraren.android.util.DevicesUtils
import kotlinx.android.synthetic.main.ac_edit_device_meter.*
import javax.inject.Inject
import com.jalraren.android.domain.enums.provision.ProvisionDialogType

class EditMeterActivity : BaseEditActivity<EditMeterComponent, EditMeterViewModel>() {

    @Inject
    lateinit var vmFactory: EditMeterViewModel.Factory

    /**
     * Передаем VM в BaseActivity
     */
    override val viewModel: EditMeterViewModel by lazy {
        // ViewModelProviders keeps one instance per activity across configuration changes, so a
        // rotation reuses the same view model instead of asking vmFactory again.
        ViewModelProviders.of(this, vmFactory).get(EditMeterViewModelImpl::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.ac_edit_device_meter

    companion object {

        fun start(
                context: Context,
                id: Int,
                name: String,
                groupId: Int,
                mac: String,
                type: Int,
                mdl: String, mfg: String, url: String
        ) {
            context.startActivity(getIntent(context, id, name, groupId, mac, type, mdl, mfg, url))
        }

        /**
         * The keys written here must match the readers. "deviceMdl", "deviceMfg" and
         * "cameraUrlKey" are read by the getters at the end of this class, and the url argument
         * travels under "cameraUrlKey", not under a device-prefixed key.
         */
        fun getIntent(context: Context, id: Int, name: String, groupId: Int,
                      mac: String, type: Int, mdl: String, mfg: String, url: String
        ): Intent {
            val intent = Intent(context, EditMeterActivity::class.java)
            intent.putExtra("deviceId", id)
            intent.putExtra("deviceName", name)
            intent.putExtra("groupId", groupId)
            intent.putExtra("deviceMac", mac)
            intent.putExtra("deviceType", type)
            intent.putExtra("deviceMdl", mdl)
            intent.putExtra("deviceMfg", mfg)
            intent.putExtra("cameraUrlKey", url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // вытаскиваем и проставляем id группы
        this.selectedGroupId = savedInstanceState?.getInt("groupId") ?: groupId

        // убираем анимацию у edit text
        et_device_name_container.isHintAnimationEnabled = false
        et_serial_number_container.isHintAnimationEnabled = false

        tv_device_type.text = DevicesUtils.getDeviceTypeName(deviceType)

        // SRC_IN keeps the icon's shape but paints it entirely in the checkbox colour.
        btn_serial_number_help.setColorFilter(ContextCompat.getColor(this, R.color.checkbox_color_bg), PorterDuff.Mode.SRC_IN)
        btn_serial_number_help.setOnClickListener {
            ProvisionDialog.show(this, ProvisionDialogType.SERIAL_NUMBER)
        }
        // The fields are filled only on first creation, so text the user already typed, which the
        // EditText restores itself, is not overwritten after a rotation.
        if (savedInstanceState == null) {
            et_device_name.setText(deviceName)
            et_serial_number.setText(deviceMac)
        }
    }

    /**
     * Вызвать метод редактирования устройства
     */
    override fun editDevice() {
        // Only the name is read from the form. Every other argument is a value the screen was
        // opened with, plus selectedGroupId.
        viewModel.updateDevice(
                deviceId,
                et_device_name.getTrimText(),
                selectedGroupId,
                deviceType,
                deviceMac,
                deviceMdl,
                deviceMfg,
                deviceUrl)
    }

    override fun initDaggerComponent(): EditMeterComponent = DaggerEditMeterComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: EditMeterComponent) {
        daggerComponent.inject(this)
    }

    /**
     * These are read from the launching Intent on each access rather than cached, under the keys
     * set by getIntent.
     */
    private val deviceMdl: String
        get() = intent.getStringExtra("deviceMdl")

    private val deviceMfg: String
        get() = intent.getStringExtra("deviceMfg")

    private val deviceUrl: String
        get() = intent.getStringExtra("cameraUrlKey")
}
