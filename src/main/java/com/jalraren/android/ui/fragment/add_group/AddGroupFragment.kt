/*
 * Shows a form that creates a group under a parent group chosen from a spinner, which is filled
 * from the view model's groups. The parent id to preselect comes from saved state or the build
 * argument. It is held in selectedGroupId and matched against groupIds once the groups arrive.
 * While the view model's loading flag is set, the form is locked. The add event then either
 * notifies the host's AddGroupListener or shows an error toast.
 */
package com.jalraren.android.ui.fragment.add_group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jalraren.android.R
import com.jalraren.android.di.component.AddGroupComponent
import com.jalraren.android.di.component.DaggerAddGroupComponent
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.extension.hide
import com.jalraren.android.extension.show
import com.jalraren.android.extension.toastShort
import com.jalraren.android.ui.base.fr.BaseVMFragment
import com.jalraren.android.ui.listener.SimpleOnItemSelectedListener
import com.jalraren.android.ui.listener.groups.AddGroupListener
import com.jalraren.android.util.SpinnerUtils

import kotlinx.android.synthetic.main.fr_add_group.*

import javax.inject.Inject

class AddGroupFragment : BaseVMFragment<AddGroupComponent, AddGroupViewModel>() {

  @Inject lateinit var vmFactory: AddGroupViewModel.Factory

  private lateinit var addGroupListener: AddGroupListener

  /**
   * Id to preselect. It is 0 when neither saved state nor arguments supply one.
   */
  private var selectedGroupId: Int = 0
  /**
   * Maps spinner position to group id. It stays null until groups first arrive, and reads fall
   * back to 0 until then.
   */
  private var groupIds: IntArray? = null

  private val lazyViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(AddGroupViewModelImpl::class.java) }

  override val viewModel: AddGroupViewModel
    get() = lazyViewModel

  override fun getLayoutRes(): Int = R.layout.fr_add_group

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context must implement AddGroupListener, or this cast throws ClassCastException at
    // attach time.
    addGroupListener = context as AddGroupListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state wins over the build argument, so a recreated fragment keeps the user's last pick
    // instead of the initial preselection.
    selectedGroupId =
      if (null != savedInstanceState)
        savedInstanceState.getInt(KEY_CURRENT_GROUP_ID)
      else
        getPreselectedGroupId()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The spinner stays disabled until initGroups has given it an adapter and ids.
    groups_spinner.isEnabled = false

    groups_spinner.onItemSelectedListener = object : SimpleOnItemSelectedListener() {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemSelected(parent, view, position, id)
        // The position indexes groupIds directly. For example, groups with ids 7 and 9 give
        // groupIds [0, 7, 9], and position 2 selects 9.
        selectedGroupId = if (null != groupIds) groupIds!![position] else 0
      }
    }

    btn_add_group.setOnClickListener { onAddGroupClicked() }

    with(viewModel) {
      isLoading.observe(this@AddGroupFragment, Observer { changeElementsState(it) })
      addGroupEvent.observe(this@AddGroupFragment, Observer { onAddGroupState(it) })
      getGroups().observe(this@AddGroupFragment, Observer { initGroups(it) })
    }
  }

  override fun initDaggerComponent(): AddGroupComponent {
    return DaggerAddGroupComponent
      .builder()
      .appComponent(appComponent)
      .build()
  }

  override fun onDaggerComponentReady(daggerComponent: AddGroupComponent) = daggerComponent.inject(this)

  override fun onSaveInstanceState(outState: Bundle) {
    // Saves the id at the spinner's current position, which onCreate reads back under
    // KEY_CURRENT_GROUP_ID.
    val id = if (null != groupIds) groupIds!![groups_spinner.selectedItemPosition] else 0
    outState.putInt(KEY_CURRENT_GROUP_ID, id)
    super.onSaveInstanceState(outState)
  }

  private fun initGroups(groups: List<Group>) {
    // Holds one slot more than there are groups, so position 0 maps to id 0 and group i sits at
    // position i + 1.
    groupIds = IntArray(groups.size + 1)
    groupIds!![0] = 0

    for (i in 1 until groupIds!!.size)
      groupIds!![i] = groups[i - 1].id

    groups_spinner.adapter = SpinnerUtils.getGroupsAdapter(context!!, groups)
    // Selects the first position whose id equals selectedGroupId. If none matches, the spinner
    // keeps the adapter's default selection.
    for ((i, groupId) in groupIds!!.withIndex())
      if (groupId == selectedGroupId) {
        groups_spinner.setSelection(i)
        break
      }

    groups_spinner.isEnabled = true
  }

  private fun onAddGroupClicked() {
    // This trim drops every leading or trailing character at or below a space, control characters
    // included.
    val groupName = et_group_name.text.toString().trim { it <= ' ' }
    if (groupName.isEmpty())
      activity?.toastShort(R.string.fr_agf_empty_field)
    else {
      // The parent is read from the spinner's current position, not from selectedGroupId.
      val groupsId = if (null != groupIds && groupIds!!.isNotEmpty()) groupIds!![groups_spinner.selectedItemPosition] else 0
      val group = prepareGroup(groupName, groupsId)
      viewModel.addGroup(group)
    }
  }

  private fun onAddGroupState(state: Boolean) {
    if (state) addGroupListener.onGroupAdded()
    else activity?.toastShort(R.string.fr_agf_add_group_error)
  }

  private fun prepareGroup(groupName: String, parent: Int) =
    Group().apply {
      // The owner is the id from preference, narrowed to Int by toInt.
      this.user = preference.getId().toInt()
      this.name = groupName
      this.parent = parent
    }

  private fun changeElementsState(state: Boolean) {
    // A true loading flag disables all inputs and shows the progress view. False re-enables the
    // inputs and hides it.
    val enabled = !state
    groups_spinner.isEnabled = enabled
    et_group_name.isEnabled = enabled
    btn_add_group.isEnabled = enabled
    if (enabled) add_group_progress.hide()
    else add_group_progress.show()
  }

  private fun getPreselectedGroupId(): Int =
    if (null != arguments) arguments!!.getInt(KEY_GROUP_ID)
    else 0

  companion object {

    private const val KEY_GROUP_ID = "groupId"
    private const val KEY_CURRENT_GROUP_ID = "currentGroupId"

    @JvmStatic
    fun build(groupId: Int): AddGroupFragment {
      val fragment = AddGroupFragment()

      val args = Bundle()
      args.putInt(KEY_GROUP_ID, groupId)

      fragment.arguments = args
      return fragment
    }
  }
}
