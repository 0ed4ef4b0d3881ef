package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.Region

/**
 * No country selected is the empty CountryProps.
 */
class CountryUtil : ICountryUtil {

    override fun resetCountryProps(): CountryProps = CountryProps("", "", "", "", emptyList())

    override fun createCountryProps(country: Country?): CountryProps =
        if (country == null) resetCountryProps()
        else CountryProps(
            country.name,
            country.countryCode,
            country.countryCode2Alpha,
            country.countryCode3Alpha,
            country.regions.orEmpty().map { RegionProps(it.name, it.code) }
        )

    override fun createCountryModel(countryProps: CountryProps?): Country {
        val props = countryProps ?: resetCountryProps()
        return Country(
            name = props.countryName,
            countryCode = props.countryCode,
            countryCode2Alpha = props.countryCode2Alpha,
            countryCode3Alpha = props.countryCode3Alpha,
            regions = props.regions.map { Region(name = it.regionName, code = it.regionCode) }
        )
    }
}
