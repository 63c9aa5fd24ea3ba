/*
 * Abstract marker type that lets ApiScheduleEntity.data hold any schedule payload.
 */
package com.jalraren.android.data.api.entity.schedule.base

abstract class ApiBaseScheduleEntity
