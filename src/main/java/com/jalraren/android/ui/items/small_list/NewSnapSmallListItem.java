/*
 * Shows a NewSkySnap device in the small list as the power of its currently selected CT. Each
 * render runs the base render, then picks one CT from the device's list and writes that CT's power
 * into the bound TextView.
 */
package com.jalraren.android.ui.items.small_list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalraren.android.R;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap;
import com.jalraren.android.ui.adapter.base.BaseItem;
import com.jalraren.android.ui.items.small_list.base.BaseSmallListItem;
import com.jalraren.android.ui.listener.base.OnEntityClickListener;
import com.jalraren.android.util.DevicesUtils;

public class NewSnapSmallListItem extends BaseSmallListItem {

    @BindView(R.id.tv_power)
    TextView mTvPower;

    private final NewSkySnap mNewSkySnap;

    public NewSnapSmallListItem(NewSkySnap newSkySnap, OnEntityClickListener<Device> listener) {
        super(newSkySnap, listener);
        mNewSkySnap = newSkySnap;
    }

    @Override
    public void renderView(View v, int position) {
        super.renderView(v, position);
        initChildView();
    }

    @Override
    public BaseItem getItem() {
        return mNewSkySnap;
    }

    private void initChildView() {
        // An empty CT list shows 0. Otherwise the CT at index getCurrentCt() is used: with two CTs
        // and current index 1, the second CT's power is shown. An index outside the list throws
        // IndexOutOfBoundsException.
        final float power = mNewSkySnap.getCts().isEmpty() ? 0 : mNewSkySnap.getCts().get(mNewSkySnap.getCurrentCt()).getPower();
        mTvPower.setText(DevicesUtils.floatToUS(power, 3));
    }

    @Override
    public int getViewId() {
        return R.layout.item_small_new_snap_list;
    }
}
