/*
 * Presents a push notification as a dialog. onCreate reads a PushNotificationsModel from the
 * arguments and starts observing the view model's action events. onCreateView binds the view model
 * and fills its message and four button-visibility flags from the model's list of type codes. When
 * the view model emits an event, the observer forwards the matching code to the injected
 * PushNotificationActionHandler, but only if that code is in the list, and then dismisses the
 * dialog. The model must be set in onCreate before any event arrives, since both the view setup
 * and the observer read it.
 */
package pushnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.common.features.databinding.DialogPushNotificationsBinding
import com.welmevik.consumer.R

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

import pushnotifications.viewmodel.PushNotificationsViewModel
import pushnotifications.viewmodel.PushNotificationsViewModelEvent

class PushNotificationsFragment : DialogFragment(), KodeinAware {

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override val kodein: Kodein by kodein()

    private lateinit var model: PushNotificationsModel

    private lateinit var binding: DialogPushNotificationsBinding

    private val pushNotificationCallback: PushNotificationActionHandler by instance()

    /**
     * Built on first use from a ViewModelProvider.Factory resolved directly from Kodein, and
     * scoped to this fragment so the same view model survives configuration changes.
     */
    private val mViewModel by lazy {
        val direct = this.direct
        val factory: ViewModelProvider.Factory = direct.instance()

        ViewModelProvider(this, factory).get(
            PushNotificationsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument bundle must hold a PushNotificationsModel under this key. A missing bundle
        // throws from requireArguments, and a missing key or wrong type makes the cast throw.
        model = requireArguments().get("pushNotificationsModelKey") as PushNotificationsModel

        // Observing in onCreate with the fragment as owner registers once per fragment instance
        // rather than once per created view.
        mViewModel.action.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_push_notifications,
                container,
                false
            )

        binding.setLifecycleOwner(this)
        binding.setViewModel(mViewModel)

        // Notification type codes: 0 alarm, 1 system, 2 firmware update, 3 service partner approval
        mViewModel.message.value = model.message
        // Each flag is true when its code appears anywhere in the list, so for a list [0, 2] only
        // the alert and update buttons show.
        mViewModel.alertButtonVisibility.value = model.list.any { it == 0 }
        mViewModel.systemButtonVisibility.value = model.list.any { it == 1 }
        mViewModel.updateButtonVisibility.value = model.list.any { it == 2 }
        mViewModel.viewButtonVisibility.value = model.list.any { it == 3 }

        return binding.root
    }

    private val actionObserver =
        Observer<PushNotificationsViewModelEvent> { event ->
            when (event) {
                PushNotificationsViewModelEvent.SHOW_SYSTEM -> {
                    // The code is checked again, so an event for a type absent from the list
                    // dismisses the dialog without calling the handler.
                    if (model.list.any { it == 1 }) {

                        pushNotificationCallback.handlePushAction(1)
                    }

                    dismiss()
                }
                PushNotificationsViewModelEvent.SHOW_ALERT -> {

                    if (model.list.any { it == 0 }) {

                        pushNotificationCallback.handlePushAction(0)
                    }

                    dismiss()
                }
                PushNotificationsViewModelEvent.SHOW_FIRMWARE -> {
                    if (model.list.any { it == 2 }) {

                        pushNotificationCallback.handlePushAction(2)
                    }
                    dismiss()
                }
                PushNotificationsViewModelEvent.SHOW_SERVICE_PARTNER_APPROVAL -> {
                    if (model.list.any { it == 3 }) {

                        pushNotificationCallback.handlePushAction(3)
                    }
                    dismiss()
                }
                // Closes the dialog without forwarding any action.
                PushNotificationsViewModelEvent.DISMISS_DIALOG -> {
                    dismiss()
                }
                else -> {}
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
