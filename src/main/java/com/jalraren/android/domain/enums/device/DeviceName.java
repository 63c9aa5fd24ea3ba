/*
 * Pairs each device type code with a display-name string resource and a connectable flag, and
 * exposes the whole set as one static list. The constructor is private, so entries exist only
 * through the static block. That block runs once, when the class is first initialized, and fills
 * REGISTERED_DEVICES in source order: thermostats, water heaters, EV chargers, pool pumps, then
 * the single sky snap, camera and meter entries. Each DeviceType constant except UNDEFINED appears
 * exactly once.
 */
package com.jalraren.android.domain.enums.device;

import com.jalraren.android.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceName {
    /**
     * Holds a DeviceType constant; the name resource and flag below belong to that code.
     */
    public final int type;
    public final int nameRes;
    /**
     * Set per entry in the static block; among the thermostats, TH_PTAC, TH_EMERSON, TH_CT_32 and
     * TH_MITSUBISHI are true and the rest false, and every GENERIC entry is false.
     */
    public final boolean isConnectable;

    private DeviceName(int type, int nameRes, boolean isConnectable) {
        this.type = type;
        this.nameRes = nameRes;
        this.isConnectable = isConnectable;
    }

    /**
     * A plain list rather than a map, so finding the entry for a type means walking it and
     * comparing type; UNDEFINED has no entry and finds nothing.
     */
    public static final List<DeviceName> REGISTERED_DEVICES = new ArrayList<>();

    static {
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_PTAC, R.string.name_thermostat_ptac, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_EMERSON, R.string.name_thermostat_emerson, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_CT_30, R.string.name_thermostat_30, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_CT_32, R.string.name_thermostat_32, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_CT_50, R.string.name_thermostat_50, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_CT_80, R.string.name_thermostat_80, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_GENERIC, R.string.name_thermostat_generic, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.TH_MITSUBISHI, R.string.name_thermostat_mitsubishi, true));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_AO_SMITH_ELECTRIC_RESISTANCE, R.string.name_water_heater_ao_smith_electric_resistance, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_AO_SMITH_HEAT_PUMP, R.string.name_water_heater_ao_smith_heat_pump, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_EMERSON_SWITCH, R.string.name_water_heater_emerson, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_GE, R.string.name_water_heater_ge, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_VAUGHN, R.string.name_water_heater_vaughn, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.WH_GENERIC, R.string.name_water_heater_generic, false));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.EVC_CLIPPER_CREEK, R.string.name_ev_charger_clipper_creek, false));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.EVC_SIEMENS, R.string.name_ev_charger_siemens, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.EVC_GENERIC, R.string.name_ev_charger_generic, false));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.PP_PENTAIR, R.string.name_pool_pump_pentair, true));
        REGISTERED_DEVICES.add(new DeviceName(DeviceType.PP_GENERIC, R.string.name_pool_pump_generic, false));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.SS_PI_SNAP_3, R.string.name_sky_snap, true));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.CAMERA, R.string.name_ptz, true));

        REGISTERED_DEVICES.add(new DeviceName(DeviceType.EAGLE, R.string.name_eagle, true));
    }
}
