/*
 * Shows a single add-group fragment in a common container and passes it the group id from the
 * launching intent. Dagger injects the event receiver. When the fragment reports a group added,
 * the activity signals a data update and finishes. The keyboard is hidden whenever the activity
 * pauses.
 */
package com.jalraren.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jalraren.android.R
import com.jalraren.android.di.component.AddGroupActivityComponent
import com.jalraren.android.di.component.DaggerAddGroupActivityComponent
import com.jalraren.android.extension.hideKeyboard
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.ui.base.ac.BaseDaggerActivity
import com.jalraren.android.ui.fragment.add_group.AddGroupFragment
import com.jalraren.android.ui.listener.groups.AddGroupListener

import javax.inject.Inject

class AddGroupActivity : BaseDaggerActivity<AddGroupActivityComponent>(), AddGroupListener {

    @Inject
    lateinit var eventReceiver: EventReceiver

    override fun getLayoutRes(): Int = R.layout.ac_common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setTitle(R.string.ac_add_group_title)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
        initToolbarUpButton()

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it itself.
        if (savedInstanceState == null) {
            attachAddGroupActivity()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
    }

    override fun initDaggerComponent(): AddGroupActivityComponent {
        return DaggerAddGroupActivityComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: AddGroupActivityComponent) {
        daggerComponent.inject(this)
    }

    override fun onGroupAdded() {
        eventReceiver.onUpdateDataEvent(false)
        finish()
    }

    private fun attachAddGroupActivity() {
        // commitAllowingStateLoss lets the transaction proceed even after state was saved, though
        // the transaction can then be lost on restore.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, AddGroupFragment.build(getGroupId()))
            .commitAllowingStateLoss()
    }

    /**
     * Falls back to 0 when no groupId extra was supplied.
     */
    private fun getGroupId() = intent.getIntExtra("groupId", 0)

    companion object {

        @JvmStatic
        fun start(context: Context, groupId: Int) {
            val intent = Intent(context, AddGroupActivity::class.java).apply {
                putExtra("groupId", groupId)

            }
            context.startActivity(intent)
        }
    }
}
