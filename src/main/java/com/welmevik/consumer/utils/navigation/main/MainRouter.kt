package com.welmevik.consumer.utils.navigation.main

import android.app.Activity
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions

import com.welmevik.consumer.MainGraphDirections.ActionGlobalDeviceMenuSystemGraph
import com.welmevik.consumer.MainGraphDirections.ActionGlobalHistoryFragment
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragmentDirections.ActionTilesFragmentToSmartguideFragment
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.notifications.NotificationsGraphDirections.ActionGlobalNotificationsFragment
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.view.NotificationsFragmentDirections.ActionNotificationsFragmentToNotificationDetailsFragment
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragmentDirections.ActionAddModeFragmentToEditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragmentDirections.ActionAddModeFragmentToScheduleModeSettingsFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragmentDirections.ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragmentDirections.ActionEditModeFragmentToAddModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragmentDirections.ActionEditModeFragmentToEditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragmentDirections.ActionEditModeFragmentToScheduleModeSettingsFragment
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.view.EventTimeFragmentDirections.ActionEventTimeFragmentToEventTimeFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatFragmentDirections.ActionWeekFormatToWeekFormatConfirmation
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragmentDirections.ActionWeekSchedulePagerFragmentToCopyScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragmentDirections.ActionWeekSchedulePagerFragmentToEventModeSelectionFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragmentDirections.ActionWeekSchedulePagerFragmentToWeekFormatFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragmentDirections.ActionVacationCreateEditFragmentToEventModeSelectionFragment2
import com.welmevik.scheduling.schedulemode.vacation.view.VacationTimeFragmentDirections.ActionVacationTimeFragmentToEventModeSelectionFragment2
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragmentDirections.ActionEventModeSelectionFragmentToEventTimeFragment

/**
 * Every method hands one destination to the given NavController. Only the calls wrapped in
 * try/catch swallow IllegalStateException. Any other exception thrown by navigate still reaches
 * the caller.
 */
class MainRouter(activity: BaseActivity, @JvmField val navController: NavController) :
    IMainRouter {

    /**
     * Held as a plain Activity field with no getter, so Java callers read it directly.
     */
    @JvmField
    val activity: Activity = activity

    override fun navigateToAppSettings() {
        navController.navigate(ActionOnlyNavDirections(2131361926))
    }

    override fun navigateToModes() {
        navController.navigate(ActionOnlyNavDirections(2131361919))
    }

    override fun navigateToSelectSystem() {
        navController.navigate(ActionOnlyNavDirections(2131361945))
    }

    override fun navigateToApprovalPrivacyPolicy() {
        navController.navigate(ActionOnlyNavDirections(2131361944))
    }

    /**
     * The saveState flag is false, so popped entries keep no saved state. The back stack ends with
     * one fresh tiles entry instead of a duplicate on top of the old one.
     */
    override fun navigateFromServicePartnerApprovalToTiles() {
        // Pop back to the tiles destination (inclusive) before navigating to it again
        navController.navigate(
            2131362934,
            null,
            NavOptions.Builder().setPopUpTo(2131362934, true, false).build()
        )
    }

    override fun navigateToScheduling() {
        navController.navigate(ActionOnlyNavDirections(2131361923))
    }
    override fun navigateToSmartguide() {
        // If navigate throws IllegalStateException here, the navigation is silently skipped and
        // the caller gets no signal.
        try {
            // Opens the smart guide with a fixed argument of 0.
            navController.navigate(
                ActionTilesFragmentToSmartguideFragment(0)
            )
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun navigateToSelf(guideNumber: Int) {
        try {
            val bundle = Bundle()
            // This is an untyped bundle, so the key must exactly match the destination's argument
            // name. A mismatch is not caught at compile time.
            bundle.putInt("guideNumber", guideNumber)
            navController.navigate(2131361953, bundle, null)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun navigateToProductRegistration() {
        val bundle = Bundle()
        // Always false from this router, so product registration never opens in the service
        // partner flow from here.
        bundle.putBoolean("servicePartnerFlow", false)
        navController.navigate(2131361921, bundle, null)
    }

    override fun navigateFromSmartguideToTiles() {
        navController.navigate(
            ActionOnlyNavDirections(2131361954)
        )
    }

    override fun navigateToFaqList(brand: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("brand", brand)
            bundle.putInt("questionId", 0)
            bundle.putBoolean("isAnswerRequired", false)
            // Keys are spelled exactly as the destination expects them, including "isInLoinFlow".
            // questionId 0 and both flags false are fixed values on every call.
            bundle.putBoolean("isInLoinFlow", false)
            navController.navigate(2131361916, bundle, null)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun navigateToSystemProfileCommon() {
        navController.navigate(ActionOnlyNavDirections(2131361908))
    }

    override fun navigateToHistoryCommon(systemType: SystemType) {
        navController.navigate(ActionGlobalHistoryFragment(systemType))
    }

    override fun navigateToNotificationsCommon(deviceId: String?, systemType: SystemType) {
        // The last two arguments are always null and false from this router.
        navController.navigate(
            ActionGlobalNotificationsFragment(deviceId, systemType, null, false)
        )
    }

    override fun navigateToNotificationDetails(
        systemType: SystemType,
        notificationItem: NotificationItem?
    ) {
        try {
            navController.navigate(
                ActionNotificationsFragmentToNotificationDetailsFragment(
                    notificationItem,
                    systemType,
                    false
                )
            )
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun navigateToWeekFormat(scheduleId: Int?) {
        navController.navigate(
            ActionWeekSchedulePagerFragmentToWeekFormatFragment().apply {
                // The key is added only when scheduleId is non-null. When it is null, the entry is
                // left out and the destination uses its declared default.
                scheduleId?.let { arguments.put("scheduleId", scheduleId) }
            }
        )
    }

    override fun navigateToWeekFormatConfirmation(scheduleId: Int) {
        navController.navigate(
            ActionWeekFormatToWeekFormatConfirmation().apply {
                // scheduleId is not a constructor argument of this action, so it is added to the
                // arguments map after construction.
                arguments.put("scheduleId", scheduleId)
            }
        )
    }

    override fun navigateToCopySchedule(
        scheduleId: Int,
        validWeeks: DayRange?
    ) {
        navController.navigate(
            ActionWeekSchedulePagerFragmentToCopyScheduleFragment(
                validWeeks
            ).apply {
                // The constructor takes only validWeeks; scheduleId travels through the arguments
                // map.
                arguments.put("scheduleId", scheduleId)
            }
        )
    }

    override fun navigateFromFormatConfirmationToWeekSchedule() {
        navController.navigate(
            ActionOnlyNavDirections(2131361972)
        )
    }

    override fun navigateFromEventTimeToWeekSchedule() {
        navController.navigate(
            ActionOnlyNavDirections(2131361905)
        )
    }

    override fun navigateFromCreateEditVacationToModeSelection(
        modeID: Int,
        isEditEvent: Boolean
    ) {
        navController.navigate(
            ActionVacationCreateEditFragmentToEventModeSelectionFragment2().apply {
                // Both vacation entry points set isVacationFlow to true, so mode selection knows
                // it is serving a vacation rather than a weekly schedule.
                arguments.put("isVacationFlow", true)
                arguments.put("isEditEvent", isEditEvent)
                arguments.put("modeID", modeID)
            }
        )
    }

    override fun navigateFromVacationTimeToModeSelection(
        modeID: Int,
        isEditEvent: Boolean
    ) {
        navController.navigate(
            ActionVacationTimeFragmentToEventModeSelectionFragment2().apply {
                arguments.put("isVacationFlow", true)
                arguments.put("isEditEvent", isEditEvent)
                arguments.put("modeID", modeID)
            }
        )
    }

    override fun navigateToEventTimeSelection(
        validWeeks: DayRange?,
        scheduleId: Int,
        modeID: Int,
        startDay: Int,
        eventProps: EventProps?
    ) {
        navController.navigate(
            ActionEventModeSelectionFragmentToEventTimeFragment(
                eventProps,
                validWeeks
            ).apply {
                // These three values are added to the arguments map after construction, with the
                // same keys the end-time step reuses.
                arguments.put("scheduleId", scheduleId)
                arguments.put("modeID", modeID)
                arguments.put("startDay", startDay)
            }
        )
    }

    override fun navigateToEventEndTimeSelection(
        validWeeks: DayRange?,
        scheduleId: Int,
        modeID: Int,
        startDay: Int,
        eventProps: EventProps?,
        startTime: Long
    ) {
        navController.navigate(
            ActionEventTimeFragmentToEventTimeFragment(
                eventProps,
                validWeeks
            ).apply {
                arguments.put("scheduleId", scheduleId)
                arguments.put("modeID", modeID)
                arguments.put("startDay", startDay)
                // The same event time destination is pushed on top of itself. isTimeStepOne false
                // marks this second step, and startTime carries the value chosen in the first
                // step.
                arguments.put("isTimeStepOne", false)
                arguments.put("startTime", startTime)
            }
        )
    }

    override fun navigateToAddModeFromEditMode(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionEditModeFragmentToAddModeFragment(
                isEditEvent,
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateFromAddModeToScheduleModeSetting(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionAddModeFragmentToScheduleModeSettingsFragment(
                isEditEvent,
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateFromEditModeToScheduleModeSetting(
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionEditModeFragmentToScheduleModeSettingsFragment(
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateToDeviceMenuSystemCommon(deviceId: String?) {
        // The system type is always CLOUD here, whatever the caller's context.
        navController.navigate(
            ActionGlobalDeviceMenuSystemGraph(
                deviceId,
                SystemType.CLOUD
            )
        )
    }

    override fun navigateToVacation() {
        navController.navigate(
            ActionOnlyNavDirections(2131361927)
        )
    }

    override fun navigateToVacationCreateEdit() {
        navController.navigate(
            ActionOnlyNavDirections(2131361967)
        )
    }

    override fun navigateToVacationTime() {
        navController.navigate(
            ActionOnlyNavDirections(2131361966)
        )
    }

    override fun navigateFromAddModeToEditModeConfiguration(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionAddModeFragmentToEditModeConfigurationFragment(
                isEditEvent,
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateFromEditModeToEditModeConfiguration(
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionEditModeFragmentToEditModeConfigurationFragment(
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateFromEditModeConfigurationToScheduleModeSettings(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    ) {
        navController.navigate(
            ActionEditModeConfigurationFragmentToScheduleModeSettingsFragment(
                isEditEvent,
                modeDetails,
                scheduleConfigProps
            )
        )
    }

    override fun navigateFromWeekScheduleToModeSelection(
        eventProps: EventProps?,
        scheduleId: Int,
        startDay: Int
    ) {
        navController.navigate(
            ActionWeekSchedulePagerFragmentToEventModeSelectionFragment(
                eventProps
            ).apply {
                // Edit mode is inferred from eventProps. Null means a new event (false), and any
                // existing event means edit (true).
                arguments.put("isEditEvent", eventProps != null)
                arguments.put("scheduleId", scheduleId)
                arguments.put("startDay", startDay)
            }
        )
    }

    override fun navigateFromModeSettingsToEditMode() {
        navController.navigate(
            ActionOnlyNavDirections(2131361943)
        )
    }
}
