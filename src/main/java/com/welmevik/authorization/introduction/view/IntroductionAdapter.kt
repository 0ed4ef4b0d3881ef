/*
 * Feeds the introduction ViewPager2, turning each IntroductionSliderProps in the list into one
 * page inflated from item_introduction. Data binding fills each page with its image, title and
 * description. The list is taken by reference and never copied, so the adapter shows whatever the
 * caller's list holds when the pager asks for items.
 */
package com.welmevik.authorization.introduction.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.authorization.databinding.ItemIntroductionBinding
import com.welmevik.authorization.introduction.IntroductionSliderProps
import com.welmevik.consumer.R

/**
 * Instantiates a new introduction screen view adapter.
 *
 * @param list -> get introduction screen modals .
 */
class IntroductionAdapter(private val list: ArrayList<IntroductionSliderProps>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * {@inheritDoc}
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntroductionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_introduction, parent, false
            )
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IntroductionViewHolder).binding.apply {
            // The cast holds because onCreateViewHolder only creates IntroductionViewHolder, and
            // RecyclerView passes positions below getItemCount, so the index stays in bounds.
            val itemData = list[position]
            itemData.let { data ->
                imageSlideIcon.setImageResource(data.imageIcon)
                title.setText(data.title)
                description.setText(data.description)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun getItemCount(): Int {
        // This count is read on each call, so appending to the shared list changes it without
        // recreating the adapter.
        return list.size
    }

    /**
     * Holder class for an introduction item.
     *
     * @param binding -> get binding class of introduction item.
     */
    inner class IntroductionViewHolder(val binding: ItemIntroductionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
