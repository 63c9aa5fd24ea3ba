package com.jalraren.android.ui.listener.groups

/**
 * Implemented by the host activity; the add-group screen calls it once the group is added.
 */
interface AddGroupListener {
    fun onGroupAdded()
}
