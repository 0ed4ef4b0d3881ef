/*
 * Shows one page of the smart guide with its own SmartguideViewModel, so each page fetches its own
 * question. The page number comes from the guideNumber argument. The view model exposes the
 * question text, the loader flag and the answers, and the answers feed a private RecyclerView
 * adapter. Answer rows and cancel report back through ISmartguideOnClickListener. The router then
 * either pushes the page of the answer's guide or returns to the tiles.
 */
package com.welmevik.consumer.representation.smartguide.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentSmartguideBinding
import com.welmevik.consumer.databinding.ItemSmartguideAnswerBinding
import com.welmevik.consumer.representation.smartguide.props.SmartguideAnswerProps
import com.welmevik.consumer.representation.smartguide.utils.ISmartGuideRouter
import com.welmevik.consumer.representation.smartguide.utils.ISmartguideOnClickListener
import com.welmevik.consumer.representation.smartguide.viewmodel.SmartguideViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * One page of the smart guide: the device's question of guide guideNumber with its answers. An
 * answer leading to another guide opens its page; the last one (and cancel) returns to the tiles.
 */
class SmartguideFragment : Fragment(), KodeinAware, ISmartguideOnClickListener {

    override val kodein by kodein()

    private val viewModel: SmartguideViewModel by lazy {
        // Scoped to this fragment, not the activity, so pages opened through navigateToSelf don't
        // share a question.
        ViewModelProvider(this, direct.instance())[SmartguideViewModel::class.java]
    }

    private val router: ISmartGuideRouter by lazy { direct.instance<ISmartGuideRouter>() }

    private val answersAdapter = AnswersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentSmartguideBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_smartguide, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setListener(this)
        binding.rvSmartguideAnswers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSmartguideAnswers.adapter = answersAdapter
        viewModel.answers.observe(viewLifecycleOwner, Observer {
            answersAdapter.answers = it
            answersAdapter.notifyDataSetChanged()
        })
        // The fetch runs each time the view is created, including on return to this page from the
        // back stack; with no guideNumber argument, guide 0 is requested.
        viewModel.fetchQuestion(arguments?.getInt("guideNumber") ?: 0)
        return binding.root
    }

    override fun dismissSmartguide() {
        router.navigateFromSmartguideToTiles()
    }

    override fun onAnswerClick(props: SmartguideAnswerProps) {
        // Only positive guide numbers open a next page: an answer with 3 opens page 3, while 0 or
        // a negative number goes to the tiles.
        if (props.guideNumber > 0) router.navigateToSelf(props.guideNumber)
        else router.navigateFromSmartguideToTiles()
    }

    /**
     * Inner, so each row binding can take the fragment as its listener; the observer replaces
     * answers as a whole.
     */
    private inner class AnswersAdapter : RecyclerView.Adapter<AnswersAdapter.ViewHolder>() {
        var answers: List<SmartguideAnswerProps> = emptyList()

        inner class ViewHolder(val binding: ItemSmartguideAnswerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_smartguide_answer, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.setProps(answers[position])
            holder.binding.setListener(this@SmartguideFragment)
            // Binds at once, so a recycled row shows its new answer straight away.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = answers.size
    }
}
