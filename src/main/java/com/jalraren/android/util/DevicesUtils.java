/*
 * Static helpers for device lists: case-insensitive name filters, a thermostat sort, counts by
 * numeric device type, null-tolerant value conversions, number formatting, localized type names,
 * "last seen" text, parent-chain paths and an availability check. getCtlGroups builds on the count
 * methods, and each of those goes through getCountByDeviceTypes. getType stamps API meters with
 * the same type code that getEagleCount counts. Time helpers take the current time from the caller
 * in epoch milliseconds, and strings come from the application's resources via
 * SCNApplication.getApp() unless a Context is passed in. The only shared state is DECIMAL_FORMAT,
 * which floatToUS reconfigures on every call.
 */
package com.jalraren.android.util;

import android.content.Context;
import android.database.Cursor;

import com.jalraren.android.R;
import com.jalraren.android.SCNApplication;
import com.jalraren.android.data.api.entity.login.ApiMeterShortEntity;
import com.jalraren.android.data.db.entity.DBCameraEntity;
import com.jalraren.android.data.db.entity.DBEVChargerEntity;
import com.jalraren.android.data.db.entity.DBEagleMeterEntity;
import com.jalraren.android.data.db.entity.DBNewSkySnapEntity;
import com.jalraren.android.data.db.entity.DBPoolPumpEntity;
import com.jalraren.android.data.db.entity.DBWaterHeaterEntity;
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity;
import com.jalraren.android.data.db.entity.thermostat.DBThermostatEmersonEntity;
import com.jalraren.android.data.db.entity.thermostat.DBThermostatMitsubishiEntity;
import com.jalraren.android.data.db.entity.thermostat.DBThermostatPtacEntity;
import com.jalraren.android.domain.entity.CtlGroup;
import com.jalraren.android.domain.entity.device.Camera;
import com.jalraren.android.domain.entity.device.EVCharger;
import com.jalraren.android.domain.entity.device.EagleMeter;
import com.jalraren.android.domain.entity.device.PoolPump;
import com.jalraren.android.domain.entity.device.WaterHeater;
import com.jalraren.android.domain.entity.device.base.Device;
import com.jalraren.android.domain.entity.device.sky_snap.NewSkySnap;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatCt;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatEmerson;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatMitsubishi;
import com.jalraren.android.domain.entity.device.thermostat.ThermostatPtac;
import com.jalraren.android.domain.enums.device.DeviceName;

import org.apache.commons.lang3.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DevicesUtils {

    public static final int DEVICE_TYPES_COUNT = 9;
    /**
     * isDeviceAvailable uses this as an exclusive bound, in milliseconds (600000), on the gap
     * between current and last-seen time.
     */
    public static final long DEVICE_AVAILABLE_PERIOD = 10 * 60 * 1000; // 10 minutes

    /**
     * Private so the class is used only through its static methods.
     */
    private DevicesUtils() {
    }

    /*=================================================================================================================
     * Filter
     /=================================================================================================================*/

    /**
     * Checks if in a devices list under some parent there are devices
     *
     * @param list     - entry devices list
     * @param parentId - parent group id
     * @return {@code true} if the list under the group is empty
     */
    public static boolean isEmptyDevicesByParent(final List<Device> list, final int parentId) {
        // Returns false at the first device under the parent; an empty list returns true.
        for (Device device : list) {
            if (device.getParent() == parentId) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list, in input order, of devices whose name contains the filter ignoring case.
     * StringUtils.containsIgnoreCase gives false for a null name or a null filter, and an empty
     * filter keeps every device with a non-null name. The typed name filters below follow the same
     * rule for their own element types.
     */
    public static List<Device> filterDevicesByName(final List<Device> devices, final String filter) {
        final List<Device> filteredDevices = new ArrayList<>();
        for (Device device : devices) {
            if (StringUtils.containsIgnoreCase(device.getName(), filter)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    /**
     * Returns a new list, in input order, of devices whose parent equals the given id; the input
     * list is left unchanged.
     */
    public static List<Device> filterDevicesByParentId(final List<Device> devices, final int parent) {
        final List<Device> filteredDevices = new ArrayList<>();
        for (Device device : devices) {
            if (device.getParent() == parent) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    /**
     * Same matching as filterDevicesByName, but it takes and returns List<EagleMeter>, so no cast
     * is needed on the result.
     */
    public static List<EagleMeter> filterEagleMetersByName(final List<EagleMeter> meters, final String filter) {
        final List<EagleMeter> filteredMeters = new ArrayList<>();
        for (EagleMeter meter : meters) {
            if (StringUtils.containsIgnoreCase(meter.getName(), filter)) {
                filteredMeters.add(meter);
            }
        }
        return filteredMeters;
    }

    public static List<Camera> filterCamerasByName(final List<Camera> cameras, final String filter) {
        final List<Camera> filteredCameras = new ArrayList<>();
        for (Camera camera : cameras) {
            if (StringUtils.containsIgnoreCase(camera.getName(), filter)) {
                filteredCameras.add(camera);
            }
        }
        return filteredCameras;
    }

    public static List<NewSkySnap> filterNewSkySnapsByName(final List<NewSkySnap> devices, final String filter) {
        final List<NewSkySnap> filteredDevices = new ArrayList<>();
        for (NewSkySnap device : devices) {
            if (StringUtils.containsIgnoreCase(device.getName(), filter)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    public static List<EVCharger> filterEvChargersByName(final List<EVCharger> devices, final String filter) {
        final List<EVCharger> filteredDevices = new ArrayList<>();
        for (EVCharger device : devices) {
            if (StringUtils.containsIgnoreCase(device.getName(), filter)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    public static List<PoolPump> filterPoolPumpsByName(final List<PoolPump> devices, final String filter) {
        final List<PoolPump> filteredDevices = new ArrayList<>();
        for (PoolPump device : devices) {
            if (StringUtils.containsIgnoreCase(device.getName(), filter)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    public static List<WaterHeater> filterWaterHeatersByName(final List<WaterHeater> waterHeaters, final String filter) {
        final List<WaterHeater> filteredWaterHeaters = new ArrayList<>();
        for (WaterHeater waterHeater : waterHeaters) {
            if (StringUtils.containsIgnoreCase(waterHeater.getName(), filter)) {
                filteredWaterHeaters.add(waterHeater);
            }
        }
        return filteredWaterHeaters;
    }

    /**
     * Takes and returns plain Device lists, so the result keeps whatever Device subclasses were
     * passed in, not only thermostats.
     */
    public static List<Device> filterThermostatsByName(final List<Device> thermostats, final String filter) {
        final List<Device> filteredDevices = new ArrayList<>();
        for (Device device : thermostats) {
            if (StringUtils.containsIgnoreCase(device.getName(), filter)) {
                filteredDevices.add(device);
            }
        }
        return filteredDevices;
    }

    /*=================================================================================================================
     * Sort
     /=================================================================================================================*/

    public static void sortThermostats(final List<Device> thermostats) {
        // Buckets devices by concrete thermostat class and rewrites the given list in place. Order
        // within each bucket is kept, and a device matching none of the four classes is lost when
        // the list is cleared.
        final List<ThermostatPtac> thPtacs = new ArrayList<>();
        final List<ThermostatCt> thCts = new ArrayList<>();
        final List<ThermostatEmerson> thEmersons = new ArrayList<>();
        final List<ThermostatMitsubishi> thMitsubishis = new ArrayList<>();
        for (Device device : thermostats) {
            if (device instanceof ThermostatCt) {
                thCts.add((ThermostatCt) device);
            } else if (device instanceof ThermostatPtac) {
                thPtacs.add((ThermostatPtac) device);
            } else if (device instanceof ThermostatMitsubishi) {
                thMitsubishis.add((ThermostatMitsubishi) device);
            } else if (device instanceof ThermostatEmerson) {
                thEmersons.add((ThermostatEmerson) device);
            }
        }
        // The caller's list object is reused. After clear, the order comes from the addAll calls
        // below, not from the order of the instanceof checks above.
        thermostats.clear();
        thermostats.addAll(thPtacs);
        thermostats.addAll(thEmersons);
        thermostats.addAll(thCts);
        thermostats.addAll(thMitsubishis);
    }

    /*=================================================================================================================
     * Count
     /=================================================================================================================*/

    public static int getThCtCount(final List<Device> thermostats) {
        // A device of any of these five codes is counted; getCtlGroups reports all of them as one
        // group.
        return getCountByDeviceTypes(thermostats, new int[]{
                241,
                240,
                243,
                242,
                239,
        });
    }

    public static int getThPtacCount(final List<Device> thermostats) {
        return getCountByDeviceTypes(thermostats, new int[]{
                105
        });
    }

    public static int getThEmersonCount(final List<Device> thermostats) {
        return getCountByDeviceTypes(thermostats, new int[]{
                7
        });
    }

    public static int getThMitsubishiCount(final List<Device> thermostats) {
        return getCountByDeviceTypes(thermostats, new int[]{
                9
        });
    }
    public static int getWhAOSmithCount(final List<Device> waterHeaters) {
        // Both codes are counted together, but getCtlGroups gives the group only the code 106.
        return getCountByDeviceTypes(waterHeaters, new int[]{
                107,
                106
        });
    }

    public static int getWhEmersonCount(final List<Device> waterHeaters) {
        return getCountByDeviceTypes(waterHeaters, new int[]{
                5
        });
    }

    public static int getEVChargerCount(final List<Device> evChargers) {
        return getCountByDeviceTypes(evChargers, new int[]{
                8
        });
    }

    public static int getPoolPumpCount(final List<Device> poolPump) {
        // Both codes are counted together, but getCtlGroups gives the group only the code 111.
        return getCountByDeviceTypes(poolPump, new int[]{
                111,
                114,
        });
    }

    public static int getSkySnapCount(final List<Device> devices) {
        return getCountByDeviceTypes(devices, new int[]{
                250
        });
    }

    public static int getCameraCount(final List<Device> devices) {
        // Every device whose type is 0 is counted here.
        return getCountByDeviceTypes(devices, new int[]{
                0
        });
    }

    public static int getEagleCount(final List<Device> devices) {
        return getCountByDeviceTypes(devices, new int[]{
                350
        });
    }

    /**
     * Adds one for each matching (device, code) pair, so a device is counted once as long as the
     * array holds distinct codes, as every caller's does. The cost is the number of devices times
     * the number of codes.
     */
    private static int getCountByDeviceTypes(final List<Device> devices, final int[] types) {
        int count = 0;
        for (Device device : devices) {
            for (int type : types) {
                if (device.getDeviceType() == type) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Sets each meter's type in place and returns the same list object it was given.
     */
    public static List<ApiMeterShortEntity> correlateTypeMeters(final List<ApiMeterShortEntity> meters) {
        for (ApiMeterShortEntity meter : meters) {
            meter.setType(getType(meter));
        }
        return meters;
    }

    /**
     * Only an exact, case-sensitive match on this model string gives 350, which is the code
     * getEagleCount counts; any other model gives -1. A null model throws NullPointerException,
     * because equals is called on it.
     */
    public static int getType(ApiMeterShortEntity meter) {
        int deviceType;
        String deviceModel = meter.getModel();
        if (deviceModel.equals("RFA-Z109 EAGLE")) {
            deviceType = 350;
        } else {
            deviceType = -1;
        }
        return deviceType;
    }

    /*=================================================================================================================
     * Values check
     /=================================================================================================================*/

    public static String checkStringNotNull(final Object object, final String defaultValue) {
        // Any non-null object gives its toString text; only null falls back to the default.
        return object != null ? object.toString() : defaultValue;
    }

    public static int checkIntegerNotNull(final Object object, final int defaultValue) {
        // Parses the object's text, so a value such as 1.5 or non-numeric text throws
        // NumberFormatException instead of falling back; only null gives the default.
        return object != null ? Integer.valueOf(object.toString()) : defaultValue;
    }

    public static float checkFloatNotNull(final Object object, final float defaultValue) {
        // Accepts any text Float.valueOf parses, for example "3" gives 3.0; unparsable text throws
        // NumberFormatException.
        return object != null ? Float.valueOf(object.toString()) : defaultValue;
    }

    public static long checkLongNotNull(final Object object, final long defaultValue) {
        // Text with a fraction, such as "2.0", throws NumberFormatException here rather than being
        // truncated.
        return object != null ? Long.valueOf(object.toString()) : defaultValue;
    }

    /*=================================================================================================================
     * Convert float
     /=================================================================================================================*/

    // Locale for decimal separator
    private static final NumberFormat DECIMAL_FORMAT = NumberFormat.getInstance(Locale.US);

    /**
     * Formats the value with the US decimal separator (dot)
     *
     * @param value  - entry value
     * @param digits - number of fraction digits after the separator
     * @return formatted string with US locale decimal separator (dot)
     */
    public static String floatToUS(final float value, final int digits) {
        // Setting both bounds to digits forces exactly that many fraction digits.
        // floatToUS(1234.5f, 2) gives "1,234.50", because the US instance also groups thousands,
        // and floatToUS(2.0f, 0) gives "2". Both bounds are set on each call because they stay on
        // the shared instance.
        DECIMAL_FORMAT.setMinimumFractionDigits(digits);
        DECIMAL_FORMAT.setMaximumFractionDigits(digits);
        return DECIMAL_FORMAT.format(value);
    }

    /*=================================================================================================================
     * Localized resolve methods
     /=================================================================================================================*/

    public static List<DeviceName> getDeviceTypes(Context context, boolean isConnected) {
        // Keeps the entries of DeviceName.REGISTERED_DEVICES whose isConnectable equals the flag,
        // in registry order; passing false returns the non-connectable ones.
        final List<DeviceName> connectedDevices = new ArrayList<>();
        for (DeviceName deviceName : DeviceName.REGISTERED_DEVICES) {
            if (isConnected == deviceName.isConnectable) {
                connectedDevices.add(deviceName);
            }
        }
        return connectedDevices;
    }

    public static String[] getDeviceTypes(Context context, final List<DeviceName> devicesName) {
        // The result lines up index by index with devicesName, so a position picked among the
        // returned names maps back to the DeviceName at the same index.
        final String[] deviceTypes = new String[devicesName.size()];
        for (int i = 0; i < deviceTypes.length; i++) {
            deviceTypes[i] = context.getString(devicesName.get(i).nameRes);
        }
        return deviceTypes;
    }

    public static String getDeviceTypeName(int type) {
        // Returns the name of the first registered entry with this type, resolved through the
        // application rather than a passed Context; an unregistered type gives an empty string.
        for (DeviceName deviceName : DeviceName.REGISTERED_DEVICES) {
            if (deviceName.type == type) {
                return SCNApplication.getApp().getString(deviceName.nameRes);
            }
        }
        return "";
    }

    /*=================================================================================================================
     * Last device's state info getter
     /=================================================================================================================*/

    public static String getDeviceLastSeen(long currentTime, long lastSeenTime) {
        // Zero means never seen and returns before any arithmetic.
        if (lastSeenTime == 0) {
            return SCNApplication.getApp().getString(R.string.last_seen_never);
        }

        // last seen time without hours
        lastSeenTime = lastSeenTime / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24);
        // Integer division by 86400000 ms rounds lastSeenTime down to midnight UTC, while
        // currentTime is not rounded. A device seen yesterday at 23:00 UTC and checked today at
        // 01:00 UTC gives a 25-hour gap, and so "1 day ago".
        final long wrongTimeDiff = currentTime - lastSeenTime;

        final String resultText;
        final int count;
        // Thresholds in ms: 604800000 is 7 days, 2592000000 is 30 days and 31449600000 is 364 days
        // (52 weeks). A negative gap, when lastSeenTime is ahead of currentTime, lands in this
        // branch and gives today.
        if (wrongTimeDiff < 604800000L) {
            // less than week: days count (today, 1 day ago, 2 days ago...)
            count = (int) (wrongTimeDiff / 86400000L);
            // A gap under 24 hours gives count 0 and the today string; a gap of 3.5 days gives 3.
            if (count > 0) {
                resultText = SCNApplication.getApp().getResources().getQuantityString(R.plurals.days_ago, count, count);
            } else {
                resultText = SCNApplication.getApp().getString(R.string.today);
            }
        } else if (wrongTimeDiff < 2592000000L) {
            // month: weeks count (1 week ago, 2 weeks ago..)
            count = (int) (wrongTimeDiff / 604800000L);
            // Weeks are floored: a 20-day gap gives 2 and a 29-day gap gives 4.
            resultText = SCNApplication.getApp().getResources().getQuantityString(R.plurals.weeks_ago, count, count);
        } else if (wrongTimeDiff < 31449600000L) {
            // year: months count (one month ago, 2 months ago...)
            // here we calculate months assuming that 1 month has 30 days
            count = (int) (wrongTimeDiff / 86400000L / 30);
            // With 30-day months, a 45-day gap gives 1 and a 363-day gap gives 12, because the
            // year branch only starts at 364 days.
            resultText = SCNApplication.getApp().getResources().getQuantityString(R.plurals.months_ago, count, count);
        } else {
            // more than year: years count (one year ago, 2 years ago...)
            count = (int) (wrongTimeDiff / 31449600000L);
            // Years are 364-day units, so a 728-day gap gives 2.
            resultText = SCNApplication.getApp().getResources().getQuantityString(R.plurals.years_ago, count, count);
        }
        // Every result except never seen gets the last_seen prefix, joined by one space.
        return SCNApplication.getApp().getString(R.string.last_seen) + " " + resultText;
    }

    /*=================================================================================================================
     * Groups
     /=================================================================================================================*/

    public static List<CtlGroup> getCtlGroups(final List<Device> devices) {
        // Builds at most one CtlGroup per device family, in the fixed order of the checks below,
        // and skips families with no devices; an empty device list gives an empty group list.
        final List<CtlGroup> groups = new ArrayList<>();

        // Each count makes its own full pass over devices, so the list is scanned eleven times.
        final int thCtCount = getThCtCount(devices);
        final int thPtacCount = getThPtacCount(devices);
        final int thMitsubishiCount = getThMitsubishiCount(devices);
        final int thEmersonCount = getThEmersonCount(devices);
        final int whAOSmithCount = getWhAOSmithCount(devices);
        final int whEmersonCount = getWhEmersonCount(devices);
        final int evChargerCount = getEVChargerCount(devices);
        final int poolPumpCount = getPoolPumpCount(devices);
        final int skySnapCount = getSkySnapCount(devices);
        final int cameraCount = getCameraCount(devices);
        final int eagleCount = getEagleCount(devices);

        if (thCtCount != 0) {
            // All five codes counted for this group are reported with the single code 240.
            groups.add(new CtlGroup(R.string.name_thermostat_32, thCtCount, DBThermostatCtEntity.URI, 240));
        }
        if (thPtacCount != 0) {
            groups.add(new CtlGroup(R.string.name_thermostat_ptac, thPtacCount, DBThermostatPtacEntity.URI, 105));
        }
        if (thMitsubishiCount != 0) {
            groups.add(new CtlGroup(R.string.name_thermostat_mitsubishi, thMitsubishiCount, DBThermostatMitsubishiEntity.URI, 9));
        }
        if (thEmersonCount != 0) {
            groups.add(new CtlGroup(R.string.name_thermostat_emerson, thEmersonCount, DBThermostatEmersonEntity.URI, 7));
        }
        if (whAOSmithCount != 0) {
            // This group and the next share DBWaterHeaterEntity.URI and differ only in name
            // string, count and type code.
            groups.add(new CtlGroup(R.string.name_water_heater_ao_smith_electric_resistance, whAOSmithCount, DBWaterHeaterEntity.URI, 106));
        }
        if (whEmersonCount != 0) {
            groups.add(new CtlGroup(R.string.name_water_heater_emerson, whEmersonCount, DBWaterHeaterEntity.URI, 5));
        }
        if (evChargerCount != 0) {
            groups.add(new CtlGroup(R.string.name_ev_charger_siemens, evChargerCount, DBEVChargerEntity.URI, 8));
        }
        if (poolPumpCount != 0) {
            groups.add(new CtlGroup(R.string.name_pool_pump_pentair, poolPumpCount, DBPoolPumpEntity.URI, 111));
        }
        if (skySnapCount != 0) {
            groups.add(new CtlGroup(R.string.name_sky_snap, skySnapCount, DBNewSkySnapEntity.URI, 250));
        }
        if (cameraCount != 0) {
            // The group for devices of type 0 is added only when at least one exists.
            groups.add(new CtlGroup(R.string.name_ptz, cameraCount, DBCameraEntity.URI, 0));
        }
        if (eagleCount != 0) {
            groups.add(new CtlGroup(R.string.name_eagle, eagleCount, DBEagleMeterEntity.URI, 350));
        }

        return groups;
    }

    /*=================================================================================================================
     * Path gen
     /=================================================================================================================*/

    public static String getPath(int childId, Cursor cursor) {
        // Builds the path by recursion. For the row whose id equals childId, it first builds the
        // path of that row's parent and then appends its own name, so ancestors come first and
        // every name ends with " / ".
        final StringBuilder path = new StringBuilder();
        if (cursor.moveToFirst()) {
            // Column indexes are looked up once per call, after moveToFirst has confirmed the
            // cursor has rows.
            final int idIndex = cursor.getColumnIndex("id");
            final int parentIndex = cursor.getColumnIndex("parent");
            final int nameIndex = cursor.getColumnIndex("name");
            do {
                if (cursor.getInt(idIndex) == childId) {
                    // The recursive call moves the shared cursor, so this row's position is saved
                    // and restored before its name is read.
                    final int parentPosition = cursor.getPosition();
                    // Example: with rows (id 1, parent 0, "Home") and (id 2, parent 1, "Floor"),
                    // getPath(2, c) calls getPath(1, c), which calls getPath(0, c). No row has id
                    // 0, so that call gives "", and the result is "Home / Floor / ".
                    path.append(getPath(cursor.getInt(parentIndex), cursor));
                    cursor.moveToPosition(parentPosition);
                    path.append(cursor.getString(nameIndex)).append(" / ");
                    break;
                }
            } while (cursor.moveToNext());
        }
        // An empty cursor, or an id with no matching row, gives an empty string, and that is what
        // ends the recursion at the top of the chain.
        return path.toString();
    }

    /*=================================================================================================================
     * Device availability
     /=================================================================================================================*/

    public static boolean isDeviceAvailable(long currentTime, long lastSeenTime) {
        // True when strictly less than 600000 ms have passed. A last-seen time ahead of
        // currentTime gives a negative gap and counts as available, while lastSeenTime 0 is
        // unavailable for any present-day currentTime.
        return currentTime - lastSeenTime < DEVICE_AVAILABLE_PERIOD;
    }

}
