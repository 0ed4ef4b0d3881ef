/*
 * Shows log text in a fragment. onCreateView inflates the fragment_logs layout through data
 * binding, reads the text once from the injected ILogsManager and places it in logsTextView, so
 * the text is a snapshot taken when the view is built.
 */
package logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.welmevik.common.features.databinding.FragmentLogsBinding
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.logs.ILogsManager

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class LogsFragment : Fragment(), KodeinAware {

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
     override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentLogsBinding

    /**
     * Resolved lazily from the Kodein container on first access, which happens in onCreateView.
     */
    private val logsManager: ILogsManager by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_logs, container, false)
        binding.setLifecycleOwner(this)

        binding.logsTextView.text = logsManager.fetchLogs()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
