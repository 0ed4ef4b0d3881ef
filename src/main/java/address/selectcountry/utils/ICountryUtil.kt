package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import com.welmevik.network.model.common.Country

/**
 * Converts between the network's Country and the CountryProps the country pickers show.
 */
interface ICountryUtil {
    fun createCountryProps(country: Country?): CountryProps
    fun resetCountryProps(): CountryProps
    fun createCountryModel(countryProps: CountryProps?): Country?
}
