/*
 * Two graph codes, 0 for the all-in-one layout and 1 for the disaggregated one, checked by lint
 * only.
 */
package com.jalraren.android.domain.enums.graph;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        GraphType.TYPE_ALL_IN_ONE,
        GraphType.TYPE_DISAGGREGATED
})
@Retention(RetentionPolicy.SOURCE)
public @interface GraphType {
    int TYPE_ALL_IN_ONE = 0;
    int TYPE_DISAGGREGATED = 1;
}
