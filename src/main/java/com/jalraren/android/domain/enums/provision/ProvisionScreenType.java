/*
 * Screen codes for provisioning, numbered 0 through 3 with no gaps in the order listed, from the
 * info screen to the connection screen.
 */
package com.jalraren.android.domain.enums.provision;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ProvisionScreenType.INFO_SCREEN,
        ProvisionScreenType.CHECK_DEVICE_SCREEN,
        ProvisionScreenType.DEVICE_SETUP_SCREEN,
        ProvisionScreenType.CONNECTION_SCREEN
})
@Retention(RetentionPolicy.SOURCE)
public @interface ProvisionScreenType {
    int INFO_SCREEN = 0;
    int CHECK_DEVICE_SCREEN = 1;
    int DEVICE_SETUP_SCREEN = 2;
    int CONNECTION_SCREEN = 3;
}
