/*
 * Declares the integer codes that identify device models, and @IntDef lets lint flag ints outside
 * this set wherever the annotation is applied. SOURCE retention keeps the annotation out of
 * compiled classes, so nothing is checked at runtime. Codes are grouped by prefix in the source
 * but are not numbered by group.
 */
package com.jalraren.android.domain.enums.device;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        DeviceType.UNDEFINED,
        DeviceType.CAMERA,
        DeviceType.TH_PTAC,
        DeviceType.TH_EMERSON,
        DeviceType.TH_CT_30,
        DeviceType.TH_CT_32,
        DeviceType.TH_CT_50,
        DeviceType.TH_CT_80,
        DeviceType.TH_GENERIC,
        DeviceType.TH_MITSUBISHI,
        DeviceType.WH_AO_SMITH_ELECTRIC_RESISTANCE,
        DeviceType.WH_AO_SMITH_HEAT_PUMP,
        DeviceType.WH_EMERSON_SWITCH,
        DeviceType.WH_GE,
        DeviceType.WH_VAUGHN,
        DeviceType.WH_GENERIC,
        DeviceType.EVC_CLIPPER_CREEK,
        DeviceType.EVC_SIEMENS,
        DeviceType.EVC_GENERIC,
        DeviceType.PP_PENTAIR,
        DeviceType.PP_GENERIC,
        DeviceType.SS_PI_SNAP_3,
        DeviceType.EAGLE
})

@Retention(RetentionPolicy.SOURCE)
public @interface DeviceType {
    // Sentinel that belongs to no DevicesType group and has no DeviceName entry.
    int UNDEFINED = -1;
    int CAMERA = 0;

    int TH_EMERSON = 7;
    int TH_MITSUBISHI = 9;
    // TH_CT_30 is 241 and TH_CT_32 is 240, so numeric order does not follow the model number.
    int TH_CT_30 = 241;
    int TH_CT_32 = 240;
    int TH_CT_50 = 243;
    int TH_CT_80 = 242;
    int TH_GENERIC = 239;
    int TH_PTAC = 105;

    int WH_AO_SMITH_ELECTRIC_RESISTANCE = 106;
    int WH_AO_SMITH_HEAT_PUMP = 107;
    int WH_EMERSON_SWITCH = 5;
    int WH_GE = 109;
    int WH_VAUGHN = 108;
    int WH_GENERIC = 112;

    int EVC_CLIPPER_CREEK = 110;
    int EVC_SIEMENS = 8;
    int EVC_GENERIC = 113;

    int PP_PENTAIR = 111;
    int PP_GENERIC = 114;

    int SS_PI_SNAP_3 = 250;

    int EAGLE = 350;
}
