/*
 * Base screen for editing a device. It reads the device's id, name, MAC, type and group from the
 * launching intent, wires a group spinner and an edit button, and mirrors a BaseEditViewModel's
 * LiveData into the UI. Subclasses supply editDevice, which the button calls. The view model's
 * groupsData drives initGroups, which builds groupIds and fills the spinner; later spinner
 * selections update selectedGroupId through groupIds. A closeActivityEvent ends the screen with
 * RESULT_OK and the event's Intent as the result.
 */
package com.jalraren.android.ui.activity.edit.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.jalraren.android.R
import com.jalraren.android.di.component.base.ActivityComponent
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.ac.BaseVMActivity
import com.jalraren.android.ui.dialog.ProgressDialog
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.util.SpinnerUtils

abstract class BaseEditActivity<AC : ActivityComponent, VM : BaseEditViewModel> :
    BaseVMActivity<AC, VM>() {

    /**
     * Read from the intent on every access, so a missing extra yields 0; the JVM getter name is
     * getEditDeviceId.
     */
    @get:JvmName("getEditDeviceId") protected val deviceId: Int
        get() = intent.getIntExtra("deviceId", 0)

    protected val deviceName: String
        get() = intent.getStringExtra("deviceName")

    protected val groupId: Int
        get() = intent.getIntExtra("groupId", 0)

    /**
     * Group id of the current spinner choice; it starts at 0, the id initGroups puts at position
     * 0.
     */
    protected var selectedGroupId = 0

    /**
     * Table from spinner position to group id, filled only in initGroups.
     */
    protected lateinit var groupIds: IntArray

    protected val deviceMac: String
        get() = intent.getStringExtra("deviceMac")

    protected val deviceType: Int
        get() = intent.getIntExtra("deviceType", 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        findViewById<AppCompatSpinner>(R.id.group_spinner)?.apply {
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    super.onItemSelected(parent, view, position, id)
                    // Turns the chosen position into a group id, since spinner positions index
                    // groupIds directly.
                    selectedGroupId = groupIds[position]
                }
            }
        }
        findViewById<MaterialButton>(R.id.btn_edit)?.setOnClickListener {
            editDevice()
        }
        // Each observer is tied to this activity's lifecycle; groupsData triggers initGroups, the
        // only place groupIds is filled.
        viewModel.apply {
            isLoading.observe(this@BaseEditActivity, Observer { changeProgressDialogState(it) })
            toastEvent.observe(this@BaseEditActivity, Observer { toastShort(it) })
            closeActivityEvent.observe(this@BaseEditActivity, Observer { closeActivity(it) })
            groupsData.observe(this@BaseEditActivity, Observer { initGroups(it) })
        }
    }


    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<AppCompatSpinner>(R.id.group_spinner)?.apply {
            // Stores the selected group's id under the same "groupId" key the intent uses.
            // groupIds is lateinit, so nothing is stored before initGroups has run.
            if (::groupIds.isInitialized) {
                outState.putInt("groupId", groupIds[selectedItemPosition])
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button and consumes the event.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Strips leading and trailing characters at or below a space, which covers spaces and control
     * characters.
     */
    protected fun TextView.getTrimText(): String {
        return text.toString().trim { it <= ' ' }
    }

    abstract fun editDevice()

    private fun initGroups(groups: List<Group>) {
        // position 0 holds id 0, the rest follow the groups list
        groupIds = IntArray(groups.size + 1)
        groupIds[0] = 0
        // Example: groups with ids 5 and 9 give groupIds [0, 5, 9].
        for (i in 1 until groupIds.size) {
            groupIds[i] = groups[i - 1].id
        }
        findViewById<AppCompatSpinner>(R.id.group_spinner)?.apply {
            adapter = SpinnerUtils.getGroupsAdapter(context!!, groups)
            // Restores the spinner to selectedGroupId: with ids [0, 5, 9] and selectedGroupId 9,
            // the selection becomes position 2; with no match, setSelection is not called.
            for (i in groupIds.indices) {
                if (groupIds[i] == selectedGroupId) {
                    setSelection(i)
                    break
                }
            }
            isEnabled = true
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        supportActionBar?.setTitle(R.string.edit_device)
        initToolbarUpButton()
    }

    /**
     * Shows the progress dialog while isLoading is true and hides it when false.
     */
    private fun changeProgressDialogState(state: Boolean) {
        if (state)
            ProgressDialog.show(getString(R.string.editing), supportFragmentManager)
        else
            ProgressDialog.hide(supportFragmentManager)
    }

    /**
     * Passes the view model's Intent back to the caller as the result before finishing.
     */
    private fun closeActivity(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
