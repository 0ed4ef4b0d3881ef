/*
 * The two messages the country view model posts through actionMediator.
 */
package address.selectcountry.viewmodel

enum class SelectCountryViewModelEvent {
    SHOW_DISCONNECTED_MESSAGE,
    SHOW_COUNTRY_LIST_ERROR
}
