/*
 * Maps a Simple XML version document to a chip string plus current, backup and backup-1
 * configuration elements, each nullable with a null default.
 */
package com.jalraren.android.data.api.entity.provison.firmware

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * These elements do not set required=false, so Simple XML's default treats each one as required
 * when parsing.
 */
@Root(name = "version")
data class ApiFirmwareVersionEntity(

        @field:Element(name = "chip")
        @param:Element(name = "chip")
        val chip: String? = null,

        @field:Element(name = "current")
        @param:Element(name = "current")
        val current: ApiFirmwareConfigElement? = null,

        @field:Element(name = "backup")
        @param:Element(name = "backup")
        val backup: ApiFirmwareConfigElement? = null,

        @field:Element(name = "backup-1")
        @param:Element(name = "backup-1")
        val backupA: ApiFirmwareConfigElement? = null
)
