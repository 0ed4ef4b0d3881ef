/*
 * Shows an FAQ help screen. It reads its navigation arguments, asks the view model for either a
 * list of questions or one question's answers, and shows whichever list arrives in a single
 * RecyclerView adapter. Observers are registered in onCreate, after the arguments are parsed, and
 * the fetch runs later in onCreateView. Network failures arrive as events and are shown as error
 * messages. Link clicks from the adapter open either customer support or the global FAQ list.
 */
package com.welmevik.faq.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.faq.databinding.FragmentApplicationHelpBinding
import com.welmevik.faq.utils.IClickListener
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.viewmodel.ApplicationHelpViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The fragment object of the application help.
 *
 * @property binding FragmentApplicationHelpBinding
 * @property mViewModel ApplicationHelpViewModel
 * @property arguments ApplicationHelpFragmentArgs
 * @property userManager IUserManager
 * @property router IFAQRouter
 * @property faqAdapter ApplicationHelpAdapter
 * @property actionObserver Observer<Event<NetworkState>>
 * @property questionObserver Observer<ArrayList<Any>>
 * @property answerObserver Observer<ArrayList<Any>>
 */
class ApplicationHelpFragment : Fragment(), KodeinAware, IClickListener {
    override val kodein: Kodein by kodein()
    /**
     * Returning AnyKodeinContext resolves bindings without a specific context.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    private lateinit var binding: FragmentApplicationHelpBinding
    /**
     * Assigned in onCreate; the question observer and the fetch read it, so they must not run
     * earlier.
     */
    private lateinit var arguments: ApplicationHelpFragmentArgs
    /**
     * Created lazily on first access in onCreate, using a factory taken straight from the
     * container.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(
            ApplicationHelpViewModel::class.java,
        )
    }
    private val userManager by instance<IUserManager>()
    private val router by instance<IFAQRouter>()
    private val faqAdapter by lazy {
        ApplicationHelpAdapter(this)
    }

    /**
     * Content comes through getContentIfNotHandled, and a null result skips all handling. States
     * other than the two error cases are ignored.
     */
    private val actionObserver = Observer<Event<NetworkState>> {
        it.getContentIfNotHandled()?.let { networkState ->
            when (networkState) {
                NetworkState.ERROR_LOADING -> {
                    // An error is shown only while a context is available; return@Observer leaves
                    // just this lambda.
                    context?.let { return@Observer it.showError(getString(R.string.common_error)) }
                }
                NetworkState.NO_NETWORK -> {
                    context?.let { return@Observer it.showError(getString(R.string.check_internet_connection)) }
                }
                else -> {}
            }
        }
    }
    /**
     * Copies the incoming list so that appending the extra entry leaves the view model's list
     * unchanged. For example, 3 questions outside the login flow give the adapter 4 items, and the
     * last one is Unit.
     */
    private val questionObserver = Observer<ArrayList<Any>> {
        val list = ArrayList<Any>()
        list.addAll(it)

        if (!arguments.isInLoginFlow) {
            list.add(Unit)
        }
        faqAdapter.mList = list
        faqAdapter.notifyDataSetChanged()
    }

    /**
     * Answers are handed to the adapter as they are, without the extra Unit entry.
     */
    private val answerObserver = Observer<ArrayList<Any>> {
        faqAdapter.mList = it
        faqAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments = ApplicationHelpFragmentArgs.fromBundle(requireArguments())
        // All three observers are tied to the fragment's lifecycle, not the view's, so they are
        // registered only once per fragment.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.questionList.observe(this, questionObserver)
        mViewModel.answerList.observe(this, answerObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_application_help,
            container,
            false,
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            adapter = faqAdapter
        }

        // The app type string is passed to every fetch.
        val appType = if (userManager.isProApp()) "pro" else "consumer"
        // A question id of 0 is sent whenever no specific answer is required.
        if (arguments.isAnswerRequired) {
            mViewModel.fetchFaq(arguments.questionId, arguments.brand, appType)
        } else {
            mViewModel.fetchFaq(0, arguments.brand, appType)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens customer support, or the global FAQ list for the clicked link.
     */
    override fun onLinkClick(index: Int, isCustomerSupport: Boolean) {
        if (isCustomerSupport) {
            val subject = if (userManager.isProApp()) {
                "welmeVik PRO (Android)"
            } else {
                "welmeVik (Android)"
            }
            router.navigateToCustomerSupport(subject)
        } else {
            // If navigation throws IllegalStateException, it is caught and the click has no
            // effect.
            try {
                router.navigateGlobalFaqList(arguments.brand, index, arguments.isInLoginFlow)
            } catch (exception: IllegalStateException) {
            }
        }
    }
}
