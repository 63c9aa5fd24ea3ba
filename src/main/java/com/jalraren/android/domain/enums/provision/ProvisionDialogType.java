/*
 * Dialog codes used during provisioning: 0, then 3 through 5, leaving 1 and 2 unassigned, so the
 * values are not consecutive positions.
 */
package com.jalraren.android.domain.enums.provision;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ProvisionDialogType.DETAIL_INSTRUCTIONS,
        ProvisionDialogType.TROUBLESHOOTING,
        ProvisionDialogType.SERIAL_NUMBER,
        ProvisionDialogType.WIFI_KEY
})
@Retention(RetentionPolicy.SOURCE)
public @interface ProvisionDialogType {
    int DETAIL_INSTRUCTIONS = 0;
    int TROUBLESHOOTING = 3;
    int SERIAL_NUMBER = 4;
    int WIFI_KEY = 5;
}
