/*
 * Shows a sign-up form prefilled with an email taken from the fragment arguments, checks the
 * inputs in a fixed order, and asks the view model to register only when the network receiver
 * reports availability. The view model's streams drive the screen: loading disables the form and
 * toggles a progress bar, errors become toasts, success is forwarded to the host activity, and an
 * already-registered result opens a dialog. Dagger injection must fill vmFactory before viewModel
 * is first read, because the lazy getter depends on it.
 */
package com.jalraren.android.ui.fragment.sign_up

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerSignUpComponent
import com.jalraren.android.di.component.SignUpComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.SignUpDialog
import com.jalraren.android.ui.listener.OnSignUpSuccessListener
import com.jalraren.android.util.AuthorizationUtils
import javax.inject.Inject

class SignUpFragment : BaseVMFragment<SignUpComponent, SignUpViewModel>() {

    companion object {

        private const val EMAIL = "EMAIL"

        /**
         * Stores the email in the arguments under EMAIL so getEmail can read it back when the view
         * is set up.
         */
        @JvmStatic
        fun build(email: String) =
            SignUpFragment().apply { arguments = Bundle().apply { putString(EMAIL, email) } }
    }

    @Inject
    lateinit var vmFactory: SignUpViewModel.Factory

    @Inject
    lateinit var networkReceiver: NetworkReceiver

    private var signUpListener: OnSignUpSuccessListener? = null

    /**
     * Resolved on first access, so vmFactory must already be injected; the provider is scoped to
     * this fragment and asks for the concrete SignUpViewModelImpl.
     */
    override val viewModel: SignUpViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(SignUpViewModelImpl::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement OnSignUpSuccessListener; a non-null context of any other type
        // makes this cast throw.
        signUpListener = context as OnSignUpSuccessListener?
    }

    override fun getLayoutRes() = R.layout.fr_sign_up

    override fun initDaggerComponent() = DaggerSignUpComponent
        .builder()
        .appComponent(appComponent)
        .build()

    override fun onDaggerComponentReady(daggerComponent: SignUpComponent) =
        daggerComponent.inject(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<EditText>(R.id.signup_email).setText(getEmail())

        // Validates the form step by step before sending the sign-up request
        requireView().findViewById<MaterialButton>(R.id.signup_button).setOnClickListener {

            // Only the first failing check runs, so an empty email with mismatched passwords shows
            // just the enter-your-email toast.
            when {
                requireView().findViewById<EditText>(R.id.signup_email).text.toString().isEmpty() -> {

                    activity?.toastShort(R.string.enter_your_email)
                }
                !AuthorizationUtils.validateEmail(
                    requireView().findViewById<EditText>(R.id.signup_email).text.toString()
                ) -> {

                    activity?.toastShort(R.string.the_email_entered_invalid)
                }
                requireView().findViewById<EditText>(R.id.signup_pass).text.toString().isEmpty() -> {

                    activity?.toastShort(R.string.enter_your_password)
                }
                requireView().findViewById<EditText>(R.id.signup_pass_repeat)
                    .text.toString().isEmpty() -> {

                    activity?.toastShort(R.string.confirm_your_first_password)
                }
                // Compares the exact strings, so "abc" and "abc " count as a mismatch.
                requireView().findViewById<EditText>(R.id.signup_pass_repeat)
                    .text.toString() != requireView().findViewById<EditText>(R.id.signup_pass)
                    .text.toString() -> {

                    activity?.toastShort(R.string.password_does_not_match)
                }
                // Reached only after every field check passes; when offline, the request is
                // skipped and the else branch asks the user to connect.
                networkReceiver.isAvailable() -> {

                    val email = requireView().findViewById<EditText>(R.id.signup_email).text.toString()
                    val password = requireView().findViewById<EditText>(R.id.signup_pass).text.toString()

                    viewModel.signUp(email, password)
                }
                else -> {

                    activity?.toastShort(R.string.connect_to_internet)
                }
            }
        }

        viewModel.apply {

            // Observers are bound to the fragment's lifecycle, so updates stop when it is
            // destroyed.
            isLoading.observe(this@SignUpFragment, Observer {

                setLoadingState(it)
            })

            errorMessage.observe(this@SignUpFragment, Observer { message ->

                showApiErrorToast(message)
            })

            // The Boolean payload is ignored; any emission is treated as success.
            signUpData.observe(this@SignUpFragment, Observer {

                signUpListener?.onSignUpSuccess()
            })

            alreadyRegisteredData.observe(this@SignUpFragment, Observer {

                showEmailAlreadyRegisteredDialog()
            })
        }
    }

    private fun showEmailAlreadyRegisteredDialog() {

        SignUpDialog().show(activity!!.supportFragmentManager, "SignUpDialog")
    }

    private fun showApiErrorToast(message: String?) {

        // A null message shows no toast.
        message?.run { activity?.toastShort(message) }
    }

    private fun setLoadingState(isLoading: Boolean) {

        val enabled = !isLoading

        requireView().findViewById<EditText>(R.id.signup_email).isEnabled = enabled
        requireView().findViewById<EditText>(R.id.signup_pass).isEnabled = enabled
        requireView().findViewById<EditText>(R.id.signup_pass_repeat).isEnabled = enabled
        requireView().findViewById<MaterialButton>(R.id.signup_button).isEnabled = enabled

        if (enabled) requireView().findViewById<ProgressBar>(R.id.sing_up_progress).hide(true)
        else requireView().findViewById<ProgressBar>(R.id.sing_up_progress).show()
    }

    /**
     * Falls back to an empty string when no arguments or no email were given.
     */
    private fun getEmail() = arguments?.getString(EMAIL) ?: ""
}
