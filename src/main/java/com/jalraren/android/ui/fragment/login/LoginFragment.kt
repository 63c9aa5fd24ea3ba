/*
 * Drives a login screen: it reads email and password from the layout, checks them locally, and
 * passes them to the view model only when the network receiver reports a connection. Once the
 * activity exists, it observes the view model's loading, error and login-data streams. Loading
 * locks the inputs and shows progress, an error opens a sign-in dialog with the typed email, and
 * success saves credentials and profile fields to preferences before opening the main screen.
 * Dagger injection runs through the base-class hooks. Sign-up is started for a result so that a
 * successful return can prompt email confirmation.
 */
package com.jalraren.android.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.jalraren.android.R
import com.jalraren.android.data.api.entity.login.ApiLoginEntity
import com.jalraren.android.di.component.DaggerLoginComponent
import com.jalraren.android.di.component.LoginComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.ui.activity.RecoveryActivity
import com.jalraren.android.ui.activity.SignUpActivity
import com.jalraren.android.ui.activity.main.MainActivity
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.SignInDialog
import com.jalraren.android.util.AuthorizationUtils
import javax.inject.Inject

class LoginFragment : BaseVMFragment<LoginComponent, LoginViewModel>() {

    @Inject
    lateinit var networkReceiver: NetworkReceiver

    @Inject
    lateinit var vmFactory: LoginViewModel.Factory

    /**
     * The view model is resolved on first access, so the injected vmFactory is read only then.
     * ViewModelProviders keeps the same instance for this fragment across configuration changes.
     */
    private val viewModelLazy by lazy { ViewModelProviders.of(this, vmFactory).get(LoginViewModelImpl::class.java) }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the sign-up screen's result.
         */
        private const val SIGN_UP_REQUEST = 101
        fun build(): LoginFragment {
            return LoginFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.login_forgot)
            .setOnClickListener { activity?.let { RecoveryActivity.start(it, requireView().findViewById<EditText>(R.id.login_login).text.toString().trim { it <= ' ' }) } }
        requireView().findViewById<TextView>(R.id.login_signup)
            .setOnClickListener { startActivityForResult(Intent(context, SignUpActivity::class.java).putExtra("EMAIL", requireView().findViewById<EditText>(R.id.login_login).text.toString().trim { it <= ' ' }), SIGN_UP_REQUEST) }
        // The checks run in this order: empty email, invalid email, empty password, connectivity.
        // Only the first failure shows a toast, and login is called only when all of them pass.
        // The email here is not trimmed before validation.
        requireView().findViewById<MaterialButton>(R.id.login_sing_in).setOnClickListener {
            val email: String = requireView().findViewById<EditText>(R.id.login_login).text.toString()
            val password: String = requireView().findViewById<EditText>(R.id.login_pass).text.toString()
            if (email.isEmpty()) {
                activity?.toastShort(R.string.please_enter_your_email)
            } else if (!AuthorizationUtils.validateEmail(email)) {
                activity?.toastShort(R.string.the_email_entered_invalid)
            } else if (password.isEmpty()) {
                activity?.toastShort(R.string.please_enter_password)
            } else if (networkReceiver.isAvailable()) {
                viewModel.login(email, password)
            } else {
                activity?.toastShort(R.string.connect_to_internet)
            }
        }
        // Observers use the fragment as lifecycle owner, so callbacks stop once it is destroyed.
        viewModel.apply {
            isLoading.observe(this@LoginFragment, Observer { changeElementsState(it) })
            errorMessage.observe(this@LoginFragment, Observer { onLoginErrorEvent(it) })
            loginData.observe(this@LoginFragment, Observer { onLoginSuccessEvent(it) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled sign-ups are ignored.
        if (requestCode == SIGN_UP_REQUEST && resultCode == Activity.RESULT_OK) {
            activity?.toastShort(R.string.confirm_email)
        }
    }

    override fun getLayoutRes() = R.layout.fr_login

    /**
     * Builds the login component on top of the base class's appComponent.
     */
    override fun initDaggerComponent(): LoginComponent {
        return DaggerLoginComponent.builder().appComponent(appComponent).build()
    }

    override fun onDaggerComponentReady(daggerComponent: LoginComponent) {
        daggerComponent.inject(this)
    }

    override val viewModel: LoginViewModel
        get() = viewModelLazy

    /**
     * A true state means loading: the two fields, both links and the sign-in button are disabled
     * and the progress bar is shown. A false state reverses both.
     */
    private fun changeElementsState(state: Boolean) {
        val elementState = !state
        requireView().findViewById<EditText>(R.id.login_login).isEnabled = elementState
        requireView().findViewById<EditText>(R.id.login_pass).isEnabled = elementState
        requireView().findViewById<TextView>(R.id.login_forgot).isEnabled = elementState
        requireView().findViewById<TextView>(R.id.login_signup).isEnabled = elementState
        requireView().findViewById<MaterialButton>(R.id.login_sing_in).isEnabled = elementState

        if (elementState)
            requireView().findViewById<ProgressBar>(R.id.login_progress).hide()
        else
            requireView().findViewById<ProgressBar>(R.id.login_progress).show()
    }

    /**
     * Each error event creates a new dialog, seeded with the email text as it is at that moment.
     */
    private fun onLoginErrorEvent(error: String?) {
        activity?.let {
            val signInDialog = SignInDialog()
            val email = requireView().findViewById<EditText>(R.id.login_login).text.toString()
            signInDialog.show(email, it.supportFragmentManager, "SingIn Dialog")
        }
    }

    private fun onLoginSuccessEvent(entity: ApiLoginEntity) {
        // The credentials are encoded from the fields' current contents, not from the response.
        // The id, organization, email, auth and name parts come from the returned entity.
        val pair = AuthorizationUtils.encodeCredentials(requireView().findViewById<EditText>(R.id.login_login).text.toString(), requireView().findViewById<EditText>(R.id.login_pass).text.toString())
        preference.putAuthPair(pair)
        preference.putId(entity.id)
        preference.putOrganization(entity.organization)
        preference.putEmail(entity.email)
        preference.putPasswordLog(requireView().findViewById<EditText>(R.id.login_pass).text.toString())
        preference.putAuth(entity.auth)
        preference.putFirstName(entity.name.first)
        preference.putLastName(entity.name.last)

        // The main screen opens only after all preference writes have been issued.
        activity?.let { MainActivity.start(it) }

    }
}
