/*
 * Fetches the country list from the network service and publishes it through LiveData.
 * fetchCountryList sets LOADING, runs the request on the IO dispatcher, then switches to Main to
 * post the list and SUCCESS, or ERROR_LOADING on error.
 */
package address.selectcountry.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository class is use to fetch the list of country and its regions.
 */

class SelectCountryRepository(private val networkService: INetworkService) :
    ISelectCountryRepository {

    private val mCountryListObservable = MutableLiveData<List<Country>>()

    override val repositoryStates = MutableLiveData<NetworkState>()

    override val countryListObservable: MutableLiveData<List<Country>>
        get() = mCountryListObservable


    override fun fetchCountryList() {
        // Assigning value directly is allowed only on the main thread, so fetchCountryList must be
        // called from it.
        repositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val countryListResponse = networkService.requestCountryList()
            // The switch back is needed because the LiveData updates below assign value, which is
            // main-thread only.
            withContext(Dispatchers.Main) {
                when (countryListResponse) {
                    is NetworkRequestResult.Success<*> -> {
                        // The list is set before SUCCESS so observers reacting to the state
                        // already find the data.
                        mCountryListObservable.value =
                            countryListResponse.data as List<Country>?
                        repositoryStates.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        repositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    else -> {}
                }
            }
        }
    }
}
