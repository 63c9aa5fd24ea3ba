/*
 * Turns a flat group list into a tree and filters groups. getGroupsWithLocalParams copies every
 * group and, through the recursive getChildren, attaches its direct subgroups with subgroup and
 * device counts. The attached children are the original objects from the input list, updated in
 * place, so the input groups change as a side effect. The filters return new lists and leave the
 * groups untouched.
 */
package com.jalraren.android.util;

import com.jalraren.android.domain.entity.Group;
import com.jalraren.android.domain.entity.device.base.Device;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class GroupsUtils {

    public static final String PARENT = "parent";

    private GroupsUtils() {
    }

    /**
     * True when no group has parentId as its parent, including for an empty list.
     */
    public static boolean isEmptyGroupsByParent(final List<Group> groups, int parentId) {
        for (final Group group : groups) {
            if (group.getParent() == parentId) {
                return false;
            }
        }
        return true;
    }

    public static List<Group> getGroupsWithLocalParams(final List<Group> groups,
                                                       final List<Device> devices) {
        final List<Group> newGroups = new ArrayList<>();
        for (final Group group : groups) {
            final Group newGroup = group.copy(group.getId(), group.getParent(),
                    group.getUser(), group.getType(), group.getName(), group.getLocation());
            newGroup.setChildren(getChildren(groups, devices, newGroup.getId()));
            newGroup.setSubgroupsCount(newGroup.getChildren().size());
            newGroup.setDevicesCount(DevicesUtils
                    .filterDevicesByParentId(devices, newGroup.getId()).size());
            newGroups.add(newGroup);
        }
        return newGroups;
    }

    /**
     * Recursion follows parent ids, so parent links must form a tree: a cycle, or a group whose
     * parent is its own id, recurses without end.
     */
    private static List<Group> getChildren(final List<Group> groups,
                                           final List<Device> devices, final int parent) {
        final List<Group> newGroups = new ArrayList<>();
        for (final Group group : groups) {
            if (group.getParent() == parent) {
                group.setChildren(getChildren(groups, devices, group.getId()));
                // Counts cover direct subgroups only; the device count is the size of the list
                // DevicesUtils.filterDevicesByParentId returns for this group's id.
                group.setSubgroupsCount(group.getChildren().size());
                group.setDevicesCount(DevicesUtils
                        .filterDevicesByParentId(devices, group.getId()).size());
                newGroups.add(group);
            }
        }
        return newGroups;
    }

    public static List<Group> filterGroupsByParentId(final List<Group> groups, final int parent) {
        final List<Group> groupsFiltered = new ArrayList<>();
        for (final Group group : groups) {
            if (group.getParent() == parent) {
                groupsFiltered.add(group);
            }
        }
        return groupsFiltered;
    }

    public static List<Group> filterGroupsByName(final List<Group> groups, final String filter) {
        final List<Group> filteredGroups = new ArrayList<>();
        for (final Group group : groups) {
            // containsIgnoreCase returns false when the name or filter is null, and an empty
            // filter matches every non-null name.
            if (StringUtils.containsIgnoreCase(group.getName(), filter)) {
                filteredGroups.add(group);
            }
        }
        return filteredGroups;
    }
}
