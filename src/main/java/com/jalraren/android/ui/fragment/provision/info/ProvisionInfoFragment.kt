/*
 * Shows the first provisioning page, which lets the user open the system Wi-Fi settings or a
 * detailed instructions dialog. The hosting pager can move on once the view model reports that a
 * device connection is available. If the host activity implements ViewPagerProvider, onAttach
 * captures it, and it is then used to enable Next and to switch pages. The page advances in two
 * ways: the user presses Next, or an SSID event arrives while the pager is still on page 0.
 */
package com.jalraren.android.ui.fragment.provision.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerProvisionInfoComponent
import com.jalraren.android.di.component.ProvisionInfoComponent
import com.jalraren.android.extension.toastLong
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.ProvisionDialog
import com.jalraren.android.ui.listener.PageProvider
import com.jalraren.android.ui.listener.ViewPagerProvider

import javax.inject.Inject

import kotlinx.android.synthetic.main.fr_provision_info.*

class ProvisionInfoFragment : BaseVMFragment<ProvisionInfoComponent, ProvisionInfoViewModel>(), PageProvider {

    @Inject
    lateinit var vmFactory: ProvisionInfoViewModel.Factory

    // The lookup is lazy, so it waits until first use. vmFactory must be injected by then, or
    // reading the lateinit field throws.
    override val viewModel: ProvisionInfoViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ProvisionInfoViewModelImpl::class.java)
    }
    private var viewPagerProvider: ViewPagerProvider? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ViewPagerProvider leaves this null, and every later pager
        // call in this fragment is skipped.
        if (context is ViewPagerProvider)
            viewPagerProvider = context
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        cl_settings.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        tv_detailed_instructions.setOnClickListener {
            activity?.let { ProvisionDialog.show(it, 0) }
        }
        viewPagerProvider?.setButtonNextEnabled(true, 0)

        viewModel.receiveSSIDEvent.observe(this, Observer {
            receiveCurrentSSID()
        })
    }

    override fun initDaggerComponent(): ProvisionInfoComponent = DaggerProvisionInfoComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: ProvisionInfoComponent) =
            daggerComponent.inject(this)

    override fun getLayoutRes(): Int = R.layout.fr_provision_info

    override fun backClick() {
    }

    override fun nextClick() {
        if(viewModel.isDeviceConnectionAvailable()) {
            viewPagerProvider?.showNextPage(0)
        }else{
            activity?.let { it.toastLong(R.string.fr_provision_warning_next) }
        }
    }

    override fun thisPageSelect() {
        viewPagerProvider?.setButtonNextEnabled(true, 0)
    }

    private fun receiveCurrentSSID(){
        if(viewModel.isDeviceConnectionAvailable()){
            viewPagerProvider?.let{
                // The page only advances from page 0, so an SSID event that arrives after the user
                // has moved on does not push the pager again.
                if(it.currentPage == 0) {
                    it.showNextPage(0)
                }
            }
        }

    }

    companion object {
        fun build(): ProvisionInfoFragment = ProvisionInfoFragment()
    }
}
