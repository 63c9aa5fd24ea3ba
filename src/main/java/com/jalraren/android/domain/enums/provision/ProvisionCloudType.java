/*
 * Three codes from 0 to 2; without @Retention the annotation defaults to CLASS retention, unlike
 * the others here, which use SOURCE.
 */
package com.jalraren.android.domain.enums.provision;

import androidx.annotation.IntDef;

@IntDef({
        ProvisionCloudType.POSITIVE,
        ProvisionCloudType.NEGATIVE,
        ProvisionCloudType.NEUTRAL
})
public @interface ProvisionCloudType {
    int POSITIVE = 0;
    int NEGATIVE = 1;
    int NEUTRAL  = 2;
}
