/*
 * Lets the user request a password recovery email. The field is prefilled from the fragment
 * argument, and the button validates the trimmed input and checks connectivity before it calls the
 * view model. Results come back through observed LiveData and are shown as short toasts. While
 * isLoading is true, the field and button are disabled and a progress view is shown.
 */
package com.jalraren.android.ui.fragment.recovery

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerRecoveryComponent
import com.jalraren.android.di.component.RecoveryComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.util.AuthorizationUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.fr_recovery.*

class RecoveryFragment : BaseVMFragment<RecoveryComponent, RecoveryViewModel>() {

    override val viewModel: RecoveryViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(RecoveryViewModelImpl::class.java)
    }

    @Inject
    lateinit var networkReceiver: NetworkReceiver

    @Inject
    lateinit var vmFactory: RecoveryViewModel.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        recovery_email.setText(getEmail())

        recovery_button.setOnClickListener {
            val email = recovery_email.text.toString().trim { it <= ' ' }
            when {
                email.isEmpty() -> activity?.let { it.toastShort(R.string.please_enter_your_email) }
                !AuthorizationUtils.validateEmail(email) -> activity?.let { it.toastShort(R.string.the_email_entered_invalid) }
                networkReceiver.isAvailable() -> viewModel.recoveryPassword(email)
                else -> activity?.let { it.toastShort(R.string.connect_to_internet) }
            }
        }

        viewModel.apply {
            isLoading.observe(this@RecoveryFragment, Observer { changeElementsState(it) })
            recoveryEvent.observe(this@RecoveryFragment, Observer { onRecoverySuccessEvent(it.success, it.message) })
            errorMessage.observe(this@RecoveryFragment, Observer { onRecoveryErrorEvent(it) })
        }
    }

    override fun initDaggerComponent(): RecoveryComponent = DaggerRecoveryComponent.builder()
            .appComponent(appComponent)
            .build()

    override fun onDaggerComponentReady(daggerComponent: RecoveryComponent) = daggerComponent.inject(this)

    override fun getLayoutRes(): Int = R.layout.fr_recovery

    // isLoading true means a request is running. For example, true disables both controls and
    // shows the progress view, and false restores them.
    private fun changeElementsState(state: Boolean) {
        val enabled = !state
        recovery_email.isEnabled = enabled
        recovery_button.isEnabled = enabled
        if (enabled) {
            recovery_progress.hide()
        } else {
            recovery_progress.show()
        }
    }

    // A failed response with a null message shows nothing.
    private fun onRecoverySuccessEvent(success: Boolean, message: String?) {
        if (success)
            activity?.let { it.toastShort(getString(R.string.email_send)) }
        else
            message?.let { activity?.let { it.toastShort(message) } }
    }

    private fun onRecoveryErrorEvent(message: String?) {
        message?.let { activity?.let { it.toastShort(message) } }
    }

    // Falls back to an empty string when no argument was set, which leaves the field blank.
    private fun getEmail():String = arguments?.getString(KEY_EMAIL)?:""


    companion object {
        private const val KEY_EMAIL = "EMAIL"

        @JvmStatic
        fun build(email:String): RecoveryFragment = RecoveryFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_EMAIL, email)
            }
        }
    }
}
