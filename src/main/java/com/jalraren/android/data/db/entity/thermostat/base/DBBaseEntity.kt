package com.jalraren.android.data.db.entity.thermostat.base

/**
 * Base of the database entities. Each table's names and SQL live in its subclass's companion.
 */
open class DBBaseEntity
