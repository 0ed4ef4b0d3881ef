/*
 * Shows the feature-flag list in a dialog that stretches to full width. onCreate builds the
 * adapter and starts observing the view model's featureList, and each emission replaces the
 * adapter's rows. onCreateView attaches that same adapter to a vertical RecyclerView with
 * dividers. The view model comes from the host activity's provider with a Kodein-supplied factory,
 * so it is shared at activity scope.
 */
package featureflags.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.common.features.databinding.FragmentFeatureFlagsBinding
import com.welmevik.consumer.R

import featureflags.viewmodel.FeatureFlagsViewModel

import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FeatureFlagsFragment : DialogFragment(), KodeinAware {

    override val kodein by kodein()
    override val kodeinContext = AnyKodeinContext
    private lateinit var binding: FragmentFeatureFlagsBinding
    /**
     * Lazy so the activity is read on first use in onCreate, when the fragment is attached.
     */
    private val viewModel: FeatureFlagsViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(FeatureFlagsViewModel::class.java)
    }
    private lateinit var mAdapter: FeatureFlagsAdapter
    /**
     * Copies each emitted list into the adapter and redraws every row; mAdapter must already
     * exist, which onCreate ensures by creating it before observing.
     */
    private val featureListObservable = Observer<List<Any>> { featureList ->
        mAdapter.also { adapter ->
            adapter.mList.clear()
            adapter.mList.addAll(featureList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = FeatureFlagsAdapter()
        // The fragment rather than its view owns this observation, so it is registered once per
        // fragment and fills an adapter that outlives each view.
        viewModel.featureList.observe(this, featureListObservable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_feature_flags, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.featureRecyclerView.also { recycler ->
            recycler.layoutManager = requireActivity().let { activity ->
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }
            recycler.setHasFixedSize(true)
            recycler.adapter = mAdapter
            recycler.addItemDecoration(
                DividerItemDecoration(
                    recycler.context, DividerItemDecoration.VERTICAL
                )
            )
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its width is set to match the parent here while
        // its height wraps the content.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
