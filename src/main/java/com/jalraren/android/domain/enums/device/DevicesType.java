/*
 * Groups DeviceType codes into categories, with each constant holding the codes of its category.
 * Every code except UNDEFINED sits in exactly one group.
 */
package com.jalraren.android.domain.enums.device;

public enum DevicesType {
    /**
     * ALL stores an empty array instead of listing every code, so a membership check against its
     * getTypes result matches nothing.
     */
    ALL(new int[]{}),
    THERMOSTATS(new int[]{
            DeviceType.TH_CT_32,
            DeviceType.TH_CT_80,
            DeviceType.TH_CT_30,
            DeviceType.TH_CT_50,
            DeviceType.TH_GENERIC,
            DeviceType.TH_PTAC,
            DeviceType.TH_EMERSON,
            DeviceType.TH_MITSUBISHI,
    }),
    WATER_HEATERS(new int[]{
            DeviceType.WH_AO_SMITH_ELECTRIC_RESISTANCE,
            DeviceType.WH_AO_SMITH_HEAT_PUMP,
            DeviceType.WH_EMERSON_SWITCH,
            DeviceType.WH_GE,
            DeviceType.WH_VAUGHN,
            DeviceType.WH_GENERIC,
    }),
    EV_CHARGERS(
            new int[]{
                    DeviceType.EVC_CLIPPER_CREEK,
                    DeviceType.EVC_SIEMENS,
                    DeviceType.EVC_GENERIC,
            }),
    POOL_PUMPS(new int[]{
            DeviceType.PP_PENTAIR,
            DeviceType.PP_GENERIC,
    }),
    SKY_SNAPS(new int[]{
            DeviceType.SS_PI_SNAP_3,
    }),
    CAMERAS(new int[]{
            DeviceType.CAMERA,
    }),
    METERS(				new int[]{
        DeviceType.EAGLE,
    });

    private final int[] mTypes;

    DevicesType(int[] types) {
        this.mTypes = types;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes the constant for
     * every later caller.
     */
    public int[] getTypes() {
        return mTypes;
    }
}
