/*
 * Carries the schedule view's vertical origin across state saving by writing one float after the
 * superclass state in the parcel. CREATOR rebuilds instances from a parcel.
 */
package com.jalraren.android.ui.view.schedule.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ScheduleSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScheduleSavedState> CREATOR = new Parcelable.Creator<ScheduleSavedState>() {
        @Override
        public ScheduleSavedState createFromParcel(Parcel source) {
            return new ScheduleSavedState(source);
        }

        @Override
        public ScheduleSavedState[] newArray(int size) {
            return new ScheduleSavedState[size];
        }
    };

    /**
     * Holds 0 when built from a super state, until setOriginY is called.
     */
    private float mOriginY;

    public ScheduleSavedState(Parcelable superState) {
        super(superState);
    }

    public ScheduleSavedState(Parcel source) {
        super(source);

        // The float has to be read after the superclass read, in the order writeToParcel writes
        // it, or it would come from the wrong position.
        mOriginY = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeFloat(mOriginY);
    }

    public float getOriginY() {
        return mOriginY;
    }

    public void setOriginY(float originY) {
        this.mOriginY = originY;
    }
}
