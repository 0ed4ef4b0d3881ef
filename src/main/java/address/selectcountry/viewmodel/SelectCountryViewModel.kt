/*
 * Turns the repository's country list into display props and reports problems to observers as
 * events. fetchCountryList checks connectivity first: when offline it posts a disconnected event
 * instead of calling the repository. A later ERROR_LOADING state from the repository posts a list
 * error through the same mediator. countries is recomputed from the repository's list, and
 * fetchRegionList reads its current value.
 */
package address.selectcountry.viewmodel

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import address.selectcountry.repository.ISelectCountryRepository
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.utils.toCountryProps
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event

class SelectCountryViewModel(
    val repository: ISelectCountryRepository,
    val connectionService: IConnectionService,
    val countryUtil: ICountryUtil
) : ViewModel() {

    /**
     * Carries both the offline message and repository errors, so the screen observes one source.
     */
    val actionMediator = MediatorLiveData<Event<SelectCountryViewModelEvent>>()

    fun fetchCountryList() {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchCountryList()
        } else {
            actionMediator.value = Event(SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE)
        }
    }

    /**
     * A null list stays null, and each DTO is converted with the shared countryUtil. Being a
     * Transformations.map result, it updates only while observed.
     */
    val countries: LiveData<List<CountryProps>?> =
        Transformations.map(repository.countryListObservable) { countriesDTO ->
            countriesDTO?.map {
                it.toCountryProps(countryUtil)
            }
        }

    /**
     * actionMediator is declared above, so it already exists when this block runs.
     */
    init {
        with(actionMediator) {
            addSource(repository.repositoryStates) {
                // Only ERROR_LOADING becomes an event, and every other state is ignored.
                when (it) {
                    NetworkState.ERROR_LOADING -> {
                        value = Event(SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    val regions = MutableLiveData<List<RegionProps>?>()

    /**
     * The regions of a stored country: those of the same country in the fetched list, which the
     * stored one may lack.
     */
    fun fetchRegionList(country: CountryProps) {
        // If no list has been fetched yet, or it has no country of that name, the stored country's
        // own regions are used.
        regions.value = countries.value?.find { it.countryName == country.countryName }?.regions ?: country.regions
    }

    /**
     * Starts at position 0, the first entry.
     */
    val selectedCountryPosition = MutableLiveData<Int?>().apply {
        value = 0
    }
}
