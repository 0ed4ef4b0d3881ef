/*
 * Exposes the country list and a NetworkState as LiveData, with fetchCountryList as the call that
 * loads them.
 */
package address.selectcountry.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Country

interface ISelectCountryRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    val countryListObservable: MutableLiveData<List<Country>>
    fun fetchCountryList()
}
