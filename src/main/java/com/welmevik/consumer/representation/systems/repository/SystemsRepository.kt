/*
 * Loads the consumer's systems from the network and maps them to SystemProps for observers. It
 * stores their ids as group ids and, when the list is empty, clears the group id and the stored
 * devices. A second call records the first time a user views a system and emits an event for it.
 * Work runs in GlobalScope coroutines and results return through postValue, but fetchSystems must
 * start on the main thread because it sets LOADING with setValue.
 */
package com.welmevik.consumer.representation.systems.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmevik.consumer.representation.persistence.IConsumerDatabaseProvider
import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity
import com.welmevik.consumer.representation.systems.SystemProps
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.GroupsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SystemsRepository(
    private val networkService: INetworkService,
    private val persistence: IConsumerDatabaseProvider,
    private val groupManager: IGroupPrefManager,
    private val devicePersistence: IDeviceDatabaseProvider
) : ISystemsRepository {

    private val mSystems = MutableLiveData<List<SystemProps>>()
    /**
     * The override exposes the same mutable instance, so readers of the interface can also write
     * to it.
     */
    override val systems = mSystems

    private val mNetworkState = MutableLiveData<SystemsRepositoryState>()
    override val networkState = mNetworkState

    private val mViewedSystem = MutableLiveData<Event<ViewedSystemEntity>>()
    override val viewedSystem = mViewedSystem

    /**
     * isFetchNeeded marks a visible load: only then are LOADING, SUCCESS and ERROR posted,
     * although an empty result posts EMPTY_LIST either way.
     */
    override fun fetchSystems(isFetchNeeded: Boolean) {
        if (isFetchNeeded) {
            // setValue is synchronous, so observers get LOADING before the request is sent.
            mNetworkState.value = SystemsRepositoryState.LOADING
        }
        GlobalScope.launch(Dispatchers.Default) {
            val systemResponse = networkService.fetchSystemsConsumerAsync()
            if (systemResponse is NetworkRequestResult.Success) {
                if (isFetchNeeded) {
                    mNetworkState.postValue(SystemsRepositoryState.SUCCESS)
                }

                val responseSystems = systemResponse.data.systems

                // This block does not return, so an empty result also goes through the code below
                // and posts an empty systems list and an empty group id list. SUCCESS and
                // EMPTY_LIST are posted back to back, and LiveData may merge them, so observers
                // may see only EMPTY_LIST.
                if (responseSystems.isNullOrEmpty()) {
                    groupManager.clearGroupId()
                    deleteAllSystemsFromDb()
                    mNetworkState.postValue(SystemsRepositoryState.EMPTY_LIST)
                }

                mSystems.postValue(
                    responseSystems.map { system ->
                        SystemProps(
                            id = system.id,
                            serialNumber = system.serialNumber,
                            name = system.name,
                            role = system.userRole,
                            description = system.description,
                            addressId = system.addressId,
                            address = system.address,
                            latitude = system.latitude,
                            longitude = system.longitude,
                            brandId = system.brandId,
                            online = system.online,
                            notifyByEmail = system.notifyByEmail,
                            notifyByPush = system.notifyByPush
                        )
                    }
                )

                // Persisting group Id in shared pref
                val groupIdList =
                    (systemResponse.data.systems.map { it.id }).toCollection(ArrayList())
                // Each system id is stored as a group id; for example, systems with ids a and b
                // give [a, b].
                groupManager.updateGroupIdList(groupIdList)

            } else if (systemResponse is NetworkRequestResult.Error && isFetchNeeded) {
                mNetworkState.postValue(SystemsRepositoryState.ERROR)
            }
        }
    }

    // Removes every stored device, group by group
    private fun deleteAllSystemsFromDb() {
        // Launched without waiting, so EMPTY_LIST can reach observers before the devices are
        // deleted. Room fills the LiveData only while it is observed, so an observer reads the
        // stored devices once and removes itself.
        GlobalScope.launch(Dispatchers.Main) {
            val allDevices = devicePersistence.deviceDao.getAllDevices(System.currentTimeMillis())
            allDevices.observeForever(object : Observer<List<DeviceEntity>> {
                override fun onChanged(devices: List<DeviceEntity>?) {
                    // The observer is removed before any work, so the deletion runs once even if
                    // Room emits again.
                    allDevices.removeObserver(this)
                    // Room does not allow queries on the main thread, so the deletes run on IO.
                    GlobalScope.launch(Dispatchers.IO) {
                        // A null list deletes nothing, and the delete runs once per device, so a
                        // group shared by several devices is passed more than once.
                        devices?.forEach { deviceEntity ->
                            devicePersistence.deviceDao.deleteDeviceByGroupId(deviceEntity.groupId)
                        }
                    }
                }
            })
        }
    }

    /**
     * The event fires only the first time a user views a system; if a row already exists, nothing
     * is inserted or posted.
     */
    override fun fetchViewedSystem(userProfileId: String, systemId: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            val systemEntity =
                persistence.viewedSystemDao.getViewedSystem(userProfileId, systemId)
            val viewedSystemEntity = ViewedSystemEntity(
                uniqueId = 0,
                userId = userProfileId,
                systemId = systemId.orEmpty()
            )
            if (systemEntity == null) {
                persistence.viewedSystemDao.insertViewedSystem(viewedSystemEntity)
                // The event is posted after the insert, so observers act on a row that is already
                // stored.
                mViewedSystem.postValue(Event(viewedSystemEntity))
            }
        }
    }
}
