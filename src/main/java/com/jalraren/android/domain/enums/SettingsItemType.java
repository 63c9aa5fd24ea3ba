package com.jalraren.android.domain.enums;

/**
 * Int constants in an annotation type giving settings list positions; the numbers skip 0, 4, 6 and
 * 9.
 */
public @interface SettingsItemType {

    int PRIVACY_POLICY_POS = 1;
    int TERMS_OF_SERVICE_POS = 2;
    int OPEN_SOURCE_LICENSES_POS = 3;
    int PUSH_SETTINGS_POS = 5;
    int SINGLE_DEVICE_SETTINGS_POS = 7;
    int EMERSON_SETTINGS_POS = 8;
    int TOUR_POS = 10;
}
