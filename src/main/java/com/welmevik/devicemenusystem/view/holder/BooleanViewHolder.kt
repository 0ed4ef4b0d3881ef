/*
 * Holds one boolean row of the device menu, keeping its binding, edit and subscription flags and
 * menu context, and pulls locale, user and analytics services from the Kodein container of the
 * root view's context. A checked change is handled by building a new listener that runs the
 * permission check and its callback.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.ItemBooleanBinding
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class BooleanViewHolder(
    internal val context: Context,
    internal val binding: ItemBooleanBinding,
    internal val listener: IClickListener,
    internal val canEdit: Boolean,
    internal val hasSubscription: Boolean,
    internal val groupManager: IGroupPrefManager,
    internal val viewModel: DeviceMenuViewModel,
    internal val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * The container comes from the root view's context, and each instance() property below is
     * resolved through it.
     */
    override val kodein by kodein(binding.root.context)
    internal val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    internal val localeManager: ILocaleManager by instance()
    internal val userManager: IUserManager by instance()
    internal val appAnalyticManager: IAppAnalyticsManager by instance()

    /**
     * Builds a new listener on every call and passes the binding's switch as the button, so the
     * pressed check there reads that switch's state.
     */
    fun onCheckedChanged(checker: IAccessChecker, props: BooleanProps, isChecked: Boolean) =
        BooleanViewHolderCheckedChangeListener(checker, this, props).onCheckedChanged(binding.switchButton, isChecked)
}
