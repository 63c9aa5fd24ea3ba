package com.jalraren.android.domain.enums;

/**
 * Two troubleshooting content kinds: INSTRUCTIONS and PROBLEMS, with no data attached.
 */
public enum TroubleshootingType {
    INSTRUCTIONS,
    PROBLEMS
}
