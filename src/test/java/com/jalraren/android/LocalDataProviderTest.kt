/*
 * Checks that rows inserted through the content resolver are read back by the cache repository. A
 * thermostat's group name comes from its parent id matching a group row. After rewriteGroups, only
 * the new groups are read back.
 */
package com.jalraren.android

import android.content.ContentValues
import com.jalraren.android.data.api.entity.login.ApiGroupEntity
import com.jalraren.android.data.db.entity.DBGroupEntity
import com.jalraren.android.data.db.entity.thermostat.DBThermostatCtEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's tables, written through SCNContentProvider's URIs, read back through CacheRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class LocalDataProviderTest {

    @Test
    fun rowsWrittenThroughTheProviderAreReadBackAndABulkRewriteReplacesThem() = runBlocking {
        val app = SCNApplication.app
        val resolver = app.contentResolver
        resolver.insert(DBGroupEntity.URI, ContentValues().apply {
            put("id", "7"); put("parent", 0); put("user", 1); put("type", 0); put("name", "Cellar"); put("location", "")
        })
        resolver.insert(DBThermostatCtEntity.URI, ContentValues().apply {
            // Parent 7 matches the id of the group inserted above, and the assertions below expect
            // that link to give the thermostat its group name.
            put("id", 101); put("type", 240); put("parent", 7); put("name", "Hallway"); put(DBThermostatCtEntity.TEMPERATURE, 71.5f)
        })
        val cache = app.appComponent.cacheRepository()

        assertEquals(listOf("Cellar"), cache.getGroups().await().map { it.name })
        val thermostat = cache.getThCtDevices().await().single()
        assertEquals("Hallway", thermostat.name)
        assertEquals(71.5f, thermostat.temperature, 0f)
        // The group name is not in the thermostat's own values, so it must come from the group row
        // with id 7.
        assertEquals("Cellar", thermostat.groupName)

        // Group 7 is not in the new list. After the rewrite, only the two new names are read back,
        // and in this order.
        cache.rewriteGroups(listOf(ApiGroupEntity("8", 0, 1, 0, "Attic", "", emptyList()),
                ApiGroupEntity("9", 8, 1, 0, "Loft", "", emptyList())))
        assertEquals(listOf("Attic", "Loft"), cache.getGroups().await().map { it.name })
    }
}
