/*
 * Turns repository vacation schedules into display props for a calendar screen and tracks the
 * vacation being added or edited. The init block wires everything through vacationMediator, whose
 * sources only run while it has an active observer. It relays one-shot action events, rebuilds the
 * displayed list whenever the repository's schedules change, and maps repository load states to
 * the loader and refresh flags. is24Hour must be set before schedules arrive or
 * createVacationScheduleList is called, since both assert it is non-null. Click and selection
 * callbacks edit selectedVacation and vacationName, and createVacationScheduleList converts props
 * back into schedules.
 */
package com.welmevik.scheduling.schedulemode.vacation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.repository.IVacationRepository
import com.welmevik.scheduling.schedulemode.vacation.repository.VacationRepositoryStates
import com.welmevik.scheduling.schedulemode.vacation.utils.IVacationListener
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import com.prolificinteractive.materialcalendarview.CalendarDay

class VacationViewModel(
    val repository: IVacationRepository,
    private val dateUtil: IDateUtil,
    val groupManager: IGroupPrefManager
) : ViewModel(), IVacationViewModel, IVacationListener {

    /**
     * Replaced as a whole on every repository emission; list exposes the same data read-only.
     */
    val mList = MutableLiveData<List<VacationScheduleProps>>()
    val list: LiveData<List<VacationScheduleProps>>
        get() = mList

    /**
     * The vacation being added or edited; null after an add-mode selection is cleared or when no
     * vacation contains the tapped day.
     */
    val selectedVacation = MutableLiveData<VacationScheduleProps>()

    /**
     * Starts at 0, so until a caller raises it onAddVacationClick reports the limit error even for
     * an empty list (0 >= 0).
     */
    var maxVacationNum: Int = 0

    val is24Hour = MutableLiveData<Boolean>()

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    private val mShowRefreshProgress = MutableLiveData<Boolean>()
    override val showRefreshProgress
        get() = mShowRefreshProgress

    /**
     * Starts false so the non-null assertions in onVacationDatesSelected and updateVacationName
     * hold before any click.
     */
    private val isEditModeLiveData = MutableLiveData<Boolean>().apply { value = false }
    val vacationName = MutableLiveData<String>().apply { value = "" }

    private val mActionObservable = MutableLiveData<VacationViewModelEvent>()
    /**
     * The single stream the screen observes; observing it is also what activates the list and
     * load-state sources below.
     */
    val vacationMediator = MediatorLiveData<Event<VacationViewModelEvent>>()

    init {
        vacationMediator.addSource(mActionObservable) { event ->
            vacationMediator.value = Event(event)
        }

        vacationMediator.addSource(repository.vacationScheduleList) { repositoryVacationScheduleList ->
            val vacationScheduleList = mutableListOf<VacationScheduleProps>()
            if (repositoryVacationScheduleList.isNotEmpty()) {
                repositoryVacationScheduleList.forEach { vacationSchedule ->
                    val dates =
                        dateUtil.getVacationDays(vacationSchedule.start, vacationSchedule.end)
                    // Throws if is24Hour has not been set yet.
                    val startTime = dateUtil.formatTime(vacationSchedule.start, is24Hour.value!!, true)
                    val endTime = dateUtil.formatTime(vacationSchedule.end, is24Hour.value!!, true)
                    vacationScheduleList.add(
                        VacationScheduleProps(
                            vacationSchedule.modeId,
                            dates.toMutableList(),
                            startTime,
                            endTime,
                            vacationSchedule.isEnabled,
                            vacationSchedule.vacationName ?: ""
                        )
                    )
                }
            }
            // Also published when the repository list is empty, so the screen clears instead of
            // keeping stale entries.
            mList.value = vacationScheduleList
        }

        vacationMediator.addSource(repository.repositoryStates) { repositoryState ->
            when (repositoryState) {
                // LOADING shows both indicators and the three completion states hide both; any
                // other state leaves them unchanged.
                VacationRepositoryStates.LOADING -> {
                    mLoaderVisibility.value = true
                    mShowRefreshProgress.value = true
                }
                VacationRepositoryStates.LOADING_COMPLETED -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
                VacationRepositoryStates.RESPONSE_SUCCESS -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
                VacationRepositoryStates.RESPONSE_FAILURE -> {
                    mLoaderVisibility.value = false
                    mShowRefreshProgress.value = false
                }
                else -> {}
            }
        }
    }

    /**
     * Each item's start comes from its first date plus its start time and its end from its last
     * date plus its end time, so the days in between are not sent. Every item needs at least one
     * date, because first() throws on an empty list.
     */
    fun createVacationScheduleList(vacationScheduleList: ArrayList<VacationScheduleProps>): ArrayList<VacationSchedule> {
        val list = ArrayList<VacationSchedule>()
        for (item in vacationScheduleList) {
            list.add(
                VacationSchedule(
                    item.modeId,
                    dateUtil.getDateFromVacationDay(
                        item.dates.first(),
                        item.vacationStartTime,
                        is24Hour.value!!
                    ),
                    dateUtil.getDateFromVacationDay(
                        item.dates.last(),
                        item.vacationEndTime,
                        is24Hour.value!!
                    ),
                    item.isEnable,
                    item.vacationName ?: ""
                )
            )
        }
        return list
    }

    override val isEditMode get() = isEditModeLiveData

    var isStartDateEnabled = true

    override fun onAddVacationClick() {
        isEditModeLiveData.value = false
        vacationName.value = ""
        // Throws if the repository has not emitted yet. Example: with maxVacationNum 3, a list of
        // 3 gives the error event and a list of 2 opens the edit view.
        if (list.value!!.size >= maxVacationNum) {
            mActionObservable.value = VacationViewModelEvent.SHOW_MAX_VACATIONS_NUMBER_ERROR
        } else {
            mActionObservable.value = VacationViewModelEvent.TO_EDIT_VACATION_VIEW
        }
    }

    override fun onEditVacationClick(calendarDay: CalendarDay) {
        // Takes the first vacation whose days include the tapped day; with no match the selection
        // becomes null and the name "", yet edit mode still opens.
        selectedVacation.value = list.value!!.firstOrNull { it.dates.contains(calendarDay) }
        // its name is the one in the name field until the user changes it
        vacationName.value = selectedVacation.value?.vacationName ?: ""
        isEditModeLiveData.value = true
        mActionObservable.value = VacationViewModelEvent.TO_EDIT_VACATION_VIEW
    }

    override fun onVacationDatesSelected(
        isEnabled: Boolean,
        dates: List<CalendarDay>
    ) {
        // In edit mode only the dates and name change, while the id, times and enabled flag carry
        // over from the selection. In add mode a new vacation gets an empty id and midnight times.
        if (isEditModeLiveData.value!!) {
            selectedVacation.value = VacationScheduleProps(
                selectedVacation.value!!.modeId,
                dates.toMutableList(),
                selectedVacation.value!!.vacationStartTime,
                selectedVacation.value!!.vacationEndTime,
                selectedVacation.value!!.isEnable,
                vacationName.value ?: ""
            )
        } else {
            if (dates.isNotEmpty()) {
                // Both branches mean midnight, written in the clock format the screen currently
                // uses.
                if (is24Hour.value == true) {
                    selectedVacation.value =
                        VacationScheduleProps(
                            "",
                            dates.toMutableList(),
                            "00:00",
                            "00:00",
                            isEnabled,
                            vacationName.value ?: ""
                        )
                } else {
                    selectedVacation.value =
                        VacationScheduleProps(
                            "",
                            dates.toMutableList(),
                            "12:00 AM",
                            "12:00 AM",
                            isEnabled,
                            vacationName.value ?: ""
                        )
                }
            } else {
                selectedVacation.value = null
            }
        }
    }

    override fun onVacationTimeSelected(vacationTimeProps: TimeProps) {
        // Copies the name field into the selection first, so the rebuilt props keep the typed
        // name.
        selectedVacation.value?.vacationName = vacationName.value.toString()
        // Only the start or end time is replaced, depending on timeType; the other fields are
        // copied unchanged.
        if (vacationTimeProps.timeType == TimeType.STARTS) {
            selectedVacation.value = VacationScheduleProps(
                selectedVacation.value?.modeId ?: "-1",
                selectedVacation.value!!.dates,
                vacationTimeProps.time,
                selectedVacation.value!!.vacationEndTime,
                selectedVacation.value!!.isEnable,
                selectedVacation.value!!.vacationName
            )
        } else {
            selectedVacation.value = VacationScheduleProps(
                selectedVacation.value?.modeId ?: "-1",
                selectedVacation.value!!.dates,
                selectedVacation.value!!.vacationStartTime,
                vacationTimeProps.time,
                selectedVacation.value!!.isEnable,
                selectedVacation.value!!.vacationName
            )
        }
    }

    override fun updateVacationName(vacationName: String) {
        this.vacationName.value = vacationName
        // Edit mode mutates the selected props in place without reassigning, so selectedVacation
        // observers are not notified. In add mode only the name field changes, and it is read when
        // new props are built.
        if (isEditModeLiveData.value!!) {
            selectedVacation.value?.vacationName = vacationName
        }
    }
}
