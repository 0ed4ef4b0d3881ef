/*
 * Fills a NumberPicker with the visible options of an option group, then wires its scroll callback
 * so that, once scrolling stops, the chosen option is sent to a click listener and an analytics
 * event may be logged. configurePicker must run before prepareDefaultData: it stores the picker,
 * the listener, the edit and subscription flags, and the filtered option list that the scroll
 * callback later reads by picker index. prepareDefaultData picks an anchor row from the full list,
 * attaches the listeners and returns that row.
 */
package com.welmevik.devicemenusystem.utils.picker.option

import android.content.Context
import android.widget.NumberPicker
import androidx.preference.PreferenceManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

internal class OptionPickerManager(
    private val groupManager: IGroupPrefManager,
    private val appAnalyticManager: IAppAnalyticsManager,
    private val localeManager: ILocaleManager,
    private val analyticsHandler: AppCenterAnalyticsActionHandler,
    private val userManager: IUserManager
) : IOptionPickerManager {

    /**
     * Holds the titles shown by the picker, kept in step with mOptionList so that picker index i
     * always means mOptionList[i].
     */
    private val mListString = ArrayList<String>()
    private var mSelectedIndex = 0
    private lateinit var mListener: IClickListener
    /**
     * When true, only a row whose changeValue equals its defaultValue can become the anchor row,
     * and choosing a value equal to that row's defaultValue sends nothing.
     */
    private var mCompute = true
    private var mOptionList = ArrayList<OptionProps>()
    /**
     * Unfiltered list, hidden options included, used by prepareDefaultData to find the anchor row.
     */
    private var defaultOptionList: List<OptionProps>? = null
    private var canEdit = false
    private var hasSubscription = false
    private lateinit var optionPicker: NumberPicker

    override fun configurePicker(
        optionPicker: NumberPicker,
        mListener: IClickListener?,
        optionGroupProps: OptionGroupProps,
        canEdit: Boolean,
        hasSubscription: Boolean
    ) {
        this.canEdit = canEdit
        mListString.clear()
        mOptionList.clear()
        this.hasSubscription = hasSubscription
        this.optionPicker = optionPicker
        // With a null listener, the listener and defaultOptionList from an earlier call are kept;
        // if none was ever given, prepareDefaultData returns null.
        mListener?.let {
            this.mListener = it
            this.defaultOptionList = optionGroupProps.list
        }
        mCompute = optionGroupProps.computeDefaultRow

        // Hidden options are skipped in both lists together, which keeps titles and options
        // aligned by index.
        for (mOption in optionGroupProps.list) {
            if (!mOption.visible)
                continue
            mListString.add(mOption.title)
            mOptionList.add(mOption)
        }

        // The last match wins: if visible options 0 and 2 both have changeValue equal to
        // defaultValue, the picker starts at 2; with no match it starts at 0.
        mSelectedIndex = 0
        for ((i, mOption) in mOptionList.withIndex()) {
            if (mOption.changeValue == mOption.defaultValue) {
                mSelectedIndex = i
            }
        }
        val mList = arrayOfNulls<String>(mListString.size)

        // Clearing displayedValues first keeps the old labels array from clashing with the new min
        // and max range.
        optionPicker.displayedValues = null
        // With no visible options, the picker's range and value are left as they were.
        if (mListString.isNotEmpty()) {
            optionPicker.maxValue = mListString.size - 1
            optionPicker.minValue = 0
            optionPicker.displayedValues = mListString.toArray(mList)
            optionPicker.wrapSelectorWheel = false
            optionPicker.value = mSelectedIndex
        }
    }


    override fun prepareDefaultData(
        checker: IAccessChecker,
        context: Context,
        deviceMenuViewModel: DeviceMenuViewModel?,
        groupIdL: Long?
    ): OptionProps? {
        defaultOptionList?.let {
            for ((i, optionProps) in it.withIndex()) {
                when {
                    // With computing off, the first row of the full list is the anchor; with it
                    // on, the first row whose two values match is.
                    mCompute && (optionProps.changeValue != optionProps.defaultValue) -> continue
                    else -> {
                        val mListener = this.mListener

                        // Taps anywhere on the root view are forwarded to the picker's own click
                        // handling.
                        optionPicker.rootView.setOnClickListener {
                            optionPicker.performClick()
                        }

                        // The offline check runs on every scroll state change, so the error can
                        // show while the wheel is still moving.
                        optionPicker.setOnScrollListener { view, scrollState ->
                            if (groupManager.online.value == false) {
                                context.showError(
                                    getStringFromSelectedLocale(
                                        R.string.common_device_offline_error,
                                        context
                                    )
                                )
                            } else {
                                // Permission check, send and analytics happen only once the wheel
                                // comes to rest.
                                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                                    checker.checkFeaturePermission(
                                        DemoUserFeatureAccess.DEVICE_SETTINGS,
                                        FeatureAccessType.ACCESS_FULL,
                                        {
                                            // The online state is read again here and must be
                                            // exactly true; a false or null value sends nothing.
                                            if (groupManager.online.value == true) {
                                                if (!canEdit) {
                                                    mListener.showNoAccess()
                                                } else if (!hasSubscription && mListener.isNibeBrand()) {
                                                    mListener.showNoSubscription()
                                                } else {
                                                    // The picker value indexes the filtered visible
                                                    // list, not defaultOptionList.
                                                    val optionPos: OptionProps =
                                                        mOptionList[optionPicker.value]
                                                    // The selected option's changeValue is compared with
                                                    // the anchor row's defaultValue, so in compute mode
                                                    // scrolling back to the default is not sent.
                                                    if (!(mCompute && optionPos.changeValue == optionProps.defaultValue)) {
                                                        mListener.onOptionsSelected(
                                                            optionPos.parameterId,
                                                            optionPos.changeValue,
                                                            "",
                                                            optionProps.haystackRefresh
                                                        )
                                                    }
                                                }
                                            }
                                        }, null
                                    )

                                    // Analytics runs right after the permission call, whatever
                                    // that call's outcome.
                                    val analyticType = appAnalyticManager.getAnalyticType()
                                    val environment =
                                        PreferenceManager.getDefaultSharedPreferences(context)
                                            .getString(
                                                "environment_type_key",
                                                ""
                                            )!!

                                    // An event is logged only when analytics is AUTOMATIC in
                                    // production, or ENABLE in any other environment.
                                    if ((analyticType == AppAnalyticsType.AUTOMATIC.index &&
                                                environment == EnvironmentType.PRODUCTION.environmentName) ||
                                        (analyticType == AppAnalyticsType.ENABLE.index &&
                                                environment != EnvironmentType.PRODUCTION.environmentName)
                                    ) {
                                        val map = HashMap<String, String>()
                                        map["Language"] =
                                            localeManager.getCurrentLocale(context).toString()
                                        map["Environment"] = environment
                                        map["Brand ID"] = userManager.getSystemBrand().orEmpty()
                                        // A null group id or menu number becomes the text "null"
                                        // through toString.
                                        map["Menu ID"] = groupIdL.toString()
                                        map["Menu Number"] =
                                            deviceMenuViewModel?.menuNumber?.value
                                                .toString()
                                        // Parameter ID and name come from the anchor row, not from
                                        // the option the user scrolled to.
                                        map["Parameter ID"] = optionProps.parameterId.toString()
                                        map["Parameter Name"] = optionProps.title
                                        map["Parameter Type"] = RowType.OPTIONS.value
                                        analyticsHandler.handleAppCenterEvent(
                                            "Device Menu Setting",
                                            map
                                        )
                                    }
                                }
                            }
                        }
                        // Only the first anchor row is wired and returned, so the listeners are
                        // set once per call.
                        return optionProps
                    }
                }
            }
        }
        // Reached when no listener was ever supplied or no row meets the compute rule.
        return null
    }
}
