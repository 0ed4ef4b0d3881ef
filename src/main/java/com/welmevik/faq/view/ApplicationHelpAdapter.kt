/*
 * Drives the help screen's list from one mixed list, mList. Each element's runtime class chooses
 * the view type. That type chooses the holder, and the holder decides how the element is drawn.
 * Question and customer support rows share LinkViewHolder and report clicks through the listener
 * given to the adapter. Answer rows show the question heading, text or an image fetched from the
 * network. The adapter never calls a notify method itself, so a caller that changes mList must
 * notify it.
 */
package com.welmevik.faq.view

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.faq.databinding.ItemFaqImageBinding
import com.welmevik.faq.databinding.ItemFaqLinkBinding
import com.welmevik.faq.databinding.ItemFaqQuestionBinding
import com.welmevik.faq.databinding.ItemFaqTextBinding
import com.welmevik.faq.props.ImageProps
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.props.QuestionProps
import com.welmevik.faq.utils.IClickListener
import com.welmevik.faq.view.viewholder.LinkViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import props.CommonTextProps
import java.net.URL

/**
 * Rows of the help screen: question links (LinkProps), the customer support row (Unit), and the
 * parts of an answer (QuestionProps, CommonTextProps, ImageProps).
 */
internal class ApplicationHelpAdapter(private val listener: IClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements may be of any type. Anything not matched in getItemViewType is drawn as the
     * customer support row.
     */
    var mList: ArrayList<Any> = ArrayList()

    /**
     * A Unit element, like any other unmatched value, falls to the else branch. For example, a
     * list [LinkProps, LinkProps, Unit] gives types 0, 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = when (mList[position]) {
        is LinkProps -> TYPE_LINK
        is QuestionProps -> TYPE_QUESTION
        is CommonTextProps -> TYPE_TEXT
        is ImageProps -> TYPE_IMAGE
        else -> TYPE_CUSTOMER_SUPPORT
    }

    /**
     * The view type alone fixes the holder. RecyclerView reuses holders only within one type, so
     * an image holder never receives a text item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Answer rows are bound through their binding in onBindViewHolder and take no
            // listener.
            TYPE_QUESTION -> QuestionViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_faq_question, parent, false)
            )
            TYPE_TEXT -> TextViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_faq_text, parent, false)
            )
            TYPE_IMAGE -> ImageViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_faq_image, parent, false)
            )
            else -> LinkViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_faq_link, parent, false),
                listener,
                viewType == TYPE_CUSTOMER_SUPPORT
            )
        }
    }

    /**
     * The casts in the answer branches hold because the holder type was derived from this same
     * item's class. Changing mList without notifying could break that.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        when (holder) {
            is LinkViewHolder -> if (item is LinkProps) holder.bind(item) else holder.bindCustomerSupport()
            is QuestionViewHolder -> holder.binding.props = item as QuestionProps
            is TextViewHolder -> holder.binding.clText.text = (item as CommonTextProps).text
            is ImageViewHolder -> {
                // The view and the URL are captured before the coroutine starts, so the background
                // work does not read mList.
                val image = holder.binding.ivReferenceGuide
                val url = (item as ImageProps).uri
                // the section's image is on the web: fetched off the main thread, none shown if it can't be had
                holder.job?.cancel()
                // Clearing the image first keeps a recycled row from showing the old picture while
                // the load runs. The cancel just above keeps it from receiving the old load's
                // result.
                image.setImageDrawable(null)
                // The job is stored on the holder so the next bind of this holder can cancel it.
                holder.job = GlobalScope.launch(Dispatchers.IO) {
                    // runCatching turns a malformed URL, a network error or a failed decode into
                    // null. use closes the stream whether or not decoding succeeds.
                    val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                    // The view may only be changed on the main thread. withContext checks for
                    // cancellation, so a job cancelled by a rebind never sets its bitmap. A null
                    // bitmap leaves the image empty.
                    withContext(Dispatchers.Main) { image.setImageBitmap(bitmap) }
                }
            }
        }
    }

    override fun getItemCount(): Int = mList.size

    class QuestionViewHolder(val binding: ItemFaqQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    class TextViewHolder(val binding: ItemFaqTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the image load currently running for this row, or null before the first image bind.
     */
    class ImageViewHolder(val binding: ItemFaqImageBinding) : RecyclerView.ViewHolder(binding.root) {
        var job: Job? = null
    }

    /**
     * RecyclerView needs only that these values differ. They are kept private to the adapter.
     */
    private companion object {
        const val TYPE_LINK = 0
        const val TYPE_CUSTOMER_SUPPORT = 1
        const val TYPE_QUESTION = 2
        const val TYPE_TEXT = 3
        const val TYPE_IMAGE = 4
    }
}
