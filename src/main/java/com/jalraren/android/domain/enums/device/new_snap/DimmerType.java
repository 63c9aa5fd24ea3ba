/*
 * Names two dimmer channels, each with an id equal to its zero-based position.
 */
package com.jalraren.android.domain.enums.device.new_snap;

public enum DimmerType {
    DIMMER_1(0),
    DIMMER_2(1);

    public int id;

    DimmerType(int id) {
        this.id = id;
    }
}
