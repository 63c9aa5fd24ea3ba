/*
 * Represents a group row as an adapter item whose identity is the id alone, while content equality
 * also checks counts, expansion and children. fromCursor fills only the six constructor columns
 * from the cursor's current row, so counts, expansion and children keep their defaults until
 * something else sets them.
 */
package com.jalraren.android.domain.entity

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils

import com.jalraren.android.ui.adapter.base.BaseItem

data class Group(
        var id: Int = 0,
        var parent: Int = 0,
        var user: Int = 0,
        var type: Int = 0,
        var name: String = "-",
        var location: String = "-") : BaseItem {

    /**
     * These four fields sit outside the data-class constructor, so the generated equals and
     * hashCode ignore them; only isContentsTheSame compares them.
     */
    var subgroupsCount: Int = 0
    var devicesCount: Int = 0
    var isExpanded: Boolean = false
    var children: MutableList<Group> = ArrayList()

    override fun isItemTheSame(otherItem: BaseItem): Boolean {
        if (otherItem !is Group) {
            return false
        }
        return id == otherItem.id
    }

    override fun isContentsTheSame(otherItem: BaseItem): Boolean = when (otherItem) {
        is Group -> when {
            parent != otherItem.parent -> false
            user != otherItem.user -> false
            type != otherItem.type -> false
            name != otherItem.name -> false
            location != otherItem.location -> false
            subgroupsCount != otherItem.subgroupsCount -> false
            devicesCount != otherItem.devicesCount -> false
            isExpanded != otherItem.isExpanded -> false
            // List equality calls Group.equals on each element, which covers only constructor
            // fields, so a child whose counts or children changed still compares equal.
            children != otherItem.children -> false
            else -> true
        }
        else -> false
    }

    companion object {
        fun fromCursor(cursor: Cursor): Group {
            val cv = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, cv)

            val group = Group()

            // Absent or null columns keep the defaults; a non-numeric value makes toInt throw
            // NumberFormatException.
            cv.get("id")?.let { group.id = it.toString().toInt() }
            cv.get("parent")?.let { group.parent = it.toString().toInt() }
            cv.get("user")?.let { group.user = it.toString().toInt() }
            cv.get("type")?.let { group.type = it.toString().toInt() }
            cv.get("name")?.let { group.name = it.toString() }
            cv.get("location")?.let { group.location = it.toString() }

            return group
        }
    }
}
