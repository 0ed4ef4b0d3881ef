package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.Region

/**
 * A missing country becomes the empty CountryProps (no name, no codes, no regions), which is what
 * a reset picker shows; an empty country code maps back to no country.
 */
class CountryUtil : ICountryUtil {

    override fun createCountryProps(country: Country?): CountryProps =
        country?.let {
            CountryProps(
                it.name, it.countryCode, it.countryCode2Alpha, it.countryCode3Alpha,
                it.regions?.map { region -> RegionProps(region.name, region.code) } ?: emptyList()
            )
        } ?: resetCountryProps()

    override fun resetCountryProps() = CountryProps("", "", "", "", emptyList())

    override fun createCountryModel(countryProps: CountryProps?): Country? =
        countryProps?.takeIf { it.countryCode.isNotEmpty() }?.let {
            Country(
                it.countryName, it.countryCode, it.countryCode2Alpha, it.countryCode3Alpha,
                it.regions.map { region -> Region(region.regionName, region.regionCode) }
            )
        }
}

fun Country.toCountryProps(countryUtil: ICountryUtil) = countryUtil.createCountryProps(this)
