/*
 * Collects a device name, group, device type, 12-character serial number and 6-character code,
 * checks the two codes as the user types, then adds the device in two steps through the view
 * model. A click on the add button validates the fields and calls checkMAC; checkMacEvent then
 * either shows a "device already exists" dialog or calls addDevice; addDeviceEvent finally reports
 * success to the host or shows an error. groupIds maps groups spinner positions to group ids, with
 * position 0 holding id 0, and selectedGroupId holds the group to preselect once the groups
 * arrive. isLoading disables every input while a request runs.
 */
package com.jalraren.android.ui.fragment.add_device

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jalraren.android.R
import com.jalraren.android.di.component.AddDeviceFragmentComponent
import com.jalraren.android.di.component.DaggerAddDeviceFragmentComponent
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.isVisible
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.activity.BarcodeReaderActivity
import com.jalraren.android.ui.adapter.SpinnerDeviceTypesAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.dialog.ProvisionDialog
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.SimpleTextWatcher
import com.jalraren.android.ui.listener.device.OnDeviceAddedListener
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.SpinnerUtils
import javax.inject.Inject
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

class AddDeviceFragment : BaseVMFragment<AddDeviceFragmentComponent, AddDeviceViewModel>() {

    @Inject
    lateinit var vmFactory: AddDeviceViewModel.Factory
    /**
     * The lazy delegate defers creating the view model until first use, after vmFactory has been
     * injected; reading it before injection would throw because vmFactory is lateinit.
     */
    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(AddDeviceViewModelImpl::class.java)
    }

    /**
     * Taken from the host in onAttach, so any host that does not implement OnDeviceAddedListener
     * fails there with a ClassCastException.
     */
    private lateinit var onFinishListener: OnDeviceAddedListener

    /**
     * Index i holds the group id for spinner position i, and index 0 is always 0; it stays null
     * until initGroups runs.
     */
    private var groupIds: IntArray? = null
    /**
     * Starts from saved state or the arguments, is applied in initGroups, and is then updated by
     * every spinner selection.
     */
    private var selectedGroupId = 0

    /**
     * Both are captured when the add button is clicked and reused in onCheckMacEvent, so the
     * device gets the text as it was at click time even if the fields change while the MAC check
     * runs.
     */
    private lateinit var deviceName: String
    private lateinit var deviceMac: String

    override fun getLayoutRes() = R.layout.fr_add_device

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onFinishListener = context as OnDeviceAddedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first so a recreated fragment keeps the user's choice over the group
        // passed in build; with neither present the result is 0.
        selectedGroupId = savedInstanceState?.getInt(STATE_CURRENT_GROUP_ID) ?: getPreselectedGroupId()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let { activity ->
            @ColorInt val iconsColor = ContextCompat.getColor(activity, R.color.gray75)

            requireView().findViewById<AppCompatSpinner>(R.id.types_spinner).run {
                adapter = SpinnerDeviceTypesAdapter(activity, DevicesUtils.getDeviceTypes(activity, true))
            }

            requireView().findViewById<ImageButton>(R.id.btn_serial_number_help).apply {
                setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN)
                setOnClickListener { ProvisionDialog.show(activity, 4) }
            }

            requireView().findViewById<ImageButton>(R.id.btn_wifi_key_help).apply {
                setColorFilter(iconsColor, PorterDuff.Mode.SRC_IN)
                setOnClickListener { ProvisionDialog.show(activity, 5) }
            }

            // Opens the scanner with the request code defined by BarcodeReaderFragment; qrReader
            // is the method that spreads scanned text over the two fields.
            requireView().findViewById<MaterialButton>(R.id.btn_scan_qr).setOnClickListener { startActivityForResult(BarcodeReaderActivity.getIntent(activity), BarcodeReaderFragment.BARCODE_READER_ACTIVITY_REQUEST) }

            requireView().findViewById<MaterialButton>(R.id.btn_add_device).setOnClickListener { onAddDeviceClicked() }
        }

        requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).apply {
            // Stays disabled until initGroups has filled groupIds and the adapter, and
            // changeStateViews enables it again after loading.
            isEnabled = false
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)
                    // A position with no groupIds array yet maps to 0.
                    selectedGroupId = groupIds?.get(position) ?: 0
                }
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.et_serial_number).apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Validation runs on each edit and also on focus changes, because the focused
                    // and unfocused rules in checkSerialNumber differ for empty text.
                    checkSerialNumber()
                }
            })
            setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                checkSerialNumber()
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).apply {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    checkCode()
                }
            })
            setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                checkCode()
            }
        }

        // Runs both checks once so the warnings match any text restored with the views.
        checkSerialNumber()
        checkCode()

        viewModel.run {
            isLoading.observe(this@AddDeviceFragment, Observer { changeStateViews(it) })

            getGroups().observe(this@AddDeviceFragment, Observer { groups ->
                initGroups(groups)
            })

            checkMacEvent.observe(this@AddDeviceFragment, Observer { onCheckMacEvent(it) })
            addDeviceEvent.observe(this@AddDeviceFragment, Observer { onAddDeviceEvent(it) })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads the live spinner position instead of selectedGroupId; with groupIds [0, 7, 9] and
        // position 2 selected it saves 7... rather, it saves groupIds[2], which is 9, and with no
        // groups loaded it saves 0.
        val currentGroupId = groupIds?.let {
            requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).selectedItemPosition
                .let { position -> it[position] }
        } ?: 0
        outState.putInt(STATE_CURRENT_GROUP_ID, currentGroupId)
        super.onSaveInstanceState(outState)
    }

    override fun initDaggerComponent(): AddDeviceFragmentComponent {
        return DaggerAddDeviceFragmentComponent
                .builder()
                .appComponent(appComponent)
                .build()
    }

    override fun onDaggerComponentReady(daggerComponent: AddDeviceFragmentComponent) {
        daggerComponent.inject(this)
    }

    fun qrReader(text: String) {
        // Text of 19 or more characters is split: characters 0 to 11 become the serial number and
        // 13 to 18 the code, with index 12 skipped; for example "AAAAAAAAAAAA-BBBBBB" gives serial
        // "AAAAAAAAAAAA" and code "BBBBBB". Shorter text goes whole into the code field.
        if (text.length >= 19) {
            requireView().findViewById<TextInputEditText>(R.id.et_serial_number).setText(text.substring(0, 0 + 12))
            requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).setText(text.substring(13, 13 + 6))
        } else {
            requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).setText(text)
        }
    }

    private fun initGroups(groups: List<Group>) {
        // One slot longer than groups so that position i maps to groups[i - 1]; for groups with
        // ids 7 and 9 the array is [0, 7, 9]. This pairing holds only if the adapter shows one
        // extra item ahead of the groups.
        val groupIdsArray = IntArray(groups.size + 1)
        this.groupIds = groupIdsArray

        groupIdsArray[0] = 0
        for (i in 1..groupIdsArray.lastIndex) {
            groupIdsArray[i] = groups[i - 1].id
        }

        requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).apply {
            adapter = SpinnerUtils.getGroupsAdapter(this@AddDeviceFragment.context!!, groups)
            // Selects the first position whose id equals selectedGroupId; when no id matches, the
            // spinner keeps its default position.
            for (i in groupIdsArray.indices) {
                if (groupIdsArray[i] == selectedGroupId) {
                    setSelection(i)
                    break
                }
            }
            isEnabled = true
        }
    }

    private fun onAddDeviceEvent(state: Boolean) {
        // True means the view model added the device and the host is told; false shows the add
        // error dialog.
        if (state) {
            onFinishListener.onDeviceAdded()

        } else {
            val errorDialog = MessageDialog.build(R.string.fr_adm_add_device_error)
            errorDialog.show(activity!!.supportFragmentManager, "MESSAGE_DIALOG")
        }
    }

    private fun changeStateViews(state: Boolean) {
        (!state).let {
            requireView().findViewById<TextInputEditText>(R.id.et_device_name).isEnabled = it
            requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).isEnabled = it
            requireView().findViewById<TextInputEditText>(R.id.et_serial_number).isEnabled = it
            requireView().findViewById<ImageButton>(R.id.btn_serial_number_help).isEnabled = it
            requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).isEnabled = it
            requireView().findViewById<ImageButton>(R.id.btn_wifi_key_help).isEnabled = it
            requireView().findViewById<AppCompatSpinner>(R.id.types_spinner).isEnabled = it
            requireView().findViewById<MaterialButton>(R.id.btn_scan_qr).isEnabled = it
            requireView().findViewById<MaterialButton>(R.id.btn_add_device).isEnabled = it

            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).hide()
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).show()
            }
        }
    }

    private fun checkSerialNumber() {
        // Returns early if the layout has no serial field.
        if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number) == null) return

        // a serial number is valid when it has 12 characters after trimming
        if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number).isFocused) {
            if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number).text.toString().trim().length == 12) {
                requireView().findViewById<TextView>(R.id.warning_serial_number).hide()
            } else {
                requireView().findViewById<TextView>(R.id.warning_serial_number).show()
            }
        } else {
            // Unfocused and empty hides the warning, so an untouched field shows none; non-empty
            // text is held to the same 12-character rule.
            if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number).text.toString().isNotEmpty()) {
                if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number).text.toString().trim().length == 12) {
                    requireView().findViewById<TextView>(R.id.warning_serial_number).hide()
                } else {
                    requireView().findViewById<TextView>(R.id.warning_serial_number).show()
                }
            } else {
                requireView().findViewById<TextView>(R.id.warning_serial_number).hide()
            }
        }
    }

    private fun checkCode() {
        if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key) == null) return

        // a code is valid when it has 6 characters after trimming
        if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).isFocused) {
            if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).text.toString().trim().length == 6) {
                requireView().findViewById<TextView>(R.id.warning_code).hide()
            } else {
                requireView().findViewById<TextView>(R.id.warning_code).show()
            }
        } else {
            if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).text.toString().isNotEmpty()) {
                if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).text.toString().trim().length == 6) {
                    requireView().findViewById<TextView>(R.id.warning_code).hide()
                } else {
                    requireView().findViewById<TextView>(R.id.warning_code).show()
                }
            } else {
                requireView().findViewById<TextView>(R.id.warning_code).hide()
            }
        }

    }

    private fun onAddDeviceClicked() {
        // Trimmed values are stored in fields because onCheckMacEvent needs them after the view
        // model answers.
        deviceName = requireView().findViewById<TextInputEditText>(R.id.et_device_name).text.toString().trim()
        deviceMac = requireView().findViewById<TextInputEditText>(R.id.et_serial_number).text.toString().trim()

        if (deviceName.isEmpty()) {
            activity?.let { activity ->
                activity.toastShort(R.string.empty_device_name)
            }
            return
        }

        // The emptiness test uses the untrimmed text and runs before the warning test, so an empty
        // serial number gets the empty message even when the focused-field rule has shown the
        // warning.
        if (requireView().findViewById<TextInputEditText>(R.id.et_serial_number).text?.isEmpty() == true) {
            activity?.toastShort(R.string.fr_adm_empty_serial_number)
            return
        }
        if (requireView().findViewById<TextView>(R.id.warning_serial_number).isVisible()) {
            activity?.toastShort(R.string.fr_adm_invalid_serial_number)
            return
        }
        // Here the warning test comes before the emptiness test, so an empty focused code field
        // reports the invalid-code message rather than the empty-code one.
        if (requireView().findViewById<TextView>(R.id.warning_code).isVisible()) {
            activity?.toastShort(R.string.fr_adm_invalid_code)
            return
        }
        if (requireView().findViewById<TextInputEditText>(R.id.et_wifi_key).text?.isEmpty() == true) {
            activity?.toastShort(R.string.fr_adm_empty_code)
            return
        }

        // Only the MAC check starts here; the device is added from onCheckMacEvent once
        // checkMacEvent reports false.
        viewModel.checkMAC(deviceMac)
    }

    private fun onCheckMacEvent(state: Boolean) {
        // True means a device with this MAC already exists, so an error dialog is shown and
        // nothing is added.
        if (state) {
            activity?.let { activity ->
                val errorDialog = MessageDialog.build(R.string.fr_adm_device_already_exists)
                errorDialog.show(activity.supportFragmentManager, "MESSAGE_DIALOG")
            }
        } else {
            // Falls back to group 0 when groupIds is null or empty; otherwise it takes the id at
            // the current spinner position.
            val groupId = groupIds
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).selectedItemPosition.let { position -> it[position] } }
                    ?: 0


            // The cast relies on the SpinnerDeviceTypesAdapter that onActivityCreated installs on
            // the types spinner.
            val deviceType = requireView().findViewById<AppCompatSpinner>(R.id.types_spinner).let {
                (it.adapter as SpinnerDeviceTypesAdapter).getDeviceType(it.selectedItemPosition)
            }

            viewModel.addDevice(groupId, deviceType, deviceMac, deviceName)
        }
    }

    /**
     * Without arguments, or without the key, the preselected group is 0.
     */
    private fun getPreselectedGroupId(): Int = arguments?.getInt(GROUP_ID) ?: 0

    companion object {
        private const val GROUP_ID = "groupId"
        private const val STATE_CURRENT_GROUP_ID = "currentGroupId"

        @JvmStatic
        fun build(groupId: Int): AddDeviceFragment {
            return AddDeviceFragment().apply {
                arguments = Bundle().apply {
                    putInt(GROUP_ID, groupId)
                }
            }
        }
    }
}
