/*
 * Feeds a RecyclerView of tiles followed by one trailing add-tile button, and shades each tile and
 * smart guide row with a color picked by its adapter position from a gradient between two theme
 * colors. onCreateViewHolder records the parent and the theme's color style, and onBindViewHolder
 * then reads them, so binding depends on a holder having been created first. Swipe and drag
 * callbacks from the touch handling edit tileList in place and pass deletions, reorders and
 * configuration requests on to the view model or the fragment.
 */
package com.welmevik.consumer.representation.tiles.tile.view

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemTileAddBtnBinding
import com.welmevik.consumer.databinding.ItemTileBinding
import com.welmevik.consumer.databinding.ItemTileSmartguideBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tile.utils.ITilesSwipeTouchable
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.AddTileBtnViewHolder
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.SmartguideViewHolder
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.TileViewHolder
import com.welmevik.consumer.representation.tiles.tile.viewmodel.TilesViewModel
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.toTitleCase
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.core.utils.ui.theme.TileColorStyle
import com.welmevik.core.utils.ui.theme.getGradientDrawableForCurrentTheme
import com.welmevik.core.utils.ui.theme.getThemedColor
import com.welmevik.network.model.common.TileType

import java.util.Collections
import kotlin.math.max

/**
 * Holders receive these collaborators when they are created. tilesListener is the fragment: it
 * serves as the binding listener for the add button and the smart guide, and it opens the tile
 * configuration.
 */
class TilesAdapter(
    private val viewModel: TilesViewModel,
    private val tilesListener: TilesFragment,
    private val accessManager: IAccessManager,
    private val demoAccessChecker: IAccessChecker,
    private val tileIconManager: ITileTypeIconManager,
    private val appThemeManager: IAppThemeManager,
    private val groupManager: IGroupPrefManager,
    private val dateUtil: IDateUtil
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ITilesSwipeTouchable {

    /**
     * Tiles in display order. The add button has no entry here and always sits at index
     * tileList.size.
     */
    var tileList: ArrayList<TileProps> = arrayListOf()
    private lateinit var themeType: String
    private lateinit var parentLayout: ViewGroup

    override fun getItemCount(): Int {
        return tileList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With 3 tiles the item count is 4 and position 3 maps to the add button. This check
            // must come first, because tileList[3] would be out of range.
            position == tileList.size -> TilesViewHolderType.ADD_TILE_BUTTON.ordinal
            tileList[position].type == TileType.SMART_GUIDE.value -> TilesViewHolderType.SMART_GUIDE.ordinal
            else -> TilesViewHolderType.TILE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val color1 = getThemedColor(R.attr.colorTileStart, parentLayout.context)
        val color2 = getThemedColor(R.attr.colorTileEnd, parentLayout.context)
        val tempList = ArrayList<Int>()

        val gradientCount = tileList.size

        // At least 8 shades are computed, so a short list still spreads over a gentle gradient;
        // for example, 3 tiles use only the first 3 of 8 shades. This also keeps segments - 1 from
        // being zero. The list has at least tileList.size entries, so indexing by any tile
        // position stays in range.
        val segments: Int = max(8, gradientCount)

        // Splits the packed ARGB int into 0–255 channels; for example, 0x80FF4000 gives alpha 128,
        // red 255, green 64 and blue 0.
        val alpha1 = color1.ushr(24).and(0xFF)
        val red1 = color1.ushr(16).and(0xFF)
        val green1 = color1.ushr(8).and(0xFF)
        val blue1 = color1.and(0xFF)

        val alpha2: Int = color2.ushr(24).and(0xFF)
        val red2: Int = color2.ushr(16).and(0xFF)
        val green2: Int = color2.ushr(8).and(0xFF)
        val blue2: Int = color2.and(0xFF)

        // The step for each channel is the full channel difference divided by (segments - 1).
        // Shade i is the start channel plus i steps.
        val alphaStep = (alpha2 - alpha1) / (segments - 1).toFloat()
        val redStep = (red2 - red1) / (segments - 1).toFloat()
        val greenStep = (green2 - green1) / (segments - 1).toFloat()
        val blueStep = (blue2 - blue1) / (segments - 1).toFloat()

        // Example: red going from 0 to 70 over 8 segments gives a step of 10, so shade 3 has red
        // 30. Fractional channel values are truncated by toInt.
        for (i in 0 until segments) {
            val a = (alphaStep * i) + alpha1
            val r = (redStep * i) + red1
            val g = (greenStep * i) + green1
            val b = (blueStep * i) + blue1
            tempList.add(Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt()))
        }


        when (holder.itemViewType) {
            TilesViewHolderType.TILE.ordinal -> {
                // The tile's shade is the gradient entry at its own position, so moving a tile
                // changes its color.
                val tileItem: TileProps = tileList[position]
                (holder as TileViewHolder).bind(
                    tileItem, tempList[position], themeType
                )
            }
            TilesViewHolderType.ADD_TILE_BUTTON.ordinal -> {
                (holder as AddTileBtnViewHolder).binding.listener = tilesListener
                holder.binding.executePendingBindings()
            }
            TilesViewHolderType.SMART_GUIDE.ordinal -> {
                val smartGuide: TileProps = tileList[position]
                val color = tempList[position]
                val smartguideHolder = holder as SmartguideViewHolder
                val binding = smartguideHolder.binding

                // Gradient style paints the row with its positional shade, while individual style
                // uses the theme's gradient drawable instead. Any other style value leaves the
                // background untouched.
                if (themeType == TileColorStyle.GRADIENT.typeName) {
                    binding.smartguideLinearLayout.setBackgroundColor(color)
                    binding.smartguideArrowImage.setColorFilter(color)
                } else if (themeType == TileColorStyle.INDIVIDUAL.typeName) {
                    val gradientDrawable: GradientDrawable =
                        getGradientDrawableForCurrentTheme(binding.smartguideArrowImage.context)
                    binding.smartguideLinearLayout.background = gradientDrawable
                }

                val iconId = smartguideHolder.tileIconManager.fetchIcon(
                    TileType.SMART_GUIDE.iconId, binding.imageViewSmartGuide.context
                )
                val drawable: Drawable? = ContextCompat.getDrawable(binding.imageViewSmartGuide.context, iconId)
                if (drawable != null) {
                    binding.imageViewSmartGuide.setImageDrawable(drawable)
                }

                // The expanded state lives on the TileProps, so a recycled row re-reads it on
                // every bind.
                binding.smartguideDetails.visibility = if (smartGuide.isExpanded) View.VISIBLE else View.GONE
                if (smartGuide.helpText.isEmpty()) {
                    binding.smartguideHelpIcon.visibility = View.GONE
                } else {
                    binding.smartguideHelpIcon.visibility = View.VISIBLE
                    binding.smartguideHelpIcon.setOnClickListener { smartguideHolder.showHelpText(smartGuide) }
                }
                // Replaces any listener set on the help icon above
                binding.smartguideHelpIcon.setOnClickListener { smartguideHolder.onHelpIconClicked(smartGuide) }
                binding.smartguideLinearLayout.setOnClickListener { smartguideHolder.toggleDetails(smartGuide) }
                binding.listener = tilesListener
                binding.tile = smartGuide

                val textInStart = smartGuide.title
                val themeId = smartguideHolder.groupManager.currentTheme.value ?: -1
                // One theme returned by getThemeById gets an all-caps bold title. Every other
                // theme resets both properties, which a recycled view needs because it may still
                // carry the previous row's settings.
                if (smartguideHolder.appThemeManager.getThemeById(themeId) == AppThemes.NIBE) {
                    binding.tvSmartguideTitle.isAllCaps = true
                    binding.tvSmartguideTitle.typeface = Typeface.DEFAULT_BOLD
                } else {
                    binding.tvSmartguideTitle.isAllCaps = false
                    binding.tvSmartguideTitle.typeface = Typeface.DEFAULT
                }
                // Only non-blank titles are title-cased; an empty or whitespace-only title is
                // shown unchanged.
                binding.tvSmartguideTitle.text =
                    if (textInStart.isNotEmpty() && textInStart.isNotBlank()) textInStart.toTitleCase() else textInStart
                binding.executePendingBindings()
            }
            else -> throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
        }
    }

    /**
     * Runs for every new holder and overwrites parentLayout and themeType each time.
     * onBindViewHolder reads both, so a bind only works after at least one create. When the
     * themeType attribute has no string value, gradient style is assumed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parentLayout = parent
        val typedValue = TypedValue()
        val theme = parent.context.theme
        theme.resolveAttribute(R.attr.themeType, typedValue, true)
        themeType = typedValue.string?.toString() ?: TileColorStyle.GRADIENT.typeName
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TilesViewHolderType.TILE.ordinal -> {
                val binding: ItemTileBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_tile, parent, false
                )
                return TileViewHolder(
                    binding, parentLayout, viewModel, tilesListener, accessManager, demoAccessChecker, tileIconManager, groupManager, appThemeManager, dateUtil, parentLayout.context
                )
            }
            TilesViewHolderType.ADD_TILE_BUTTON.ordinal -> {
                val binding: ItemTileAddBtnBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_tile_add_btn, parent, false
                )
                return AddTileBtnViewHolder(binding)
            }
            TilesViewHolderType.SMART_GUIDE.ordinal -> {
                val binding: ItemTileSmartguideBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_tile_smartguide, parent, false
                )
                return SmartguideViewHolder(
                    binding, tilesListener, tileIconManager, groupManager, appThemeManager, parentLayout.context
                )
            }
            else -> {
                throw RecyclerViewExceptions.ViewHolderIllegalStateException()
            }
        }
    }

    /**
     * Deletes by the tile's stored position field rather than the adapter index, then removes the
     * row locally. The two values can differ after a drag until updateMovingPosition renumbers the
     * tiles.
     */
    override fun swipeLeft(position: Int) {
        val tile = tileList[position]
        viewModel.deleteTileConfiguration(tile.position)
        tileList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The swipe only asks for the configuration screen. notifyItemChanged rebinds the row so it is
     * drawn again in place.
     */
    override fun swipeRight(position: Int) {
        tilesListener.showTileConfiguration(tileList[position])
        notifyItemChanged(position)
    }

    /**
     * Restoring the deleted tile is left entirely to the view model; tileList is not changed here.
     */
    override fun insertDeletedTile() {
        viewModel.insertDeletedTile()
    }

    /**
     * The parameters take the target first. Adjacent swaps shift the tiles in between by one:
     * moving from 1 to 3 turns [a, b, c, d] into [a, c, d, b]. Both end rows are rebound because
     * shades depend on position. An index outside tileList, such as the add button's slot, throws
     * inside the loop and returns false without notifying.
     */
    override fun move(to: Int, from: Int): Boolean {
        try {
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(tileList, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(tileList, i, i - 1)
                }
            }
            notifyItemMoved(from, to)
            notifyItemChanged(from)
            notifyItemChanged(to)
            return true
        } catch (e: IndexOutOfBoundsException) {
            return false
        }
    }

    /**
     * The view model receives a new list in the current order that holds the same TileProps
     * objects. Positions are renumbered afterwards, so each tile's position equals its index.
     */
    override fun updateMovingPosition() {
        viewModel.updatePosition(tileList.toList())
        tileList.forEachIndexed { index, _ ->
            tileList[index].position = index
        }
    }

    /**
     * Ordinals serve as the view type ints, so getItemViewType, onCreateViewHolder and
     * onBindViewHolder must all go through these constants.
     */
    enum class TilesViewHolderType {
        TILE,
        ADD_TILE_BUTTON,
        SMART_GUIDE,
    }
}
