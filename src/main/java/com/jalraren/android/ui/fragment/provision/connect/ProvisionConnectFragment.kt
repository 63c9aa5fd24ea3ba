/*
 * Runs one page of a device-provisioning pager. Selecting the page hides the result panels, locks
 * the pager buttons and then either asks the view model to check the MAC or waits for the network
 * to come back. LiveData events from the view model drive the rest: groups fill the group spinner,
 * the MAC result shows either the add-device form or the problem panel, and the add result shows
 * success or a dialog. SSID events retry a check that was put off. The host activity must
 * implement both ViewPagerProvider and OnConnectingDoneListener, and gets the outcome through
 * onConnectingDone.
 */
package com.jalraren.android.ui.fragment.provision.connect

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerProvisionConnectComponent
import com.jalraren.android.di.component.ProvisionConnectComponent
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.activity.TourActivity
import com.jalraren.android.ui.adapter.SpinnerDeviceTypesAdapter
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.dialog.ProvisionDialog
import com.jalraren.android.ui.listener.OnConnectingDoneListener
import com.jalraren.android.ui.listener.PageProvider
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.ViewPagerProvider
import com.jalraren.android.util.AuthorizationUtils
import com.jalraren.android.util.DevicesUtils
import com.jalraren.android.util.SpinnerUtils

import kotlinx.android.synthetic.main.fr_connecting.*

import javax.inject.Inject

class ProvisionConnectFragment : BaseVMFragment<ProvisionConnectComponent, ProvisionConnectViewModel>(), PageProvider {

    // дата
    private var selectedGroupId: Int = 0
    /**
     * Holds group ids in the same order as the group spinner positions, with index 0 as 0 for the
     * entry placed first; it stays null until groupsData delivers.
     */
    private var groupIds: IntArray? = null
    /**
     * Becomes true only after a device is added; nextClick hands this value to the host.
     */
    private var connectionSuccess = false

    // прочее
    private var checkAfterReconnect: Boolean = false

    /**
     * Must be injected through onDaggerComponentReady before viewModel is first read.
     */
    @Inject lateinit var vmFactory: ProvisionConnectViewModel.Factory
    /**
     * Lazy, so the view model is built on first use, after injection, through the factory for the
     * Impl class.
     */
    override val viewModel: ProvisionConnectViewModel by lazy { ViewModelProviders.of(this, vmFactory)[ProvisionConnectViewModelImpl::class.java] }

    private var viewPagerProvider: ViewPagerProvider? = null
    private var connectingListener: OnConnectingDoneListener? = null

    companion object {

        private const val ARG_SETUP = "setup"
        private const val ARG_GROUP_ID = "groupId"

        /**
         * A missing setup flag is read as true by isSetup, and a group id of 0 selects the first
         * groups entry.
         */
        fun build(setup: Boolean, groupId: Int): ProvisionConnectFragment {
            val fragment = ProvisionConnectFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_SETUP, setup)
            bundle.putInt(ARG_GROUP_ID, groupId)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host context lacks either interface.
        viewPagerProvider = context as ViewPagerProvider
        connectingListener = context as OnConnectingDoneListener
    }

    override fun getLayoutRes(): Int = R.layout.fr_connecting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Spinner adapter and icon tints are set only while a context is attached.
        context?.let {
            val filterColor = ContextCompat.getColor(it, R.color.gray75)
            btn_serial_number_help.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN)
            btn_wifi_key_help.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN)

            types_spinner.adapter = SpinnerDeviceTypesAdapter(it, DevicesUtils.getDeviceTypes(it, true))
        }

        // инициализация контролов & данных
        selectedGroupId = arguments?.getInt(ARG_GROUP_ID) ?: 0
        // Fields start with the serial number and Wi-Fi key the view model already holds.
        et_serial_number.setText(AuthorizationUtils.prepareMac(viewModel.mac))
        et_wifi_key.setText(viewModel.code)
        // Stays disabled until initGroups has built groupIds and the adapter.
        groups_spinner.setEnabled(false)
        groups_spinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                super.onItemSelected(parent, view, position, id)
                // Before groups arrive, groupIds is null and a selection changes nothing.
                // Afterwards, position indexes groupIds directly, so the adapter order must match
                // it.
                groupIds?.let {
                    selectedGroupId = it[position]
                }
            }
        }

        btn_start_tour.setOnClickListener {
            activity?.let {
                TourActivity.start(it, false)
                connectingListener?.onConnectingDone(true)
            }
        }

        btn_skip_tour.setOnClickListener {
            connectingListener?.onConnectingDone(true)
        }

        btn_add_device.setOnClickListener { _ ->
            if (viewModel.isAvailable()) {
                // The predicate trims spaces and every character at or below U+0020, such as tabs
                // and newlines.
                val deviceName = et_device_name.text.toString().trim { it <= ' ' }
                if (!deviceName.isEmpty()) {
                    var groupId = 0
                    // With no groups loaded, groupId stays 0.
                    if (groupIds?.isNotEmpty() == true) {
                        groupId = groupIds!![groups_spinner.selectedItemPosition]
                    }
                    val serialNum = et_serial_number.text.toString().trim { it <= ' ' }
                    viewModel.addDevice(groupId, getType(), serialNum, deviceName)
                    // Inputs stay locked until onReceiveDeviceAddingState unlocks them, which
                    // blocks duplicate submissions.
                    setControlsEnabled(false)
                } else {
                    activity?.toastShort(R.string.empty_device_name)
                }
            } else {
                activity?.toastShort(R.string.connect_to_internet)
            }
        }

        btn_wifi_key_help.setOnClickListener {
            activity?.let { ProvisionDialog.show(it, 5) }
        }

        btn_serial_number_help.setOnClickListener {
            activity?.let { ProvisionDialog.show(it, 4) }
        }

        btn_troubleshooting.setOnClickListener {
            activity?.let { ProvisionDialog.show(it, 3) }
        }

        // All four observers use the fragment as lifecycle owner, so events stop when it is
        // destroyed.
        viewModel.groupsData.observe(this, Observer {
            initGroups(it)
        })
        viewModel.receiveCheckMacEvent.observe(this, Observer {
            onReceiveMacCheckState(it)
        })
        viewModel.receiveDeviceAddingEvent.observe(this, Observer {
            onReceiveDeviceAddingState(it)
        })
        viewModel.receiveSSIDEvent.observe(this, Observer {
            onReceiveCurrentSSID()
        })

    }

    override fun initDaggerComponent(): ProvisionConnectComponent = DaggerProvisionConnectComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ProvisionConnectComponent) {
        daggerComponent.inject(this)
    }

    override fun nextClick() {
        connectingListener?.onConnectingDone(connectionSuccess)
    }

    override fun backClick() {

    }

    override fun thisPageSelect() {
        // Resets panels from any earlier pass so each page selection starts in the pending state.
        fr_provision_step_5.visibility = View.GONE
        confirm_layout.visibility = View.GONE
        success_layout.visibility = View.GONE
        problem_layout.visibility = View.GONE

        fr_provision_cloud.setProgressState(true)
        fr_provision_cloud.setCloudState(2)

        viewPagerProvider?.setButtonNextEnabled(false, 3)
        viewPagerProvider?.setButtonBackEnabled(false, 3)

        // Without network, reconnect sets a flag and onReceiveCurrentSSID runs the check later.
        if (viewModel.isAvailable()) {
            checkMac()
        } else {
            reconnect()
        }

    }

    // ---- функционал

    private fun initGroups(groups: List<Group>) {
        // One extra slot at the front. For example, groups with ids 7 and 9 give [0, 7, 9], and a
        // selectedGroupId of 9 selects position 2. If no id matches, the spinner keeps its current
        // selection.
        val size = groups.size + 1
        groupIds = IntArray(size)
        groupIds?.let {
            it[0] = 0 // идентификатор группы "Без группы"
            for (i in 1 until size) it[i] = groups[i - 1].id
            context?.let { ctx ->

                // собственно спиннер
                groups_spinner.adapter = SpinnerUtils.getGroupsAdapter(ctx, groups)
                for (i in it.indices) {
                    if (it[i] == selectedGroupId) {
                        groups_spinner.setSelection(i)
                        break
                    }
                }
                // Unlocks the spinner locked in onViewCreated.
                groups_spinner.isEnabled = true
            }
        }
    }

    private fun onReceiveMacCheckState(state: Boolean) {
        // True means the MAC is already bound to an account. The page goes straight to the failure
        // state and the host is told about the error.
        if (state) {
            // шняга, мак уже привязан к аккаунту
            showConnectionSuccess(false)
            fr_tv_problem.setText(R.string.cf_device_already)
            connectingListener?.onConnectionErrorState(true)
        } else {
            // мак пока что свободен, можно добавлять
            scroll_view.post { scroll_view.fullScroll(View.FOCUS_DOWN) }
            // False means the MAC is free, so the add-device form is shown and scrolled into view.
            confirm_title.setText(R.string.confirm_specify)
            fr_provision_cloud.setCloudState(2)
            fr_provision_step_5.visibility = View.VISIBLE
            confirm_title.visibility = View.VISIBLE
            confirm_layout.visibility = View.VISIBLE
        }
    }

    private fun onReceiveDeviceAddingState(state: Boolean) {
        // Runs first on both outcomes, so a failed add leaves the form editable for another try.
        setControlsEnabled(true)
        if (state) {
            // шняга уже добавлена, значит мы успешно подключились
            scroll_view.post { scroll_view.fullScroll(View.FOCUS_UP) }
            confirm_title.setText(R.string.confirm_please_wait)
            confirm_layout.visibility = View.GONE
            // Set before showConnectionSuccess so that a later nextClick reports success.
            connectionSuccess = true
            showConnectionSuccess(true)
            activity?.toastShort(R.string.cf_device_added)
        } else {
            activity?.let {
                // Tagged dialog shown through the activity's fragment manager, so it does not
                // depend on this fragment's manager.
                val dialog = MessageDialog.build(R.string.cf_device_already_exists)
                dialog.show(it.supportFragmentManager, "MESSAGE_DIALOG")
            }
        }
    }

    private fun onReceiveCurrentSSID() {
        // Retries only if a check was put off, the network is back and this pager page is current.
        if (checkAfterReconnect && viewModel.isAvailable()) {
            if (viewPagerProvider?.currentPage == 3) {
                // Cleared before checkMac so later SSID events do not start a second check.
                checkAfterReconnect = false
                checkMac()
            }
        }
    }

    /**
     * Device name, both spinners and the add button always switch together.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        et_device_name.isEnabled = enabled
        groups_spinner.isEnabled = enabled
        types_spinner.isEnabled = enabled
        btn_add_device.isEnabled = enabled
    }

    /**
     * Only sets the flag and the title; no request is made until an SSID event arrives.
     */
    private fun reconnect() {
        // сеть недоступна, проверка будет после переподключения
        checkAfterReconnect = true
        confirm_title.setText(R.string.confirm_reconnecting)
    }

    private fun checkMac() {
        // When isSetup is false, no check is requested and the page keeps its pending state.
        if (isSetup()) {
            confirm_title.setText(R.string.confirm_checking)
            viewModel.checkMac()
        }
    }

    /**
     * Ends the pending state on both outcomes. It hides the form, stops the cloud progress and
     * shows one of the two result panels.
     */
    private fun showConnectionSuccess(success: Boolean) {
        fr_provision_step_5.visibility = View.GONE
        confirm_title.visibility = View.GONE
        confirm_layout.visibility = View.GONE

        fr_provision_cloud.setProgressState(false)
        // Cloud state 0 marks success and 1 failure; 2 is the pending state set elsewhere.
        fr_provision_cloud.setCloudState(if (success) 0 else 1)

        success_layout.visibility = if (success) View.VISIBLE else View.GONE
        problem_layout.visibility = if (!success) View.VISIBLE else View.GONE

        // Next is enabled either way, so the host decides what to do from connectionSuccess.
        viewPagerProvider?.setButtonNextEnabled(true, 3)

        if (success) {
            // On failure the pager is put into its error state instead of the data update.
            viewModel.onUpdateDataEvent(false)
        } else {
            viewPagerProvider?.setConnectingError()
        }
    }

    private fun getType(): Int {
        // Assumes the type spinner still has the SpinnerDeviceTypesAdapter set in onViewCreated,
        // and maps the selected position to a device type.
        return (types_spinner.adapter as SpinnerDeviceTypesAdapter).getDeviceType(types_spinner.selectedItemPosition)
    }

    /**
     * True when arguments are missing or lack the setup key.
     */
    private fun isSetup(): Boolean = arguments?.getBoolean(ARG_SETUP, true) ?: true

}
