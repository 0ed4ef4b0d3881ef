/*
 * Binds one text setting row and owns the validation and analytics run when its value is
 * confirmed. The editor action, touch and focus entry points each build a fresh listener object
 * and call it at once, so no listener state lasts between calls; those listeners reach back into
 * the holder's binding, listener, view model and edit flags. handleValidations checks the entry,
 * submits it through the click listener when valid, and then may log an analytics event. Services
 * are resolved lazily from the Kodein container of the row's context.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.ItemTextSettingsBinding
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.menu.RowType

import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

import java.util.HashMap
import java.util.regex.Pattern

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class TextSettingsViewHolder(
    val context: Context,
    val binding: ItemTextSettingsBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    override val kodein by kodein(binding.root.context)

    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val userManager: IUserManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()


    /**
     * Checks run in order: an empty field shows an error and returns before analytics; a non-empty
     * regex must match the whole text, so "[0-9]{4}" accepts "1234" but not "12345"; a missing or
     * empty regex accepts any text. A regex mismatch only shows an error and still reaches the
     * analytics step.
     */
    fun handleValidations(props: TextSettingsProps) {
        if (binding.inputViewEditText.text.isNullOrEmpty()) {
            binding.inputTextView.error = context.getString(R.string.validation_empty_field)
            return
        } else if (props.inputRegex?.isNotEmpty() == true) {
            // The pattern is compiled on every call, with no cache.
            if (Pattern.compile(props.inputRegex).matcher(binding.inputViewEditText.text.toString()).matches()) {
                binding.inputTextView.isErrorEnabled = false
                listener.onTextSettingChanged(props.parameterId, binding.inputViewEditText.text.toString(), false)
            } else {
                binding.inputTextView.error = context.getString(R.string.invaild_regex_error, binding.inputViewEditText.text.toString(), props.text)
            }
        } else {
            binding.inputTextView.isErrorEnabled = false
            listener.onTextSettingChanged(props.parameterId, binding.inputViewEditText.text.toString(), false)
        }

        val analyticTypenew = appAnalyticManager.getAnalyticType()
        val environment = PreferenceManager.getDefaultSharedPreferences(context).getString("environment_type_key", "")!!
        // An event is sent only when analytics is automatic in production or explicitly enabled
        // outside production; for example, the enabled setting in production sends nothing.
        if ((analyticTypenew == AppAnalyticsType.AUTOMATIC.index && environment == EnvironmentType.PRODUCTION.environmentName) ||
                (analyticTypenew == AppAnalyticsType.ENABLE.index && environment != EnvironmentType.PRODUCTION.environmentName)) {
            val properties: HashMap<String, String> = hashMapOf()
            properties["Language"] = localeManager.getCurrentLocale(context).toString()
            properties["Environment"] = environment
            // A missing brand is recorded as an empty string.
            properties["Brand ID"] = userManager.getSystemBrand().orEmpty()
            properties["Menu ID"] = menuId.toString()
            properties["Menu Number"] = viewModel.menuNumber.value.toString()
            properties["Menu Name"] = viewModel.screenTitle.toString()
            properties["Parameter ID"] = props.parameterId.toString()
            properties["Parameter Name"] = props.text
            properties["Parameter Type"] = RowType.TEXT_SETTINGS.value
            appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Setting", properties)
        }
    }

    /**
     * Passes no key event, so only the action id decides whether Done handling runs.
     */
    fun onEditorAction(props: TextSettingsProps, actionId: Int) =
        TextSettingsEditorActionListener(this, props).onEditorAction(binding.inputViewEditText, actionId, null)

    fun onTouch(view: View, event: MotionEvent, props: TextSettingsProps) =
        TextSettingsTouchListener(this, props).onTouch(view, event)

    /**
     * The focus listener always acts on the holder's own input, whatever view has focus.
     */
    fun onFocusChanged(hasFocus: Boolean, checker: IAccessChecker, props: TextSettingsProps) =
        TextSettingsFocusChangeListener(this, checker, props).onFocusChange(binding.inputViewEditText, hasFocus)
}
