/*
 * Camera commands, each a key and value string pair: zoom steps use key rzoom with 1000 or -1000,
 * and pan steps use key move with a direction word.
 */
package com.jalraren.android.domain.enums;

public enum CameraMoveType {
    PLUS ("rzoom", "1000"),
    MINUS ("rzoom", "-1000"),
    UP ("move", "up"),
    DOWN ("move", "down"),
    LEFT ("move", "left"),
    RIGHT ("move", "right");

    // region Properties

    public final String key;
    public final String value;

    // endregion

    // region Constructors

    CameraMoveType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    // endregion
}
