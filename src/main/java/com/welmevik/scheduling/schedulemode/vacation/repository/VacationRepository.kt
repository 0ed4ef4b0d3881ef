/*
 * Fetches and saves a device's vacation schedules through a network service and publishes the
 * results in two LiveData holders. Each method makes its network call in a coroutine on the IO
 * dispatcher, then switches to the main thread to set LiveData values. Within that block, the
 * state holder goes through LOADING, then success or failure, then LOADING_COMPLETED.
 */
package com.welmevik.scheduling.schedulemode.vacation.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.VacationSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VacationRepository(private val networkService: INetworkService) : IVacationRepository {

    private val mVacationScheduleList = MutableLiveData<List<VacationSchedule>>()
    /**
     * Points at the same object as the private field, so writes through either name reach the same
     * observers.
     */
    override val vacationScheduleList: MutableLiveData<List<VacationSchedule>> = mVacationScheduleList

    private val mRepositoryStates = MutableLiveData<VacationRepositoryStates>()
    override val repositoryStates: MutableLiveData<VacationRepositoryStates> = mRepositoryStates

    override fun fetchVacationSchedules(deviceId: String) {

        // GlobalScope ties this work to no lifecycle, so the coroutine keeps running until the
        // request returns.
        GlobalScope.launch(Dispatchers.IO) {

            val vacationSchedules = networkService.fetchVacationSchedulesAsync(deviceId)

            withContext(Dispatchers.Main) {
                mRepositoryStates.value = VacationRepositoryStates.LOADING
                // Only Success replaces the list; on Error the previous list stays, and a result
                // that is neither sets no outcome state.
                if (vacationSchedules is NetworkRequestResult.Success) {
                    mVacationScheduleList.value = vacationSchedules.data
                    mRepositoryStates.value = VacationRepositoryStates.RESPONSE_SUCCESS
                } else if (vacationSchedules is NetworkRequestResult.Error){
                    mRepositoryStates.value = VacationRepositoryStates.RESPONSE_FAILURE
                }
                mRepositoryStates.value = VacationRepositoryStates.LOADING_COMPLETED
            }
        }
    }


    override fun setVacationSchedules(deviceId: String, scheduleList: ArrayList<VacationSchedule>) {
        GlobalScope.launch(Dispatchers.IO) {

            val vacationSchedules = networkService.setVacationSchedulesAsync(deviceId,scheduleList)

            withContext(Dispatchers.Main) {
                mRepositoryStates.value = VacationRepositoryStates.LOADING

                if (vacationSchedules is NetworkRequestResult.Success) {
                    mRepositoryStates.value = VacationRepositoryStates.RESPONSE_SUCCESS
                } else if (vacationSchedules is NetworkRequestResult.Error){
                    mRepositoryStates.value = VacationRepositoryStates.RESPONSE_FAILURE
                }
                mRepositoryStates.value = VacationRepositoryStates.LOADING_COMPLETED
                // This starts its own coroutine after LOADING_COMPLETED, so the list is fetched
                // again whatever the save's outcome, and a second run of states follows.
                fetchVacationSchedules(deviceId)

            }
        }

    }
}
