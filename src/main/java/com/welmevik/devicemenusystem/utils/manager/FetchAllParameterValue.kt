/*
 * Fetches and stores the value of each point entity, one point at a time. FetchPointValueTask
 * requests the value, then StoreParameterValuesTask writes it into the manager's shared state on
 * the IO dispatcher.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.valuetypes.HaystackRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class FetchAllParameterValue (
    private val entityList: List<HaystackEntityModel>,
    private val manager: LocalDeviceMenuSystemManager
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val pointEntityList =
            entityList.filter { it.hasMarker(EntityType.POINT.value) }

        pointEntityList.forEach { pointEntity ->
            val entityId = (pointEntity.entityId as HaystackRef).value!!

            // The async block is awaited at once, so fetches never overlap and each store finishes
            // before the next fetch starts.
            val result = coroutineScope.async {
                val task = FetchPointValueTask(
                    manager = manager,
                    entityId = entityId
                )
                val result = task.fetch()
                result
            }.await()

            withContext(Dispatchers.IO) {
                val task = StoreParameterValuesTask(
                    manager = manager,
                    result = result
                )
                task.store()
            }
        }
    }
}
