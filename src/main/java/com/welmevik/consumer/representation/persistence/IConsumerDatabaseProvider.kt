/*
 * Exposes the two DAOs so that callers can depend on this interface rather than on the Room
 * database class.
 */
package com.welmevik.consumer.representation.persistence

import com.welmevik.consumer.representation.persistence.dao.ITileConfigurationDao
import com.welmevik.consumer.representation.persistence.dao.IViewedSystemDao

interface IConsumerDatabaseProvider {

    val tileConfigurationDao: ITileConfigurationDao
    val viewedSystemDao: IViewedSystemDao
}
