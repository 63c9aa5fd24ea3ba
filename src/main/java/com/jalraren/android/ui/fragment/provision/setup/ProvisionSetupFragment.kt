/*
 * Drives the Wi-Fi setup page of a provisioning pager: the user picks an SSID, channel and
 * security type from three spinners and types a password, and each change is written into the view
 * model. The view model supplies the list contents and the remembered selections.
 * updateSpinnersAdapters refills the lists, updateSpinnersPositions restores the selections, and
 * then checkState and checkPassword decide whether Next is enabled. Loading, network-list, error
 * and firmware-finished events from the view model lock the inputs, refresh the lists, show a
 * toast or advance the pager. Navigation goes through the host activity when it implements
 * ViewPagerProvider, and the page and button calls pass page index 2.
 */
package com.jalraren.android.ui.fragment.provision.setup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerProvisionSetupComponent
import com.jalraren.android.di.component.ProvisionSetupComponent
import com.jalraren.android.extension.toastLong
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.listener.PageProvider
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.SimpleTextWatcher
import com.jalraren.android.ui.listener.ViewPagerProvider

import javax.inject.Inject

/**
 * Page fragment with its own Dagger component and view model; backClick, nextClick and
 * thisPageSelect are the page callbacks it overrides.
 */
class ProvisionSetupFragment: BaseVMFragment<ProvisionSetupComponent, ProvisionSetupViewModel>(),
    PageProvider {


    /**
     * Filled by onDaggerComponentReady; it must be set before viewModel is first read, or the lazy
     * delegate below throws on the uninitialized lateinit.
     */
    @Inject
    lateinit var vmFactory: ProvisionSetupViewModel.Factory

    /**
     * Created on first access through the injected factory and scoped to this fragment; it
     * requests the concrete ProvisionSetupViewModelImpl, so the factory must be able to produce
     * that type.
     */
    override val viewModel: ProvisionSetupViewModel by lazy { ViewModelProviders.of(this, vmFactory)
        .get(ProvisionSetupViewModelImpl::class.java) }

    /**
     * These three adapters stay null until onActivityCreated finds a context; every use is
     * null-safe, so refreshes before then change nothing.
     */
    private var channelAdapter: ArrayAdapter<String>? = null
    private var ssidAdapter: ArrayAdapter<String>? = null
    private var securityAdapter: ArrayAdapter<String>? = null
    /**
     * Set only when the host activity implements ViewPagerProvider; otherwise it stays null and
     * every navigation, button-state and progress call becomes a no-op.
     */
    private var viewPagerProvider: ViewPagerProvider? = null
    /**
     * True shows the password as plain text, false masks it; the page starts masked.
     */
    private var passwordEyeState: Boolean = false

    companion object {
        fun build(): ProvisionSetupFragment {
            return ProvisionSetupFragment()
        }
    }


    override fun getLayoutRes(): Int = R.layout.fr_setup

    /**
     * Builds this page's component on top of the shared appComponent.
     */
    override fun initDaggerComponent(): ProvisionSetupComponent {
        return DaggerProvisionSetupComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: ProvisionSetupComponent) {
        // Injection here is what fills vmFactory.
        daggerComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an activity that implements ViewPagerProvider can move the pager or toggle its
        // buttons from this page.
        if (context is ViewPagerProvider) {
            this.viewPagerProvider = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The closed spinners draw with item_spinner_2 and the opened lists with item_spinner.
        context?.let {
            ssidAdapter =
                ArrayAdapter(it, R.layout.item_spinner_2)
            channelAdapter =
                ArrayAdapter(it, R.layout.item_spinner_2)
            securityAdapter =
                ArrayAdapter(it, R.layout.item_spinner_2)

            ssidAdapter?.setDropDownViewResource(R.layout.item_spinner)
            channelAdapter?.setDropDownViewResource(R.layout.item_spinner)
            securityAdapter?.setDropDownViewResource(R.layout.item_spinner)
        }

        // The adapters start empty; they are filled when the page is selected or a network list
        // arrives.
        requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).adapter = ssidAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner).adapter = channelAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).adapter = securityAdapter

        // Every edit, including the programmatic setText calls in checkState, writes the text back
        // to the view model and re-evaluates Next.
        requireView().findViewById<TextInputEditText>(R.id.setup_password).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                viewModel.setSelectedPassword(requireView().findViewById<TextInputEditText>(R.id.setup_password).text.toString())
                checkPassword()
            }
        })

        requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner)
            .onItemSelectedListener = object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                super.onItemSelected(parent, view, position, id)
                val ssid =  parent?.getItemAtPosition(position).toString()
                // Acts only on a real change or an empty security label, so the setSelection from
                // updateSpinnersPositions, which reselects the view model's own SSID, does not
                // loop back into this branch.
                if (ssid != viewModel.getSelectedSSID() || requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).selectedItem.toString().isEmpty()) {
                    // After storing the SSID, the security and channel positions are restored from
                    // the view model and the password and Next state recomputed.
                    viewModel.setSelectedSSID(ssid)
                    updateSpinnersPositions()
                    checkState()
                }
            }
        }

        requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner)
            .onItemSelectedListener = object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                super.onItemSelected(parent, view, position, id)
                val channel =  parent?.getItemAtPosition(position).toString()
                // Spinners also report selections they get from setSelection or a refill; the
                // equality check keeps such repeats from rerunning checkState.
                if (channel != viewModel.getChannel()) {
                    viewModel.setSelectedChannel(channel)
                    checkState()
                }
            }
        }

        requireView().findViewById<AppCompatSpinner>(R.id.security_spinner)
            .onItemSelectedListener = object : SimpleOnItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                super.onItemSelected(parent, view, position, id)
                val security =  parent?.getItemAtPosition(position).toString()
                // The security type decides which password rule checkPassword applies, so
                // checkState runs right after storing it.
                if (security != viewModel.getSecurity()) {
                    viewModel.setSelectedSecurity(security)
                    checkState()
                }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btn_detailed_instructions)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.let {
                        // Shown only while attached to an activity; the tag names the dialog in
                        // the activity's fragment manager.
                        MessageDialog.build(
                            R.string.detailed_instructions,
                            R.string.setup_instructions,
                            R.string.ok_thanks
                        ).show(it.supportFragmentManager, "MESSAGE_DIALOG")
                    }
                }
            })

        requireView().findViewById<MaterialButton>(R.id.connection_refresh)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A network refresh is requested only with a live device connection; otherwise
                    // the same warning toast as Next is shown.
                    if (viewModel.isDeviceConnectionAvailable()) {
                        viewModel.updateNetworks()
                    } else {
                        activity?.let {
                            it.toastLong(R.string.fr_provision_warning_next)
                        }
                    }
                }
            })

        requireView().findViewById<ImageView>(R.id.iv_eye).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Swapping the transformation method changes only how the text is drawn; the typed
                // password itself stays.
                passwordEyeState = !passwordEyeState
                requireView().findViewById<ImageView>(R.id.iv_eye).setImageResource(if (passwordEyeState) R.drawable.ic_visibility else R.drawable.ic_visibility_off)
                requireView().findViewById<TextInputEditText>(R.id.setup_password).transformationMethod = if (passwordEyeState) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            }
        })

        val vm = viewModel
        // Loading locks every input and both pager buttons; the !! means a null value from
        // isLoading would throw.
        vm.isLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                changeViewsState(t!!)
            }
        })

        vm.availableNetworksEvent.observe(this, Observer {
            // A fresh network list takes the same refill, restore and check path as page
            // selection, without touching Back.
            onReceiveAvailableNetworks()
        })

        vm.availableNetworksErrorEvent.observe(this, Observer {
            onReceiveAvailableNetworkError()
        })

        vm.firmwareFinishEvent.observe(this, Observer {
            // The pager advances only here, after the firmware step reports completion, not
            // directly from nextClick.
            onReceiveFirmwareComplete()
        })
    }

    override fun backClick() {
        // Navigation is delegated to the host; with no ViewPagerProvider the click does nothing.
        viewPagerProvider?.showPreviousPage(2)
    }

    override fun nextClick() {
        // Returns silently when no SSID is selected, as happens when the list is empty.
        val newSSID = requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).selectedItem?.toString() ?: return
        val channel = requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner).selectedItem.toString()
        val security = requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).selectedItem.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.setup_password).text.toString()
        // Maps the displayed label to the value startFirmware receives: "WEP" becomes "wep",
        // "WPA/WPA2 Personal" becomes "wpa-personal", and any other label becomes "none".
        val mappedSecurity = when (security) {
                "WPA/WPA2 Personal" -> "wpa-personal"
                "WEP" -> "wep"
                else -> "none"
            }

        if (viewModel.isDeviceConnectionAvailable()) {
            // The addressing mode is always "dhcp"; the password goes through as typed, already
            // gated by checkPassword enabling Next.
            viewModel.startFirmware("dhcp", newSSID, password, channel, mappedSecurity, false)
        } else {
            activity?.let {
                it.toastLong(R.string.fr_provision_warning_next)
            }
        }
    }

    override fun thisPageSelect() {
        // Order matters: refill the lists, restore their positions, then recompute the password
        // and Next; Back is always enabled on this page.
        updateSpinnersAdapters()
        updateSpinnersPositions()
        checkState()
        viewPagerProvider?.setButtonBackEnabled(true, 2)
    }

    private fun onReceiveAvailableNetworks() {
        updateSpinnersAdapters()
        updateSpinnersPositions()
        checkState()
    }

    private fun onReceiveAvailableNetworkError() {
        activity?.let {
            // Only a generic problem toast is shown; the spinners keep their previous contents.
            it.toastLong(R.string.there_is_a_problem)
        }
    }

    private fun onReceiveFirmwareComplete() {
        viewPagerProvider?.showNextPage(2)
    }

    /**
     * Only the SSID list varies with the networks received; the security and channel lists come
     * from the view model's static lists.
     */
    private fun updateSpinnersAdapters() {
        // Clearing drops the spinner selections. updateSpinnersPositions restores the SSID, security
        // and channel positions afterwards from the view model.
        ssidAdapter?.clear()
        securityAdapter?.clear()
        channelAdapter?.clear()
        ssidAdapter?.addAll(viewModel.getSSIDList())
        securityAdapter?.addAll(viewModel.getStaticSecurityList())
        channelAdapter?.addAll(viewModel.getStaticChannelsList())
    }

    private fun updateSpinnersPositions() {
        // Security and channel positions are taken directly from the view model, with no lookup by
        // value as done for the SSID.
        requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).setSelection(viewModel.getSecurityPosition())
        requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner).setSelection(viewModel.getChannelPosition())
        // Set last: its listener reads the security spinner's selection.
        val ssidPosition = ssidAdapter?.getPosition(viewModel.getSelectedSSID()) ?: -1
        // getPosition gives -1 when the remembered SSID is not in the list, and the elvis gives -1
        // when the adapter is null; in both cases the SSID spinner keeps its current selection.
        if (ssidPosition >= 0) {
            requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).setSelection(ssidPosition)
        }
    }

    private fun checkState() {
        // An empty SSID list leaves nothing to configure. Clearing the password fires the text
        // watcher, whose checkPassword can enable Next, so disabling Next has to come after
        // setText.
        if (requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).adapter.isEmpty) {
            requireView().findViewById<TextInputEditText>(R.id.setup_password).setText("")
            requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).isEnabled = false
            requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner).isEnabled = false
            viewPagerProvider?.setButtonNextEnabled(false, 2)
        } else {
            // Restores the remembered password; setText also fires the watcher, so the view model
            // receives its own value back before checkPassword runs again.
            requireView().findViewById<TextInputEditText>(R.id.setup_password).setText(viewModel.getPassword())
            checkPassword()
        }
    }

    // WEP keys must be 5 or 13 characters, WPA passphrases 8 to 63
    private fun checkPassword() {
        // Next is enabled first and then disabled if the rule fails. For WEP, 10 characters fails
        // and 13 passes; for WPA, 8 passes and 64 fails. Any other security value leaves Next on
        // for any password, including an empty one.
        viewPagerProvider?.setButtonNextEnabled(true, 2)
        val password = requireView().findViewById<TextInputEditText>(R.id.setup_password).text.toString()
        if ("WEP" == viewModel.getSecurity()) {
            if (password.length != 5 && password.length != 13) {
                viewPagerProvider?.setButtonNextEnabled(false, 2)
            }
        } else if ("WPA/WPA2 Personal" == viewModel.getSecurity()) {
            if (password.length < 8 || password.length > 63) {
                viewPagerProvider?.setButtonNextEnabled(false, 2)
            }
        }
    }

    private fun changeViewsState(loading: Boolean) {
        // state is true when the view model is idle, and every control below follows it.
        val state = !loading
        requireView().findViewById<MaterialButton>(R.id.btn_detailed_instructions).isEnabled = state
        requireView().findViewById<MaterialButton>(R.id.connection_refresh).isEnabled = state
        requireView().findViewById<AppCompatSpinner>(R.id.ssid_spinner).isEnabled = state
        requireView().findViewById<AppCompatSpinner>(R.id.security_spinner).isEnabled = state
        requireView().findViewById<AppCompatSpinner>(R.id.channel_spinner).isEnabled = state
        requireView().findViewById<TextInputEditText>(R.id.setup_password).isEnabled = state
        requireView().findViewById<ImageView>(R.id.iv_eye).isEnabled = state

        if (state) {
            val password = requireView().findViewById<TextInputEditText>(R.id.setup_password).text.toString()
            if ("WEP" == viewModel.getSecurity()) {
                if (password.length != 5 && password.length != 13) {
                    viewPagerProvider?.setButtonNextEnabled(false, 2)
                }
            } else if ("WPA/WPA2 Personal" == viewModel.getSecurity()) {
                if (password.length < 8 || password.length > 63) {
                    viewPagerProvider?.setButtonNextEnabled(false, 2)
                }
            }
        }

        // While loading, Back and Next are both disabled and the progress indicator is shown; when
        // idle, both are re-enabled here before checkPassword narrows Next.
        viewPagerProvider?.setButtonBackEnabled(state, 2)
        viewPagerProvider?.setButtonNextEnabled(state, 2)
        viewPagerProvider?.setProgressState(!state)

        // When not loading, this runs last, so its enable-then-check result decides the final state of Next.
        if (state) {
            checkPassword()
        }
    }
}
