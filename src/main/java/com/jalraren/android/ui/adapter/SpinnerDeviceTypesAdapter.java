/*
 * Lists device type labels in a spinner and maps a chosen position back to the matching
 * DeviceName's type number.
 */
package com.jalraren.android.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jalraren.android.R;
import com.jalraren.android.domain.enums.device.DeviceName;
import com.jalraren.android.util.DevicesUtils;

import java.util.List;

public class SpinnerDeviceTypesAdapter extends ArrayAdapter<String> {
    private final List<DeviceName> mTypeList;

    public SpinnerDeviceTypesAdapter(Context context, List<DeviceName> typeList) {
        super(context, R.layout.item_spinner_2, DevicesUtils.getDeviceTypes(context, typeList));
        // item_spinner_2 draws the closed spinner, and item_spinner draws each row of the open
        // drop-down.
        super.setDropDownViewResource(R.layout.item_spinner);
        this.mTypeList = typeList;
    }

    public int getDeviceType(int typePosition) {
        // Indexes typeList directly, so it relies on getDeviceTypes returning labels in the same
        // order; a position outside the list throws.
        return mTypeList.get(typePosition).type;
    }
}
