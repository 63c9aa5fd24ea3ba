/*
 * Builds and runs the navigation drawer: a list of a user header, a spacer, clickable entries and
 * a separator, shown in a RecyclerView. A click records the entry's adapter position as the
 * selected one. It then sends a DrawerItemType to the host activity, if the host implements
 * DrawerItemsListener, and rebuilds the whole list so the highlight moves. The selected position
 * survives recreation through the saved-state bundle. The user fields must be set in onViewCreated
 * before the lazy adapter is first used, because building the items reads them.
 */
package com.jalraren.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.jalraren.android.R
import com.jalraren.android.di.component.DaggerDrawerComponent
import com.jalraren.android.di.component.DrawerComponent
import com.jalraren.android.domain.entity.diff.DrawerEntity
import com.jalraren.android.domain.entity.diff.DrawerHeaderEntity
import com.jalraren.android.domain.entity.diff.IndentEntity
import com.jalraren.android.domain.enums.DrawerItemType
import com.jalraren.android.ui.activity.main.base.DrawerItemsListener
import com.jalraren.android.ui.adapter.base.BaseListItem
import com.jalraren.android.ui.adapter.base.BaseRecyclerAdapter
import com.jalraren.android.ui.base.fr.BaseDaggerFragment
import com.jalraren.android.ui.items.IndentItem
import com.jalraren.android.ui.items.SeparatorItem
import com.jalraren.android.ui.items.navigation_drawer.DrawerHeaderItem
import com.jalraren.android.ui.items.navigation_drawer.DrawerItem
import com.jalraren.android.ui.listener.base.OnEntityClickListener
import com.jalraren.android.util.UiUtils

import kotlinx.android.synthetic.main.fr_drawer.*

class DrawerFragment : BaseDaggerFragment<DrawerComponent>() {

    // Set only when the host context implements DrawerItemsListener; otherwise clicks still move
    // the selection but notify nobody.
    private var drawerItemsListener: DrawerItemsListener? = null
    // Lazy so that the first drawerItems() call runs after onViewCreated has assigned the lateinit
    // name and email fields; using the adapter earlier would throw
    // UninitializedPropertyAccessException.
    private val baseRecyclerAdapter by lazy {
        BaseRecyclerAdapter(context, drawerItems())
    }
    // One listener shared by every DrawerItem; it receives the clicked adapter position, which
    // onDrawerClick maps to a DrawerItemType.
    private val posClickListener: OnEntityClickListener<Int> by lazy {
        OnEntityClickListener<Int> { position ->
            onDrawerClick(position)
        }
    }
    // Adapter position of the highlighted entry; the default of 2 is the devices entry, which
    // comes after the header at 0 and the indent at 1.
    private var positionItemSelected = 2

    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var email: String

    override fun getLayoutRes(): Int {
        return R.layout.fr_drawer
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerItemsListener) {
            this.drawerItemsListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must come before the adapter is attached, because attaching it creates
        // the adapter and builds items from these fields.
        firstName = preference.firstName
        lastName = preference.lastName
        email = preference.getEmail()

        ac_drawer_recycler.setHasFixedSize(true)
        ac_drawer_recycler.adapter = baseRecyclerAdapter
        ac_drawer_recycler.itemAnimator = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs only on recreation: the saved position is restored and the items are rebuilt so the
        // highlight matches it. On first creation the default of 2 stays.
        if (savedInstanceState != null) {
            positionItemSelected = savedInstanceState.getInt("positionItemSelected")
            baseRecyclerAdapter.replaceElements(drawerItems())
            baseRecyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("positionItemSelected", positionItemSelected)
    }

    override fun initDaggerComponent(): DrawerComponent {
        return DaggerDrawerComponent.builder()
            .appComponent(appComponent)
            .build()
    }

    override fun onDaggerComponentReady(daggerComponent: DrawerComponent) {
        daggerComponent.inject(this)
    }

    /**
     *    clicks to drawer items
     */

    internal fun onDrawerClick(position: Int) {
        // Positions 0, 1 and 5 (header, indent, separator) match no branch, so the selection is
        // unchanged and nothing is sent, though the list is still rebuilt below.
        val drawerItemType: DrawerItemType?

        when (position) {
            2 /** devices */ -> {
                positionItemSelected = position
                drawerItemType = DrawerItemType.ALL_DEVICES
                drawerItemsListener?.clickDrawerItem(drawerItemType)
            }
            3 /** groups */ -> {
                positionItemSelected = position
                drawerItemType = DrawerItemType.GROUPS
                drawerItemsListener?.clickDrawerItem(drawerItemType)
            }
            4 /** controller groups */ -> {
                positionItemSelected = position
                drawerItemType = DrawerItemType.CTL_GROUPS
                drawerItemsListener?.clickDrawerItem(drawerItemType)
            }
            6 /** settings */ -> {
                positionItemSelected = position
                drawerItemType = DrawerItemType.SETTINGS
                drawerItemsListener?.clickDrawerItem(drawerItemType)
            }
            7 /** sign out */ -> {
                positionItemSelected = position
                // The sign-out entity is built without the selected argument, so its row's
                // highlight does not follow positionItemSelected, even though the value becomes 7.
                drawerItemType = DrawerItemType.SIGN_OUT
                drawerItemsListener?.clickDrawerItem(drawerItemType)
            }
        }
        // Rebuilds every item so each DrawerEntity's selected flag is recomputed; for example,
        // clicking position 3 makes groups true and devices false.
        baseRecyclerAdapter.replaceElements(drawerItems())
        baseRecyclerAdapter.notifyDataSetChanged()
    }

    // List order defines the positions onDrawerClick relies on: header 0, indent 1, devices 2,
    // groups 3, controller groups 4, separator 5, settings 6, sign out 7. Reordering the list
    // requires changing both the when branches and these comparisons.
    private fun drawerItems(): MutableList<BaseListItem> {
        return mutableListOf(
            DrawerHeaderItem(DrawerHeaderEntity(firstName, lastName, email)),
            IndentItem(IndentEntity(UiUtils.dpToPx(8))),
            DrawerItem(
                DrawerEntity(R.drawable.ic_nav_devices, R.string.dr_devices, positionItemSelected == 2),
                posClickListener
            ),
            DrawerItem(
                DrawerEntity(R.drawable.ic_nav_groups, R.string.dr_groups, positionItemSelected == 3),
                posClickListener
            ),
            DrawerItem(
                DrawerEntity(R.drawable.ic_nav_folder_settings, R.string.dr_ctl_groups, positionItemSelected == 4),
                posClickListener
            ),
            SeparatorItem(),
            DrawerItem(
                DrawerEntity(R.drawable.ic_nav_settings, R.string.dr_settings, positionItemSelected == 6),
                posClickListener
            ),
            DrawerItem(
                DrawerEntity(R.drawable.ic_nav_sign_out, R.string.dr_sign_out),
                posClickListener
            )
        )
    }
}
