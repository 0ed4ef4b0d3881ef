package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import com.welmevik.network.model.common.Country

/**
 * Converts between the network's Country and the screens' CountryProps.
 */
interface ICountryUtil {
    fun resetCountryProps(): CountryProps
    fun createCountryProps(country: Country?): CountryProps
    fun createCountryModel(countryProps: CountryProps?): Country
}
