/*
 * Drives the device-check page of a provisioning pager, where the user enters a device code by
 * typing it or scanning a QR code, and the code goes to the view model's sendCode. The host
 * activity, when it implements ViewPagerProvider, is told which buttons to enable, when to show
 * progress and when to change page, with 1 passed on each call. The view model's loading state
 * disables every input, its firmware success event moves to the next page, and its error messages
 * appear as long toasts. thisPageSelect resets the page each time it is shown.
 */
package com.jalraren.android.ui.fragment.provision.check

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerProvisionCheckComponent
import com.jalraren.android.di.component.ProvisionCheckComponent
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.extension.isVisible
import com.jalraren.android.extension.show
import com.jalraren.android.extension.showKeyboard
import com.jalraren.android.extension.toastLong
import com.jalraren.android.ui.activity.BarcodeReaderActivity
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.dialog.MessageDialog
import com.jalraren.android.ui.listener.PageProvider
import com.jalraren.android.ui.listener.SimpleTextWatcher
import com.jalraren.android.ui.listener.ViewPagerProvider
import com.jalraren.android.util.WifiUtils
import kotlinx.android.synthetic.main.fr_check_device.*
import javax.inject.Inject
import com.jalraren.android.ui.fragment.BarcodeReaderFragment

class ProvisionCheckFragment: BaseVMFragment<ProvisionCheckComponent, ProvisionCheckViewModel>(), PageProvider {

   companion object {

      fun build() = ProvisionCheckFragment()
   }

   @LayoutRes
   override fun getLayoutRes(): Int = R.layout.fr_check_device

   /**
    * Null when the host is not a ViewPagerProvider; every use is null-safe, so the page then runs
    * without pager controls.
    */
   private var viewPagerProvider: ViewPagerProvider? = null

   @Inject
   lateinit var vmFactory: ProvisionCheckViewModel.Factory

   override val viewModel: ProvisionCheckViewModel by lazy {
      // Looked up by the Impl class, so vmFactory must be injected before first access and must be
      // able to build ProvisionCheckViewModelImpl.
      ViewModelProviders.of(this, vmFactory).get(ProvisionCheckViewModelImpl::class.java)
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)

      if (context is ViewPagerProvider)
         viewPagerProvider = context
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      // AllCaps upper-cases typed letters, so typing "ab12" stores "AB12".
      check_device_code.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
      check_device_code.addTextChangedListener(object : SimpleTextWatcher() {

         override fun afterTextChanged(s: Editable) {
            // Next is enabled only when the text holds a character above space after trimming, so
            // "   " disables it and " A1 " enables it.
            viewPagerProvider?.setButtonNextEnabled(
               s.toString().trim { it <= ' ' }.isNotEmpty(), 1
            )
         }
      })

      // 1208 is the request code for the barcode reader result
      check_device_qr.setOnClickListener {
         activity?.let { startActivityForResult(BarcodeReaderActivity.getIntent(it), BarcodeReaderFragment.BARCODE_READER_ACTIVITY_REQUEST) }
      }

      btn_enter_manually.setOnClickListener {
         // Only the first tap reveals, focuses and opens the keyboard; later taps do nothing while
         // the field is visible.
         if (!check_device_code_container.isVisible) {
            check_device_code_container.show()
            check_device_code.requestFocus()
            showKeyboard(check_device_code)
         }
      }

      tv_detailed_instructions.setOnClickListener {
         activity?.let {
            MessageDialog.build(R.string.detailed_instructions, R.string.fr_cd_detailed_instructions, R.string.ok_thanks)
               .show(it.supportFragmentManager, "MESSAGE_DIALOG")
         }
      }

      viewModel.isLoading.observe(this, Observer<Boolean> { changeViewsState(it) })
      viewModel.firmwareSuccessEvent.observe(this, Observer<Boolean> { onFirmwareSuccess() })
      // Error messages are shown as a long toast.
      viewModel.errorMessage.observe(this, Observer<String?> { message ->
         if (message != null) activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
      })
   }

   override fun backClick() {
      hideKeyboard(check_device_code)
      viewPagerProvider?.showPreviousPage(1)
   }

   override fun nextClick() {
      // Trimmed the same way as in the text watcher, so the code sent matches the text that
      // enabled Next.
      val code = check_device_code.text.toString().trim { it <= ' ' }
      check(code)
   }

   override fun thisPageSelect() {
      val deviceName = viewModel.getSSID()
      // The SSID is shown only when it matches the WifiUtils device-name pattern; null or any
      // other name shows the unknown-device label.
      special_ssid.text =
         if (deviceName != null && WifiUtils.isDeviceNamePattern(deviceName)) deviceName
         else getString(R.string.fr_cd_unknown_device)

      check_device_code_container.hide()
      // Clearing the text also fires the watcher with an empty string, which disables Next.
      check_device_code.setText("")

      viewPagerProvider?.setButtonNextEnabled(false, 1)
      viewPagerProvider?.setButtonBackEnabled(true, 1)
   }

   override fun initDaggerComponent(): ProvisionCheckComponent =
      DaggerProvisionCheckComponent
         .builder()
         .appComponent(appComponent)
         .build()

   override fun onDaggerComponentReady(daggerComponent: ProvisionCheckComponent) {
      daggerComponent.inject(this)
   }

   fun qrReader(text: String) {
      // Scanned text of 19 or more characters keeps only indexes 13 to 18, so a 25-character
      // payload yields 6 characters; shorter text is used whole.
      val code = if (text.length >= 19) text.substring(13, 19) else text
      check_device_code.setText(code)
      check(code)
   }

   private fun onFirmwareSuccess() {
      viewPagerProvider?.showNextPage(1)
   }

   private fun check(code: String) {
      hideKeyboard(check_device_code)
      // A false result shows a warning toast and the page stays; moving on happens only through
      // firmwareSuccessEvent.
      if (!viewModel.sendCode(code)) {
         activity?.let { toastLong(it, R.string.fr_provision_warning_next) }
      }
   }

   private fun changeViewsState(isLoading: Boolean) {
      // Controls are enabled only when not loading.
      val enabled = !isLoading
      check_device_code.isEnabled = enabled
      check_device_qr.isEnabled = enabled
      btn_enter_manually.isEnabled = enabled
      tv_detailed_instructions.isEnabled = enabled
      // Progress is shown exactly while loading, and both pager buttons follow the same enabled
      // state as the inputs.
      viewPagerProvider?.setProgressState(!enabled)
      viewPagerProvider?.setButtonBackEnabled(enabled, 1)
      viewPagerProvider?.setButtonNextEnabled(enabled, 1)
   }
}
