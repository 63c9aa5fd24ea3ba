/*
 * Names two relay channels, each with an id equal to its zero-based position.
 */
package com.jalraren.android.domain.enums.device.new_snap;

public enum RelayType {
    RELAY_1(0),
    RELAY_2(1);

    public int id;

    RelayType(int id) {
        this.id = id;
    }
}
