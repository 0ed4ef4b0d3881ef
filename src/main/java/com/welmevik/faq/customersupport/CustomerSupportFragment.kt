/*
 * Drives a customer-support form: onCreate reads the required "platform" argument, passes it to
 * the view model, and then either marks the state NO_NETWORK or asks the repository to fetch the
 * systems list. Two LiveData observers feed results back into the UI. The systems observer
 * rebuilds the system picker and caches the list, and the state observer shows errors or, on
 * success, resets the form. The view wires two select buttons that show at most one NumberPicker
 * at a time, a shared text watcher that enables the send button only when all four inputs are set,
 * and a send button that hands off to the view model. Both observers are registered with the
 * fragment as owner, so LiveData first delivers to them once the fragment is started, after
 * onCreateView has assigned binding.
 */
package com.welmevik.faq.customersupport

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.faq.customersupport.props.TopicProps
import com.welmevik.faq.customersupport.props.TopicValue
import com.welmevik.faq.customersupport.viewmodel.CustomerSupportViewModel
import com.welmevik.faq.databinding.FragmentCustomerSupportBinding
import com.welmevik.network.model.common.Group
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class CustomerSupportFragment : Fragment(), KodeinAware {

    /**
     * Resolved through Kodein's instance() from the kodein property below; the same applies to
     * validator.
     */
    private val mUserManager: IUserManager by instance()
    override val kodein: Kodein by kodein()

    /**
     * Lazily built on first access, which is in onCreate, using the injected factory and this
     * fragment as store owner, so the same view model instance comes back while the fragment's
     * store lives.
     */
    val customerSupportViewModel: CustomerSupportViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(CustomerSupportViewModel::class.java)
    }
    private val validator: IValidator by instance()

    private lateinit var binding: FragmentCustomerSupportBinding
    private var platform: String = ""
    /**
     * Copy of the last list delivered by systemsListObserver, kept so the system picker can be
     * rebuilt after a successful send.
     */
    private val systemList: ArrayList<Group> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        args.classLoader = CustomerSupportFragmentArgs::class.java.classLoader
        // The argument is mandatory: a missing key or a null value throws
        // IllegalArgumentException, so the fragment cannot be created without a platform.
        if (!args.containsKey("platform")) {
            throw IllegalArgumentException("Required argument \"platform\" is missing and does not have an android:defaultValue")
        }
        platform = args.getString("platform")
            ?: throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
        customerSupportViewModel.platform = platform
        // Without a network no fetch is made; setting NO_NETWORK lets stateObserver show the
        // error, and its dismiss action navigates back.
        if (!customerSupportViewModel.connectionService.isNetworkAvailable()) {
            customerSupportViewModel.repositoryStates.value =
                NetworkState.NO_NETWORK
        } else {
            customerSupportViewModel.repository.fetchSystem()
        }

        // Registered once per fragment rather than per view, so these observers stay attached
        // across view recreation.
        customerSupportViewModel.systemsListObservable.observe(this, systemsListObserver)

        customerSupportViewModel.repositoryStates.observe(this, stateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_support, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = customerSupportViewModel

        binding.systemSelect.setOnClickListener {
            if (binding.systemPicker.visibility == View.VISIBLE)
                binding.systemPicker.visibility = View.GONE
            else {
                val values = binding.systemPicker.displayedValues
                // Picks the first shown entry up front because the picker's change listener only
                // fires when the user scrolls, so leaving position 0 untouched would otherwise
                // leave no selection; with an empty systems list this entry is the not-available
                // placeholder.
                if (customerSupportViewModel.selectedSystem.value == null && !values.isNullOrEmpty())
                    customerSupportViewModel.selectedSystem.value = values[0]
                binding.systemPicker.visibility = View.VISIBLE
                binding.topicPicker.visibility = View.GONE
            }
        }

        binding.topicSelect.setOnClickListener {
            if (binding.topicPicker.visibility == View.VISIBLE) {
                binding.topicPicker.visibility = View.GONE
            } else {
                if (customerSupportViewModel.selectedTopic.value == null)
                    // getTopicList always returns seven entries, so index 0, the technical-support
                    // topic, always exists.
                    customerSupportViewModel.selectedTopic.value = getTopicList()[0]
                binding.topicPicker.visibility = View.VISIBLE
                binding.systemPicker.visibility = View.GONE
            }
        }
        binding.updateButton.setOnClickListener {
            customerSupportViewModel.submitDetails(
                activity,
                getString(R.string.confirm_send_message),
                getString(R.string.cancel_message),
                getString(R.string.message_send_failure),
                getString(R.string.please_check_your_internet)
            )
        }

        // One watcher serves all four views; it ignores the edited text and re-checks the view
        // model's values instead.
        binding.etDescription.addTextChangedListener(textWatcher)
        binding.etSummary.addTextChangedListener(textWatcher)
        binding.topicSelect.addTextChangedListener(textWatcher)
        binding.systemSelect.addTextChangedListener(textWatcher)
        binding.userManager = mUserManager
        setTopicPicker(getTopicList())
        // Covers a list that arrived before this view existed, such as after view recreation;
        // later lists reach the picker through systemsListObserver.
        customerSupportViewModel.systemsListObservable.value?.let { setSystemPicker(it) }
        // The form starts disabled and dimmed until the text watcher finds every field valid.
        customerSupportViewModel.isEnabled.value = false
        binding.updateButton.alpha = 0.5f
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val systemsListObserver = Observer<List<Group>> {
        setSystemPicker(it)
        systemList.clear()
        systemList.addAll(it)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

            val summary =
                validator.validateMandatoryField(customerSupportViewModel.summary.value)
            val description =
                validator.validateMandatoryField(customerSupportViewModel.description.value)
            val topic = customerSupportViewModel.selectedTopic.value != null
            val system = customerSupportViewModel.selectedSystem.value != null

            // The second element of each validator pair is taken as the pass flag; topic and
            // system only need a non-null selection.
            if (summary.second && description.second && topic && system) {
                customerSupportViewModel.isEnabled.value = true
                binding.updateButton.alpha = 1.0f
            } else {
                customerSupportViewModel.isEnabled.value = false
                binding.updateButton.alpha = 0.5f
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }
    private val stateObserver = Observer<NetworkState?> { state ->
        when (state) {
            // context is null once detached, in which case no error is shown.
            NetworkState.ERROR_LOADING -> context?.showError(
                getString(R.string.common_error)
            )
            NetworkState.NO_NETWORK -> context?.showError(
                getString(R.string.check_internet_connection)
            ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // After a successful send the text fields and both selections are cleared, and the
            // pickers are rebuilt from the cached systems list and a fresh topic list.
            NetworkState.SUCCESS -> {
                customerSupportViewModel.description.value = ""
                customerSupportViewModel.summary.value = ""
                customerSupportViewModel.selectedTopic.value = null
                customerSupportViewModel.selectedSystem.value = null
                setSystemPicker(systemList)
                setTopicPicker(getTopicList())
                showToast(getString(R.string.customer_support_message_sent))
            }
            else -> {}
        }
    }

    /**
     * Fills a NumberPicker with system names; an empty list becomes a single placeholder so the
     * picker still has one entry. For three systems, maxValue is 2 and indices 0 to 2 map to the
     * names. The selection stored in the view model is the name string, not the Group.
     */
    fun setSystemPicker(systems: List<Group>) {
        val names: ArrayList<String> =
            arrayListOf<String>().also {
                if (systems.isEmpty()) {
                    it.add(getString(R.string.value_not_available))
                } else systems.forEach { system ->
                    it.add(system.name)
                }
            }
        binding.systemPicker.apply {
            maxValue = names.lastIndex
            displayedValues = names.toTypedArray()
            minValue = 0
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, newVal ->
                customerSupportViewModel.selectedSystem.value = names[newVal]
            }
        }
    }

    /**
     * Unlike the system picker, a selection here stores the whole TopicProps object, while the
     * picker shows each topic's defaultMessage; an empty list would give maxValue -1, but callers
     * only pass getTopicList.
     */
    fun setTopicPicker(topics: ArrayList<TopicProps>) {
        val names: ArrayList<String> = arrayListOf<String>()
        topics.forEach {
            names.add(it.value.defaultMessage)
        }
        binding.topicPicker.apply {
            maxValue = topics.lastIndex
            displayedValues = names.toTypedArray()
            minValue = 0
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, newVal ->
                customerSupportViewModel.selectedTopic.value = topics[newVal]
            }
        }
    }


    /**
     * Builds a new list of seven topics on each call, in a fixed order that sets their picker
     * index, pairing each enum entry's id and topicId with a localized label; getString needs the
     * fragment to be attached to a context.
     */
    fun getTopicList(): ArrayList<TopicProps> {
        val topics: ArrayList<TopicProps> = arrayListOf()
        topics.add(
            TopicProps(
                CustomerSupportTopics.TECHNICAL_SUPPORT.id,
                (TopicValue(
                    CustomerSupportTopics.TECHNICAL_SUPPORT.topicId,
                    getString(R.string.technical_support)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.REPORT_BUGS.id,
                (TopicValue(
                    CustomerSupportTopics.REPORT_BUGS.topicId,
                    getString(R.string.report_a_bug)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.SECURITY.id,
                (TopicValue(
                    CustomerSupportTopics.SECURITY.topicId,
                    getString(R.string.system_profile_security)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.PREMIUM_PAYMENT.id,
                (TopicValue(
                    CustomerSupportTopics.PREMIUM_PAYMENT.topicId,
                    getString(R.string.premium_and_payment)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.ONLINE_STORE.id,
                (TopicValue(
                    CustomerSupportTopics.ONLINE_STORE.topicId,
                    getString(R.string.online_store)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.FEEDBACK.id,
                (TopicValue(
                    CustomerSupportTopics.FEEDBACK.topicId,
                    getString(R.string.feedback)
                ))
            )
        )
        topics.add(
            TopicProps(
                CustomerSupportTopics.OTHER_QUESTIONS.id,
                (TopicValue(
                    CustomerSupportTopics.OTHER_QUESTIONS.topicId,
                    getString(R.string.other_question)
                ))
            )
        )
        return topics
    }
}
