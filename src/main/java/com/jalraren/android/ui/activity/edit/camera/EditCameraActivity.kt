/*
 * Edits a camera device: the screen is prefilled from intent extras, the IP address and port
 * fields are checked as the user types or moves focus, and editDevice hands the trimmed field
 * values to the view model. Callers build the launch intent through the companion's getIntent or
 * start, and the private getters read those extras back. Dependencies come from a Dagger component
 * built on appComponent, and injection must set vmFactory before the lazy viewModel is first read.
 * The IP and port warnings share one rule set: while a field has focus its warning tracks
 * validity, and when it loses focus an empty field shows no warning.
 */
package com.jalraren.android.ui.activity.edit.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerEditCameraComponent
import com.jalraren.android.di.component.EditCameraComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.ui.activity.edit.base.BaseEditActivity
import com.jalraren.android.ui.listener.SimpleTextWatcher
import com.jalraren.android.util.C

import javax.inject.Inject

class EditCameraActivity : BaseEditActivity<EditCameraComponent, EditCameraViewModel>() {

    @Inject
    lateinit var vmFactory: EditCameraViewModel.Factory

    /**
     * Created on first access with the injected factory, so vmFactory must already be set by then.
     * ViewModelProviders hands back the same EditCameraViewModelImpl for this activity across
     * configuration changes.
     */
    override val viewModel: EditCameraViewModel by lazy {
        ViewModelProviders
                .of(this, vmFactory)
                .get(EditCameraViewModelImpl::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 when the key is missing, so a restored state without "groupId"
        // yields 0 rather than groupId. The fallback to groupId applies only on first creation.
        selectedGroupId = savedInstanceState?.getInt("groupId") ?: groupId

        val deviceNameInputLayout = findViewById<TextInputLayout>(R.id.et_device_name_container)
        // Hint animation is off for every input layout, so the text prefilled below does not
        // animate the hints when the screen opens.
        deviceNameInputLayout.isHintAnimationEnabled = false

        val ipAddressInputLayout = findViewById<TextInputLayout>(R.id.et_ip_address_container)
        ipAddressInputLayout.isHintAnimationEnabled = false

        val portInputLayout = findViewById<TextInputLayout>(R.id.et_port_container)
        portInputLayout.isHintAnimationEnabled = false

        val userNameInputLayout = findViewById<TextInputLayout>(R.id.et_user_name_container)
        userNameInputLayout.isHintAnimationEnabled = false

        val passwordInputLayout = findViewById<TextInputLayout>(R.id.et_password_container)
        passwordInputLayout.isHintAnimationEnabled = false

        val spinner = findViewById<AppCompatSpinner>(R.id.models_spinner)
        // The closed spinner draws entries with item_spinner_2 and the dropdown uses item_spinner.
        // The entry order here is what getModelPosition's indexes refer to.
        val adapter = ArrayAdapter.createFromResource(this, R.array.cameras_models, R.layout.item_spinner_2)
        adapter.setDropDownViewResource(R.layout.item_spinner)
        spinner.adapter = adapter

        val ipAddressEditText = findViewById<TextInputEditText>(R.id.et_ip_address)

        ipAddressEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val imeText = findViewById<TextInputEditText>(R.id.et_ip_address).text.toString().trim({ it <= ' ' })
                ipAddressCorrectness(isIpAddressValid(imeText))
            }
        })

        // Checking again on focus change lets the warning move between the focused and unfocused
        // rules of ipAddressCorrectness even when the text has not changed.
        ipAddressEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val imeText = findViewById<TextInputEditText>(R.id.et_ip_address).text.toString().trim({ it <= ' ' })
                ipAddressCorrectness(isIpAddressValid(imeText))
            }
        }

        val portEditText = findViewById<TextInputEditText>(R.id.et_port)

        portEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val imeText = findViewById<TextInputEditText>(R.id.et_port).text.toString().trim({ it <= ' ' })
                portCorrectness(isPortValid(imeText))
            }
        })

        portEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val imeText = findViewById<TextInputEditText>(R.id.et_port).text.toString().trim({ it <= ' ' })
                portCorrectness(isPortValid(imeText))
            }
        }

        // Fields are prefilled from the intent only on first creation, so text restored after
        // recreation is not replaced.
        if (savedInstanceState == null) {
            val deviceNameEditText = findViewById<TextInputEditText>(R.id.et_device_name)
            deviceNameEditText.setText(deviceName)

            val modelsSpinner = findViewById<AppCompatSpinner>(R.id.models_spinner)
            modelsSpinner.setSelection(getModelPosition(cameraModel()))

            val ipAddressEditText = findViewById<TextInputEditText>(R.id.et_ip_address)
            ipAddressEditText.setText(cameraIp())

            val portEditText = findViewById<TextInputEditText>(R.id.et_port)
            portEditText.setText(cameraPort())

            val userNameEditText = findViewById<TextInputEditText>(R.id.et_user_name)
            userNameEditText.setText(userName())

            val passwordEditText = findViewById<TextInputEditText>(R.id.et_password)
            passwordEditText.setText(password())
        }

        // Runs both checks once after prefill or restore, so the warnings match the starting text
        // before any edit or focus change.
        val ipAddressEditTextAtStart = findViewById<TextInputEditText>(R.id.et_ip_address)
        ipAddressCorrectness(isIpAddressValid(ipAddressEditTextAtStart.text.toString().trim({ it <= ' ' })))

        val portEditTextAtStart = findViewById<TextInputEditText>(R.id.et_port)
        portCorrectness(isPortValid(portEditTextAtStart.text.toString().trim({ it <= ' ' })))
    }

    /**
     * Builds this screen's component from appComponent.
     */
    override fun initDaggerComponent(): EditCameraComponent {
        return DaggerEditCameraComponent.builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: EditCameraComponent) {
        // Injection sets vmFactory, which the lazy viewModel needs on its first read.
        daggerComponent.inject(this)
    }

    override fun editDevice() {
        // The model comes from the spinner's selected row TextView, so the displayed label is sent
        // and not its index. Port is passed before the IP address to match updateDevice's
        // parameter order.
        viewModel.updateDevice(deviceId,
                selectedGroupId,
                findViewById<TextView>(R.id.et_device_name).getTrimText(),
                (findViewById<AppCompatSpinner>(R.id.models_spinner).selectedView as TextView).getTrimText(),
                findViewById<TextView>(R.id.et_port).getTrimText(),
                findViewById<TextView>(R.id.et_ip_address).getTrimText(),
                findViewById<TextView>(R.id.et_user_name).getTrimText(),
                findViewById<TextView>(R.id.et_password).getTrimText())
    }

    override fun getLayoutRes(): Int {
        return R.layout.ac_edit_device_camera
    }

    /**
     * When the field is focused, the warning simply follows validity. When it is unfocused, empty
     * text hides the warning and any other text follows validity.
     */
    private fun ipAddressCorrectness(isIpAddressValid: Boolean) {
        val ipAddressEditText = findViewById<TextInputEditText>(R.id.et_ip_address)

        if (ipAddressEditText.isFocused) {
            if (isIpAddressValid) {
                findViewById<TextView>(R.id.warning_ip_address).hide()
            } else {
                findViewById<TextView>(R.id.warning_ip_address).show()
            }
        } else {
            // Emptiness is tested on the raw text while validity came from trimmed text, so
            // whitespace-only input counts as non-empty here.
            val ipAddress = findViewById<TextInputEditText>(R.id.et_ip_address).text.toString()

            if (ipAddress.isEmpty()) {
                findViewById<TextView>(R.id.warning_ip_address).hide()
            } else if (isIpAddressValid) {
                findViewById<TextView>(R.id.warning_ip_address).hide()
            } else {
                findViewById<TextView>(R.id.warning_ip_address).show()
            }
        }
    }

    /**
     * Applies the same focus and emptiness rules as ipAddressCorrectness to the port field and its
     * warning view.
     */
    private fun portCorrectness(isPortValid: Boolean) {
        val portEditText = findViewById<TextInputEditText>(R.id.et_port)

        if (portEditText.isFocused) {
            if (isPortValid) {
                findViewById<TextView>(R.id.warning_port).hide()
            } else {
                findViewById<TextView>(R.id.warning_port).show()
            }
        } else {
            val port = findViewById<TextInputEditText>(R.id.et_port).text.toString()

            if (port.isEmpty()) {
                findViewById<TextView>(R.id.warning_port).hide()
            } else if (isPortValid) {
                findViewById<TextView>(R.id.warning_port).hide()
            } else {
                findViewById<TextView>(R.id.warning_port).show()
            }
        }
    }

    private fun isIpAddressValid(ipAddress: String): Boolean {
        return C.Pattern.IP_ADDRESS_PATTERN.matcher(ipAddress).matches()
    }

    private fun isPortValid(port: String): Boolean {
        // Only plain decimal digits in the range 1..65535 pass: "80", "8080" and "65535" are valid.
        val number = port.toIntOrNull() ?: return false
        // toIntOrNull accepts a sign, so "+80" parses to 80 but fails the digit check. Leading
        // zeros pass, as "080" gives 80, while "0" and "65536" fail the range and "99999999999"
        // fails parsing.
        return port.all { it in '0'..'9' } && number in 1..65535
    }

    /**
     * The index follows the entry order of R.array.cameras_models in the spinner adapter. Only
     * "PTZ" maps to 1, and every other name, including an empty one, maps to 0.
     */
    private fun getModelPosition(model: String): Int {
        var position = 0

        when(model) {
            "PTZ" -> position = 1
        }

        return position
    }

    /**
     * Each of these getters reads back the extra that getIntent wrote under the matching companion
     * key.
     */
    private fun cameraModel(): String {
        return intent.getStringExtra(KEY_DEVICE_MODEL)
    }

    private fun cameraIp(): String {
        return intent.getStringExtra(KEY_CAMERA_IP)
    }

    private fun cameraPort(): String {
        return intent.getStringExtra(KEY_CAMERA_PORT)
    }

    private fun userName(): String {
        return intent.getStringExtra(KEY_USER_NAME)
    }

    private fun password(): String {
        return intent.getStringExtra(KEY_PASSWORD)
    }

    companion object {
        private const val KEY_DEVICE_MODEL = "cameraModel"
        private const val KEY_CAMERA_IP = "cameraIpAddress"
        private const val KEY_CAMERA_PORT = "cameraPort"
        private const val KEY_USER_NAME = "userName"
        private const val KEY_PASSWORD = "PASSWORD"

        /**
         * Launches the intent built by getIntent from the given context.
         */
        fun start(context: Context, deviceId: Int, name: String, model: String, groupId: Int, ipAddress: String,
                  port: String, userName: String, password: String) {
            context.startActivity(getIntent(context, deviceId, name, model, groupId, ipAddress, port,
                    userName, password))
        }

        fun getIntent(context: Context, deviceId: Int, name: String, model: String, groupId: Int,
                      ipAddress: String, port: String, userName: String, password: String): Intent {
            val intent = Intent(context, EditCameraActivity::class.java)
            // deviceId, deviceName and groupId go under literal keys, while the remaining extras
            // use the companion constants that the private getters read.
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("deviceName", name)
            intent.putExtra(KEY_DEVICE_MODEL, model)
            intent.putExtra("groupId", groupId)
            intent.putExtra(KEY_CAMERA_IP, ipAddress)
            intent.putExtra(KEY_CAMERA_PORT, port)
            intent.putExtra(KEY_USER_NAME, userName)
            intent.putExtra(KEY_PASSWORD, password)

            return intent
        }
    }
}
