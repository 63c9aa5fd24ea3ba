/*
 * Collects a camera's name, model, group, IP address, port and login from a form, and passes them
 * to the view model's addCamera once every check passes. The preselected group comes from the
 * fragment arguments or from saved state and is held in selectedGroupId. It is applied when the
 * view model's group list arrives and fills groupIds, which maps spinner positions to group ids.
 * Text watchers and focus listeners keep the IP and port warning labels current, and the click
 * handler reads those labels as the validity result. Loading state disables the inputs and shows
 * the progress bar, and the add result either notifies the host or shows a toast.
 */
package com.jalraren.android.ui.fragment.add_camera

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jalraren.android.R
import com.jalraren.android.di.component.AddCameraFragmentComponent
import com.jalraren.android.di.component.DaggerAddCameraFragmentComponent
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.isVisible
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.SimpleTextWatcher
import com.jalraren.android.ui.listener.device.OnDeviceAddedListener
import com.jalraren.android.util.C
import com.jalraren.android.util.SpinnerUtils

import javax.inject.Inject

class AddCameraFragment : BaseVMFragment<AddCameraFragmentComponent, AddCameraViewModel>() {

    companion object {
        @JvmStatic
        fun build(group: Int): AddCameraFragment {
            val fragment = AddCameraFragment()
            val arg = Bundle()
            arg.putInt("groupId", group)
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Maps spinner position to group id and is null until initGroups runs; index 0 is always 0 and
     * index i holds the id of groups[i - 1].
     */
    private var groupIds: IntArray? = null
    /**
     * Group id to select once groups load; onCreate sets it from saved state or arguments, and it
     * follows the user's spinner choice after that.
     */
    private var selectedGroupId: Int = 0
    private lateinit var onFinishListener: OnDeviceAddedListener

    @Inject
    lateinit var vmFactory: AddCameraViewModel.Factory

    /**
     * Created on the first read of viewModel, so vmFactory must already be injected by then;
     * ViewModelProviders keeps the instance across configuration changes.
     */
    private val viewModelDelegate by lazy {
        ViewModelProviders.of(this, vmFactory)[AddCameraViewModelImpl::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context must implement OnDeviceAddedListener, otherwise this cast throws
        // ClassCastException during attach.
        onFinishListener = context as OnDeviceAddedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the argument, so a rotation keeps the user's pick instead of going
        // back to the preselected group; getInt gives 0 when the key is missing.
        selectedGroupId = savedInstanceState?.getInt("currentGroupId") ?: getPreselectedGroupId()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The spinners, watchers and first checks are only set up while an activity is attached.
        activity?.let {
            val modelsSpinner = requireView().findViewById<AppCompatSpinner>(R.id.models_spinner)
            val adapter = ArrayAdapter.createFromResource(it, R.array.cameras_models, R.layout.item_spinner_2)
            adapter.setDropDownViewResource(R.layout.item_spinner)
            modelsSpinner.adapter = adapter

            val groupSpinner = requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner)
            groupSpinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    super.onItemSelected(parent, view, position, id)

                    // Before groups load, groupIds is null and the choice falls back to 0, meaning
                    // no group.
                    selectedGroupId = groupIds?.get(position) ?: 0
                }
            }

            val ipAddressEditText = requireView().findViewById<TextInputEditText>(R.id.et_ip_address)
            ipAddressEditText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    checkIpAddress()
                }
            })
            // Rechecking on focus change makes the warning appear as soon as the empty field gains
            // focus and go away when it loses focus still empty.
            ipAddressEditText.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> checkIpAddress() }

            val portEditText = requireView().findViewById<TextInputEditText>(R.id.et_port)
            portEditText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    checkPort()
                }
            })
            portEditText.onFocusChangeListener = View.OnFocusChangeListener { _, _ -> checkPort() }

            // Runs both checks once so the warnings match any text restored into the fields.
            checkIpAddress()
            checkPort()
        }
        requireView().findViewById<MaterialButton>(R.id.btn_add_camera).setOnClickListener({ onAddDeviceClicked() })

        // Observers follow this fragment's lifecycle; getGroups drives initGroups, isLoading
        // drives changeStateViews and addCameraEvent reports the add result.
        viewModel.let {
            it.isLoading.observe(this, Observer { changeStateViews(it) })
            it.getGroups().observe(this, Observer { initGroups(it) })
            it.addCameraEvent.observe(this, Observer { onAddCameraEvent(it) })

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val id = groupIds
        // Saves the id under the spinner's current row rather than selectedGroupId; with groupIds
        // [0, 7, 9] and row 2 selected it saves 9, and before groups load it saves 0.
        val currentGroupId = if (id != null)
            id[requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).selectedItemPosition]
        else
            0
        outState.putInt("currentGroupId", currentGroupId)
        super.onSaveInstanceState(outState)
    }

    override fun initDaggerComponent(): AddCameraFragmentComponent = DaggerAddCameraFragmentComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: AddCameraFragmentComponent) {
        daggerComponent.inject(this)
    }

    private fun onAddDeviceClicked() {
        // Each field is stripped of spaces and control characters at both ends, since the trim
        // predicate drops every char up to ' '.
        val deviceName = requireView().findViewById<TextInputEditText>(R.id.et_device_name).text.toString().trim { it <= ' ' }
        val ipAddress = requireView().findViewById<TextInputEditText>(R.id.et_ip_address).text.toString().trim { it <= ' ' }
        val port = requireView().findViewById<TextInputEditText>(R.id.et_port).text.toString().trim { it <= ' ' }
        val userName = requireView().findViewById<TextInputEditText>(R.id.et_user_name).text.toString().trim { it <= ' ' }
        val userPassword = requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString().trim { it <= ' ' }

        // Checks run in form order and stop at the first failure with a toast, so only one message
        // shows per click.
        if (deviceName.isEmpty()) {
            activity?.toastShort(R.string.empty_device_name)
            return
        }

        // An empty IP or port is rejected. Otherwise validity is taken from warning visibility,
        // which depends on the last checkIpAddress or checkPort run, not on a fresh check of the text.
        if (ipAddress.isEmpty() || requireView().findViewById<TextView>(R.id.warning_ip_address).isVisible) {
            activity?.toastShort(R.string.fr_adcf_invalid_ip_address)
            return
        }

        if (port.isEmpty() || requireView().findViewById<TextView>(R.id.warning_port).isVisible) {
            activity?.toastShort(R.string.fr_adcf_invalid_port)
            return
        }

        if (userName.isEmpty()) {
            activity?.toastShort(R.string.fr_adcf_empty_user_name)
            return
        }

        if (userPassword.isEmpty()) {
            activity?.toastShort(R.string.fr_adcf_empty_user_password)
            return
        }

        // Stays 0, no group, when the group list has not arrived yet.
        var groupId = 0
        val id = groupIds
        if (id != null && id.isNotEmpty()) {
            groupId = id[requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).selectedItemPosition]
        }
        // The model sent is the text shown in the selected row of the models spinner, read from
        // its view rather than from the adapter.
        val model = requireView().findViewById<AppCompatSpinner>(R.id.models_spinner).selectedView as TextView
        val modelText = model.text.toString()

        // The outcome arrives later through addCameraEvent and is handled in onAddCameraEvent.
        viewModel.addCamera(groupId, deviceName, modelText, port, ipAddress, userName, userPassword)
    }

    private fun initGroups(groups: List<Group>) {
        // One extra slot for the no-group entry at position 0.
        val groupsLength = groups.size + 1
        groupIds = IntArray(groupsLength)

        groupIds?.let {
            // Position 0 stands for no group
            it[0] = 0
            // For groups with ids 7 and 9 this fills [0, 7, 9].
            for (i in 1 until groupsLength) {
                it[i] = groups[i - 1].id
            }

            // Lookups by selectedItemPosition rely on this adapter listing its rows in the same
            // order as groupIds.
            requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).adapter = SpinnerUtils.getGroupsAdapter(requireContext(), groups)
            // Selects the row whose id equals selectedGroupId, so with [0, 7, 9] and
            // selectedGroupId 9 it selects row 2; if no id matches, the spinner keeps its default
            // row.
            for (i in it.indices) {
                if (it[i] == selectedGroupId) {
                    requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).setSelection(i)
                    break
                }
            }
        }

        requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).isEnabled = true
    }

    private fun onAddCameraEvent(state: Boolean) {
        // True hands control to the host through onDeviceAdded; false keeps the form open and
        // shows an error toast.
        if (state)
            onFinishListener.onDeviceAdded()
        else
            activity?.toastShort(R.string.fr_adcf_add_device_error)
    }

    private fun checkIpAddress() {
        val ipAddressEditText = requireView().findViewById<TextInputEditText>(R.id.et_ip_address) ?: return
        // The warning is judged only while the field is focused or has text; an empty unfocused
        // field hides it, so an untouched form shows no warning.
        if (ipAddressEditText.isFocused || ipAddressEditText.text.toString().isNotEmpty()) {
            val pattern = C.Pattern.IP_ADDRESS_PATTERN
            val ipAddress = ipAddressEditText.text.toString().trim { it <= ' ' }
            val textView = requireView().findViewById<TextView>(R.id.warning_ip_address)
            // The trimmed text must match the whole pattern, since matches is used rather than
            // find.
            if (pattern.matcher(ipAddress).matches()) {
                textView.hide()
            } else {
                textView.show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.warning_ip_address).hide()
        }
    }

    private fun checkPort() {
        val portEditText = requireView().findViewById<TextInputEditText>(R.id.et_port) ?: return

        if (portEditText.isFocused || portEditText.text.toString().isNotEmpty()) {
            val portPattern = portEditText.text.toString().trim { it <= ' ' }
            val textView = requireView().findViewById<TextView>(R.id.warning_port)
            // The port must be all digits and in 1..65535. For example, "80" passes and "abcd" shows the warning.
            if (portPattern.all { it in '0'..'9' } && (portPattern.toIntOrNull() ?: 0) in 1..65535) {
                textView.hide()
            } else {
                textView.show()
            }
        } else {
            requireView().findViewById<TextView>(R.id.warning_port).hide()
        }
    }

    private fun changeStateViews(state: Boolean) {
        // When isLoading is true, every input and the add button are disabled and the progress bar
        // shows; false reverses both.
        val enableState = !state
        requireView().findViewById<TextInputEditText>(R.id.et_device_name).isEnabled = enableState
        requireView().findViewById<AppCompatSpinner>(R.id.models_spinner).isEnabled = enableState
        requireView().findViewById<AppCompatSpinner>(R.id.groups_spinner).isEnabled = enableState
        requireView().findViewById<TextInputEditText>(R.id.et_ip_address).isEnabled = enableState
        requireView().findViewById<TextInputEditText>(R.id.et_port).isEnabled = enableState
        requireView().findViewById<TextInputEditText>(R.id.et_user_name).isEnabled = enableState
        requireView().findViewById<TextInputEditText>(R.id.et_password).isEnabled = enableState
        requireView().findViewById<MaterialButton>(R.id.btn_add_camera).isEnabled = enableState

        if (enableState) {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).hide()
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress_bar).show()
        }
    }

    /**
     * Gives 0 when no arguments were set; getInt also gives 0 if the key is missing.
     */
    private fun getPreselectedGroupId() = arguments?.getInt("groupId") ?: 0

    override fun getLayoutRes() = R.layout.fr_add_device_camera

    /**
     * Hands the lazily created view model to the base class and to the observers set up in
     * onActivityCreated.
     */
    override val viewModel: AddCameraViewModel get() = viewModelDelegate
}
