/*
 * Groups the string, number and regex constants shared across the app into nested holder classes:
 * key names, base addresses, log and exception texts, date and number format patterns, units,
 * request path pieces, Wi-Fi rules, compiled patterns and verification values. Every holder is
 * static and final with no state, so callers only read fields, and no call order matters. The
 * compiled patterns are built once, when the Pattern holder class is initialised, and can then be
 * reused for any number of matches.
 */
package com.jalraren.android.util;

/**
 * Top-level holder for general keys and timing values; the private constructor stops code outside
 * the class from creating instances, so it is only used through its static fields.
 */
public class C {
    /**
     * Package-private, so only code in this package can read it, unlike the public keys below.
     */
    static final String UTILS_CLASS = "Utils class";

    /**
     * Lower-case key names, compared case-sensitively wherever they are matched against incoming
     * keys, so "Data" would not equal DATA.
     */
    public static final String DATA = "data";
    public static final String SENSORS = "sensors";
    public static final String CURRENT = "current";
    public static final String POWER = "power";
    public static final String VOLTAGE = "voltage";
    public static final String POWER_FACTOR = "power_factor";
    public static final String COMMODITIES = "commodities";
    public static final String CUMULATIVE = "cumulative";
    public static final String TEMPERATURE = "temperature";
    public static final String COMPANY = "company";
    public static final String DHCP = "dhcp";
    public static final String PACKAGE = "package";

    public static final String TYPE = "type";
    public static final String SETPOINT = "setpoint";
    /**
     * The constant is named SENSOR_ID but its value is the bare "id", so anything looked up with
     * it reads a plain "id" key.
     */
    public static final String SENSOR_ID = "id";
    public static final String TIME = "time";

    /**
     * These three short keys are separate from the ones above and are case-sensitive in the same
     * way.
     */
    public static final String REAL = "real";
    public static final String CT = "ct";
    public static final String INSTANTANEOUS = "instantaneous";

    /**
     * Written as 45 * 1000 in int arithmetic and widened to long on assignment, giving 45000
     * milliseconds, that is 45 seconds; the product is far below the int limit, so no overflow
     * occurs.
     */
    public static final long CACHE_UPDATE_PERIOD_MS = 45 * 1000;

    /**
     * A fraction, not a whole-number percentage: applied to a 1000-pixel height it gives 0.4 *
     * 1000 = 400 pixels.
     */
    static final float MAIN_HEADER_HEIGHT_PERCENTAGE = 0.4f;

    private C() {
        /* This utility class should not be instantiated */
    }

    /**
     * Base addresses without a trailing slash, so a path piece starting with "/" can be appended
     * directly; the device address uses plain HTTP on port 80 at an IPv4 address in the 10.x
     * private range, while the others use HTTPS.
     */
    public static final class URL {
        public static final String API_CLOUD_URL = "https://api.vendor.example";
        public static final String API_TEST_URL = "https://app.vendor.example";
        public static final String API_PORTAL_URL = "https://my.vendor.example";
        public static final String API_DEVICE_URL = "http://10.10.1.1:80";
    }

    /**
     * Plain message texts; MULTIPLE_OBSERVERS_REGISTERED states that when several observers are
     * registered, only one of them is notified of changes.
     */
    public static final class Message {
        public static final String CLOSING_POPUP = "closing popup";
        public static final String MULTIPLE_OBSERVERS_REGISTERED = "Multiple observers registered but only one will be notified of changes";
        public static final String ON_WINDOW_FOCUS_CHANGED = "onWindowFocusChanged";

        private Message() {
            /* This message constants class should not be instantiated */
        }
    }

    /**
     * Key names for intent extras; a key written with one of these must be read back with the same
     * constant, because keys match only on exact, case-sensitive text.
     */
    public static final class Extra {
        public static final String BACKGROUND = "background";

        public static final String POSITION_ITEM_SELECTED = "positionItemSelected";
        public static final String CURRENT_SENSOR = "currentSensor";
        public static final String IMMUTABLE_SCHEDULES = "immutableSchedules";
        public static final String CURRENT_CT = "currentCt";
        public static final String CURRENT_ALPHA = "curAlpha";
        public static final String CONNECTION_SUCCESS = "connectionSuccess";
        public static final String HAS_FOCUS = "hasFocus";
        /**
         * The name says EVENT but the stored key is "oldEvent", and any reader must use this
         * constant rather than the literal "event".
         */
        public static final String EVENT = "oldEvent";
        public static final String SELECTED_DAY = "selectedDay";
        public static final String SCHEDULE_NAMES = "scheduleNames";
        public static final String CURRENT_GROUP_ID = "currentGroupId";
        public static final String GROUP_ID = "groupId";
        public static final String FAB_MENU_OPEN = "fabMenuOpen";
        public static final String SCHEDULES = "schedules";
        public static final String SCHEDULE = "schedule";
        public static final String SCHEDULE_ID = "scheduleId";
        public static final String WEEK_DAY = "weekDay";
        public static final String HOURS_FROM = "hoursFrom";
        public static final String HOURS_TO = "hoursTo";
        public static final String MINUTES_FROM = "minutesFrom";
        public static final String MINUTES_TO = "minutesTo";
        public static final String PREVIOUS_EVENT_START_MINUTE = "previousEventStartMinute";
        public static final String NEXT_EVENT_STOP_MINUTE = "nextEventStopMinute";
        public static final String IS_DELETING = "isDeleting";
        public static final String DATA_TYPE = "dataType";
        public static final String DEVICE_MDL = "deviceMdl";
        public static final String DEVICE_NAME = "deviceName";
        public static final String DEVICE_MAC = "deviceMac";
        public static final String DEVICE_ID = "deviceId";
        public static final String DEVICE_MFG = "deviceMfg";
        public static final String DEVICE_TYPE = "deviceType";
        public static final String SCHEDULE_CURRENT = "scheduleCurrent";
        public static final String IS_MENU_SHOWN = "isMenuShown";
        public static final String CONTROLLER_TYPE = "controllerType";
        public static final String EVENT_COLOR = "eventColor";
        public static final String SHOULD_LOAD_SCHEDULES = "shouldLoadSchedules";
        public static final String POSITIVE = "positive";
        public static final String MESSAGE = "message";
        /**
         * Upper-case value, unlike most keys here, so "presenter_data" would not match it.
         */
        public static final String PRESENTER_DATA = "PRESENTER_DATA";
        public static final String NEGATIVE = "negative";
        public static final String USER_NAME = "userName";
        public static final String EMERSON_DEFAULT_SETTINGS_VALUE = "emersonDefaultSettingsValue";
        public static final String TYPE = "type";
        public static final String TITLE = "title";
        public static final String URI = "uri";
        public static final String SETUP = "setup";
        public static final String TROUBLESHOOTING = "troubleshooting";
        public static final String TOUR_IMAGE = "tourImage";
        public static final String TOUR_HEADER = "tourHeader";
        public static final String DETAILED_INSTRUCTIONS = "detailedInstructions";
        /**
         * The name says DEVICE_URL but the stored key text is "cameraUrlKey".
         */
        public static final String DEVICE_URL = "cameraUrlKey";
        public static final String SEARCH_REQUEST = "searchRequest";
        public static final String GROUP_PATH = "groupPath";
        public static final String CAMERA_IP_ADDRESS = "cameraIpAddress";
        public static final String CAMERA_MODEL = "cameraModel";
        public static final String CAMERA_PORT = "cameraPort";
        /**
         * One first-launch flag key per screen kind, so that each flag is stored under its own key
         * and one screen's flag does not overwrite another's.
         */
        public static final String CAM_FIRST_LAUNCH = "camFirstLaunch";
        public static final String TH_FIRST_LAUNCH = "thFirstLaunch";
        public static final String METERS_FIRST_LAUNCH = "metersFirstLaunch";
        public static final String EV_FIRST_LAUNCH = "evFirstLaunch";
        public static final String PP_FIRST_LAUNCH = "ppFirstLaunch";
        public static final String WH_FIRST_LAUNCH = "whFirstLaunch";
        public static final String SNAP_FIRST_LAUNCH = "snapFirstLaunch";
        public static final String WAS_CHECKED_OPEN_DEVICE_ACTIVITY = "wasCheckedOpenDeviceActivity";
        public static final String TAB_POSITION = "tabPosition";
        public static final String PROVISION_DIALOG = "provision_dialog";
        public static final String EMAIL = "EMAIL";

        /**
         * Upper-case keys for network setup values; they are kept apart from the camel-case keys
         * above, and PASSWORD names a key, not a password value.
         */
        public static final String SSID = "SSID";
        public static final String PASSWORD = "PASSWORD";
        public static final String SECURITY = "SECURITY";
        public static final String SCAN_RESULT = "SCAN_RESULT";
        public static final String STATE = "STATE";

        private Extra() {
            /* This intent extras class should not be instantiated */
        }
    }

    /**
     * Exception and log texts; several end with a space or ": " so that a value can be appended
     * directly.
     */
    public static final class Error {
        public static final String CANNOT_UNREGISTER_FIREBASE_TOKEN = "Cannot unregister firebase token!";
        public static final String EMPTY_FIREBASE_TOKEN = "Empty firebase token!";
        public static final String REGISTER_THE_SNS_ENDPOINT_IS_FAILED = "Register the sns endpoint is failed!";
        public static final String PUSH_DATA_IS_NULL_OR_EMPTY = "PushData is null or empty";
        /**
         * Matches the placeholder text Android reports in place of a real network name when the
         * SSID is not available, so comparing against it detects that case.
         */
        public static final String UNKNOWN_SSID = "<unknown ssid>";
        public static final String INVALID_CONTROLLER_TYPE = "onApplyClick: Invalid controller type";
        public static final String INTERNET_IS_NOT_CONNECTING = "internet is not connecting";
        public static final String PTAC_MODE_COLOR_INVALID_POSITION = "setThPtacModeColor: Invalid position";
        public static final String CT_MODE_COLOR_INVALID_POSITION = "setThCtModeColor: Invalid position";
        public static final String EMERSON_MODE_COLOR_INVALID_POSITION = "setThEmersonModeColor: Invalid position";
        /**
         * Ends in ": ", so appending a URI yields "Unknown uri: " followed by the URI.
         */
        public static final String UNKNOWN_URI = "Unknown uri: ";
        public static final String INSERT_UNKNOWN_URI = "Insert: unknown URI ";
        public static final String UPDATE_UNKNOWN_URI = "Update: unknown URI ";
        public static final String JSON_PARSING_ERROR = "JSON Parsing Error";
        public static final String DEVICE_AUTH_IS_EMPTY = "deviceAuth is Empty";
        /**
         * Same text as ERROR_MOVE_CURSOR_TO_POSITION; appending 42 gives "couldn't move cursor to
         * position 42".
         */
        public static final String COULDN_T_MOVE_CURSOR_TO_POSITION = "couldn't move cursor to position ";
        public static final String HANDLE_INTENT_ERROR = "Handle intent error";
        /**
         * Holds a complete parser exception message word for word, including class and field
         * names, so any comparison against it succeeds only on an exact character-for-character
         * match.
         */
        public static final String STRANGE_ERROR = "org.simpleframework.xml.core.ValueRequiredException: Unable to satisfy @org.simpleframework.xml.Element(data=false, name=status, required=true, type=void) on field 'status' public java.lang.String com.jalraren.scnsetup.data.api.entity.firmware_process.ApiFirmwareFinishResponseEntity.status for class com.jalraren.scnsetup.data.api.entity.firmware_process.ApiFirmwareFinishResponseEntity at line 1";
        public static final String FAILURE_CERTIFICATE_TRUST = "Failure certificate trust";
        public static final String INPUT_STREAM_ERROR = "Input Stream Error";
        public static final String RECYCLER_ITEM_CLICK_SUPPORT_OBJECT_IS_NULL = "recyclerItemClickSupport: Object is null";
        /**
         * Despite its name, the value is the single word "email", not a sentence, so it only
         * matches that short token.
         */
        public static final String ERROR_MESSAGE_EMAIL_ALREADY_REGISTERED = "email";
        public static final String WIFI_MANAGER_IS_NULL = "WifiManager is null";
        public static final String CONNECTIVITY_MANAGER_IS_NULL = "ConnectivityManager is null";
        public static final String ERROR_READING_FILE = "Error Reading File";
        public static final String ERROR_REGISTER_ENDPOINT = "Error register endpoint";
        public static final String ERROR_UPDATE_DATA_TIMER = "Error update data time";
        public static final String ERROR_UPDATE_RECYCLER = "Error update recycler";
        public static final String ERROR_MOVE_CURSOR_TO_POSITION = "couldn't move cursor to position ";
        public static final String UNKNOWN_TYPE = "Unknown type";
        public static final String UNSUPPORTED_DEVICE_TYPE = "Unsupported device type!";
        public static final String UNSUPPORTED_FRAGMENT_ERROR = "unsupported fragment";
        public static final String UNSUPPORTED_DATA_TYPE = "Unsupported data type!";
        public static final String UNKNOWN_HOLDER_TYPE = "Unknown holder type";
        public static final String ERROR_PARSING_GROUP_ID = "Error parsing group id";
        public static final String ERROR_PARSING_DATE = "Error parsing date";
        public static final String INVALID_THERMOSTAT_TYPE = "Invalid thermostat type";
        public static final String INVALID_PTAC_THERMOSTAT_TYPE = "Invalid Ptac thermostat type";
        public static final String UNKNOWN_GET_ITEM_VIEW_TYPE = "Unknown get item view type";
        public static final String ERROR_GET_FILTER_METERS = "Error get filter meters";
        public static final String ERROR_GET_FILTER_EV_CHARGERS = "Error get filter ev chargers";
        public static final String ERROR_GET_FILTER_DEVICES = "Error get filter devices";
        public static final String ERROR_GET_MAIN_GROUPS = "Error get main groups";
        public static final String ERROR_GET_CTL_GROUPS = "Error get ctl groups";
        public static final String ERROR_GET_FILTER_THERMOSTATS = "Error get filter thermostats";
        public static final String ERROR_GET_FILTER_WATER_HEATERS = "Error get filter water heaters";
        public static final String ERROR_GET_FILTER_POOL_PUMPS = "Error get filter pool pumps";
        public static final String ERROR_GET_FILTER_CAMERAS = "Error get filter cameras";
        public static final String ERROR_GET_FILTER_GROUPS = "Error get filter groups";
        public static final String ERROR_GET_FILTER_SKY_SNAPS = "Error get filter sky snaps";
        public static final String ERROR_GET_GRAPH_DATA = "Error get graph data";
        public static final String ERROR_GET_DEVICE_DETAILS = "Error get device details";
        public static final String THERE_IS_NO_SAMPLE_SCHEDULE = "there's no sample schedule!";
        public static final String HANDLE_ERROR = "Can't convert retrofit cause to ApiHttpError";
        public static final String PROVIDE_CACHE_MANAGER_ERROR = "Provide cache manager error";
        public static final String THIS_SHOULD_ONLY_BE_CALLED_WHEN_THE_CURSOR_IS_VALID = "this should only be called when the cursor is valid";
        public static final String ERROR_MIN_BIGGER_MAX = "Max must be greater than min";
        /**
         * Ends with ": " so that the unrecognised tag can be appended after it.
         */
        public static final String UNKNOWN_TIME_PICKER_MODE_TAG = "Unknown timePickerModeTag: ";
        public static final String INVALID_SETPOINT_MODE_SPINNER_POSITION = "Invalid setpoint mode spinner position";
        public static final String INVALID_SETPOINT_SPINNER_POSITION = "invalid setpoint spinner position";
        public static final String UNSUPPORTED_THERMOSTAT_MODE = "Unsupported thermostat mode";
        public static final String UNKNOWN_TYPE_FORMAT = "Unknown type format";
        public static final String UNKNOWN_TYPE_THERMOSTAT = "Unknown type thermostat";
        public static final String UNSUPPORTED_VIEW_TYPE = "Unsupported view type";
        public static final String INVALID_GRAPH_TYPE = "Invalid graph type";
        public static final String INC_INVALID_THERMOSTAT_SETPOINT_MODE = "increment: Invalid thermostat setpoint mode";
        public static final String DEC_INVALID_THERMOSTAT_SETPOINT_MODE = "decrement: Invalid thermostat setpoint mode";
        public static final String INVALID_CT_THERMOSTAT_MODE = "Invalid CT thermostat mode";
        public static final String INVALID_EMERSON_THERMOSTAT_MODE = "Invalid Emerson thermostat mode";
        public static final String INVALID_PTAC_THERMOSTAT_MODE = "Invalid ptac thermostat mode";
        public static final String INVALID_THERMOSTAT_MODE = "Invalid thermostat mode";
        public static final String INVALID_MITSUBISHI_THERMOSTAT_SETPOINT_MODE = "bind: Invalid mitsubishi thermostat setpoint mode";
        public static final String INVALID_EMERSON_THERMOSTAT_SETPOINT_MODE = "bind: Invalid emerson thermostat setpoint mode";
        public static final String INVALID_CT_THERMOSTAT_STATE = "bind: Invalid Ct thermostat state";
        public static final String INVALID_FAN_MODE = "bind: Invalid fan mode";
        public static final String INVALID_THERMOSTAT_HOLD_MODE = "bind: Invalid thermostat hold mode";
        public static final String INVALID_THERMOSTAT_FAN_MODE = "Invalid thermostat fan mode";
        public static final String INVALID_PTAC_THERMOSTAT_FAN_MODE = "applyPtacThController: Invalid PTAC thermostat fan mode";
        public static final String INVALID_SETPOINT_VIEW_TYPE = "Invalid Setpoint view type";
        public static final String UNSUPPORTED_TH_SCHEDULE_TYPE = "Unsupported th schedule type";
        public static final String UNSUPPORTED_VIEW_PAGER_TAB = "Unsupported view pager tab";
        public static final String UNSUPPORTED_CT_THERMOSTAT_MODE_SPINNER_ITEM = "Unsupported Ct thermostat mode spinner item";
        public static final String INVALID_POSITION = "invalid position";
        public static final String UNSUPPORTED_RENDERER_CHAR = "Unsupported renderer char";

        private Error() {
            /* This error constants class should not be instantiated */
        }
    }

    /**
     * Patterns use the standard Java date pattern letters: HH is a 24-hour hour, hh a 12-hour
     * hour, a the AM/PM marker, and MMM the short month name, which depends on the locale.
     */
    public static final class Format {
        public static final String TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss";
        public static final String TIME_FORMAT_2 = "dd MMM yyyy HH:mm:ss";
        public static final String TIME_FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ss";
        public static final String TIME_FORMAT_4 = "HH:mm";
        /**
         * For 15:05 this pattern yields "03:05 PM", with the marker text taken from the locale;
         * TIME_FORMAT_4 yields "15:05" for the same time.
         */
        public static final String TIME_FORMAT_5 = "hh:mm a";
        public static final String TIME_FORMAT_6 = "hh a";
        /**
         * Combines the 24-hour field with the AM/PM marker, so 15:00 formats as "15 PM".
         */
        public static final String TIME_FORMAT_7 = "HH a";
        public static final String TIME_FORMAT_8 = "dd";
        public static final String TIME_FORMAT_9 = "MMM dd";
        public static final String TIME_FORMAT_10 = "MMM";
        public static final String TIME_FORMAT_11 = "HH";
        /**
         * Formatter patterns: "%.1f" turns 21.46 into "21.5" and "%.0f" turns it into "21", and
         * the decimal separator follows the locale used.
         */
        public static final String STRING_FORMAT_1F = "%.1f";
        public static final String STRING_FORMAT_0F = "%.0f";
        public static final String STRING_FORMAT_S_S = "%s %s";
        /**
         * With "Sensor" and 2 this gives "Sensor #2"; the %d slot needs an integer argument, or
         * formatting throws an exception.
         */
        public static final String STRING_FORMAT_S_D = "%s #%d";
        /**
         * With "F" this gives "0 F", so the number shown is always zero.
         */
        public static final String STRING_FORMAT_0_S = "0 %s";
        /**
         * A charset name, usable wherever Java accepts a charset by name.
         */
        public static final String UTF_8 = "UTF-8";
        public static final String TIME_FORMAT_RFC1123 = "EEE, dd MMM yyyy HH:mm:ss";

        private Format() {
            /* This format constants class should not be instantiated */
        }
    }

    /**
     * Single-letter unit symbols, meant to be placed after a number, for example 72 with
     * FAHRENHEIT shown as "72 F".
     */
    public static final class Unit {
        public static final String FAHRENHEIT = "F";
        public static final String CELSIUS = "C";

        private Unit() {
            /* This units constants class should not be instantiated */
        }
    }

    /**
     * Path, query and header pieces meant for concatenation: API paths end with "/" and suffixes
     * start with "/", so "/api/devices/" + "7" + "/relay" gives "/api/devices/7/relay".
     */
    public static final class Html {
        /**
         * Scheme prefix only; a host must follow it directly, with no extra slashes added.
         */
        public static final String BASE = "http://";
        public static final String API_USERS = "/api/users/";
        public static final String API_DEVICES = "/api/devices/";
        public static final String API_SCHEDULES = "/api/schedules/";
        public static final String API_CAMERAS = "/api/cameras/";
        public static final String API_GROUPS = "/api/groups/";
        public static final String API_METERS = "/api/meters/";
        public static final String API_TERMOSTATS = "/api/thermostats/";

        public static final String CAM_MODEL_PTZ = "PTZ";
        public static final String VERSION = "/version";
        public static final String SCHEDULE = "/schedule";
        public static final String RELAY = "/relay";
        public static final String DIMMER = "/dimmer";
        public static final String QUERY_KEY = "query";
        public static final String GOTOSERVERPRESETNO_KEY = "gotoserverpresetno";
        public static final String PRESETPOSALL_VALUE = "presetposall";
        public static final String CAMERA_KEY = "camera";
        public static final String DATA = "/data";

        public static final String VERSION_1_1 = "HTTP/1.1";
        public static final String GET_TYPE = "GET";
        public static final String PUT_TYPE = "PUT";
        public static final String POST_TYPE = "POST";
        public static final String DELETE_TYPE = "DELETE";
        public static final String CAM_CLOSE = "close";
        public static final String CAM_GZIP_DEFLATE = "gzip, deflate";
        /**
         * The doubled backslashes are Java escapes, so the string itself contains single
         * backslashes between its three words.
         */
        public static final String CAM_ZEND_HTTP_CLIENT = "Zend\\Http\\Client";

        /**
         * Joined in order around a hex color and text: FONT_COLOR_1 + "FF0000" + FONT_COLOR_2 +
         * "Hi" + FONT_COLOR_3 gives <font color=#FF0000>Hi</font>; the caller passes the digits
         * without "#".
         */
        public static final String FONT_COLOR_1 = "<font color=#";
        public static final String FONT_COLOR_2 = ">";
        public static final String FONT_COLOR_3 = "</font>";

        public static final String POWER_LEVEL = "/power_level";
        public static final String TEMP_SETPOINT = "/temp_setpoint";
        public static final String TEMP_OFFSET = "/temp_offset";
        public static final String HOLD_MODE = "/hold_mode";
        public static final String FAN_MODE = "/fan_mode";
        public static final String THERMOSTAT_MODE = "/thermostat_mode";
        public static final String LOAD_SHED = "/load_shed";
        /**
         * Each of these starts with "?", so only one of them can begin a query string; further
         * parameters would need "&" instead.
         */
        public static final String D = "?d=";
        public static final String MAC = "?mac=";
        public static final String ORG = "?org=";
        public static final String AUTH = "?auth=";
        public static final String LOCATION = "location";

        /**
         * Ends with a space, so the credential is appended directly after the scheme word in the
         * header value.
         */
        public static final String OHSC_AUTH_HEADER = "OHSC ";

        private Html() {
            /* This html constants class should not be instantiated */
        }
    }

    /**
     * Labels and password length limits used for network security settings.
     */
    public static final class Wifi {
        public static final String WEP = "WEP";
        public static final String WPA = "WPA";
        public static final String WPA2 = "WPA2";
        public static final String NO_SECURITY = "No Security";
        public static final String WPAWPA2 = "WPA/WPA2 Personal";
        /**
         * A WEP key typed as text is 5 or 13 characters long, matching the 40-bit and 104-bit key
         * sizes.
         */
        public static final int WEP_PASSWORD_MIN_LENGTH = 5;
        public static final int WEP_PASSWORD_MAX_LENGTH = 13;
        /**
         * A WPA or WPA2 passphrase must be 8 to 63 characters long, the range set by the Wi-Fi
         * security standard.
         */
        public static final int WPAWPA2_PASSWORD_MIN_LENGTH = 8;
        public static final int WPAWPA2_PASSWORD_MAX_LENGTH = 63;
        /**
         * Lower-case forms of the security names, for comparing against lower-case input.
         */
        public static final String WPA_LOW_CASE = "wpa";
        public static final String WEP_LOW_CASE = "wep";
        public static final String WPA_PERSONAL_LOW_CASE = "wpa-personal";
        public static final String NONE_LOW_CASE = "none";

        private Wifi() {
            /* This wi-fi constants class should not be instantiated */
        }
    }

    /**
     * Patterns are compiled once when this holder class is initialised and can be shared by any
     * number of callers; each match call creates its own Matcher.
     */
    public static final class Pattern {
        /**
         * Matches "#" followed by one or more upper-case letters or digits; using find() on
         * "Home#A1B2" returns "#A1B2", while "#a1" does not match because lower case is excluded.
         */
        public static final java.util.regex.Pattern DEVICE_WIFI_PATTERN = java.util.regex.Pattern.compile("#[A-Z0-9]+");
        /**
         * Matches tokens such as "presetposno3"; NUMBER_PATTERN then extracts the run of digits,
         * "3" in this case.
         */
        public static final java.util.regex.Pattern PRESETS_PATTERN = java.util.regex.Pattern.compile("presetposno[0-9]+");
        public static final java.util.regex.Pattern NUMBER_PATTERN = java.util.regex.Pattern.compile("[0-9]+");
        public static final java.util.regex.Pattern VALID_EMAIL_ADDRESS_REGEX = java.util.regex.Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", java.util.regex.Pattern.CASE_INSENSITIVE);
        public static final java.util.regex.Pattern IP_ADDRESS_PATTERN = java.util.regex.Pattern.compile(
                "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

        private Pattern() {
            /* This pattern constants class should not be instantiated */
        }
    }

    /**
     * Two fixed values; the one with the "-verify" suffix means verification is needed, and the
     * bare value means it is not.
     */
    public static final class Verification {
        public static final String NOT_NEED_VERIFICATION = "client";
        public static final String NEED_VERIFICATION = "client-verify";

        private Verification() {
            /* This verification constants class should not be instantiated */
        }
    }
}
