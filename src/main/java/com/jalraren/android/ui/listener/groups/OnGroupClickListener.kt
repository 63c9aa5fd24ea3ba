/*
 * Callbacks for group clicks and for querying or changing group expansion.
 */
package com.jalraren.android.ui.listener.groups

interface OnGroupClickListener {
    fun onClick(groupId: Int, groupName: String)

    fun onExpandable(groupId: Int, expandableState: Boolean)

    fun isExpandable(groupId: Int): Boolean
}
