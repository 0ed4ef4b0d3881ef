/*
 * Registers four repository and view model pairs for smart home, vacation, weekly schedule and
 * schedule mode. Every binding is a provider, so Kodein calls the matching provider object on each
 * retrieval and returns a new instance each time. Kodein resolves bindings only when they are
 * retrieved, so the order of the bind calls does not matter.
 */
package com.welmevik.scheduling

import com.welmevik.scheduling.schedulemode.modes.repository.IScheduleModeRepository
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.repository.IWeekScheduleRepository
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.vacation.repository.IVacationRepository
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.welmevik.scheduling.smarthomemode.repository.ISmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.viewmodel.SmartHomeModeViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/** Kodein bindings for the scheduling repositories and view models; view models are tagged with their class name. */
object ScheduleModuleBuilder : (Kodein.Builder) -> Unit {

    override fun invoke(builder: Kodein.Builder) {

        // Repositories are bound by interface with no tag, which is what the untagged instance()
        // calls in the view model providers look up.
        builder.bind<ISmartHomeModeRepository>() with builder.provider(SmartHomeModeRepositoryProvider)

        // A caller must pass the matching tag, for example
        // instance<SmartHomeModeViewModel>("SmartHomeModeViewModel"); an untagged lookup finds no
        // binding.
        builder.bind<SmartHomeModeViewModel>("SmartHomeModeViewModel") with
                builder.provider(SmartHomeModeViewModelProvider)

        builder.bind<IVacationRepository>() with builder.provider(VacationRepositoryProvider)

        builder.bind<VacationViewModel>("VacationViewModel") with builder.provider(VacationViewModelProvider)

        builder.bind<IWeekScheduleRepository>() with builder.provider(WeekScheduleRepositoryProvider)

        builder.bind<WeeklyScheduleViewModel>("WeeklyScheduleViewModel") with
                builder.provider(WeeklyScheduleViewModelProvider)

        // By default Kodein rejects a second binding with the same type and tag, so a new mode
        // needs its own interface or tag.
        builder.bind<IScheduleModeRepository>() with builder.provider(ScheduleModeRepositoryProvider)

        builder.bind<ScheduleModeViewModel>("ScheduleModeViewModel") with
                builder.provider(ScheduleModeViewModelProvider)
    }
}
