/*
 * Reads the stored group list from the local database and creates a group through the API, then
 * saves it locally under the id taken from the response. Each operation runs in a coroutine, sets
 * the inherited isLoading flag around its work and reports SCNException messages through the
 * inherited errorMessage.
 */
package com.jalraren.android.ui.fragment.add_group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalraren.android.ViewModelProviderFactory
import com.jalraren.android.data.api.exception.SCNException
import com.jalraren.android.domain.entity.Group
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.SingleLiveEvent
import com.jalraren.android.ui.base.BaseCoViewModel
import com.jalraren.android.util.IdsUtils
import kotlinx.coroutines.launch

class AddGroupViewModelImpl(
    private val dbGroupsUseCase: DBGroupsUseCase,
    private val addGroupUseCase: AddGroupUseCase
) : BaseCoViewModel(), AddGroupViewModel {

    override val addGroupEvent by lazy { SingleLiveEvent<Boolean>() }

    private val groupsData by lazy { MutableLiveData<List<Group>>() }

    override fun getGroups(): LiveData<List<Group>> {
        // Queries the database only while no list has been delivered yet; after that, calls return
        // the cached LiveData without a new query.
        if (groupsData.value == null) {
            launch {
                isLoading.value = true
                try {
                    val groupList = dbGroupsUseCase.getGroups().await()
                    groupsData.value = groupList
                } catch (ex: SCNException) {
                    errorMessage.value = ex.message
                } finally {
                    isLoading.value = false
                }
            }
        }
        return groupsData
    }

    override fun addGroup(group: Group) {
        launch {
            isLoading.value = true
            try {
                val response =
                    addGroupUseCase.addGroup(group.id, group.user, group.type, group.name, group.parent, group.location).await()
                val id = IdsUtils.getGroupIdFromResponse(response)
                // 0 means the response carried no group id
                if (id != 0) {
                    // The caller's group object is changed in place to carry the id from the
                    // response before it is saved.
                    group.id = id
                    dbGroupsUseCase.saveGroup(group)
                }
                // This fires true even when the id is 0, in which case nothing is saved locally.
                addGroupEvent.value = true
            } catch (ex: SCNException) {
                // Only SCNException reports failure through the event; other exceptions are not
                // handled here.
                addGroupEvent.value = false
                errorMessage.value = ex.message
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Passes an already constructed view model to ViewModelProviderFactory, typed as
     * AddGroupViewModel.
     */
    class FactoryImpl(viewModel: AddGroupViewModelImpl) :
        ViewModelProviderFactory<AddGroupViewModel>(viewModel),
        AddGroupViewModel.Factory
}
