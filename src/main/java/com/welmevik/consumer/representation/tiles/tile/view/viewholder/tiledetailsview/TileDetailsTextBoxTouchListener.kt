package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps
import com.welmevik.devicemenusystem.view.ScanningActivity

/**
 * Touches on the field's scanner icon (a text setting with a text helper): as on a device menu's
 * text row, a release over the icon opens the scanner (ScanningActivity) with the helper, and the
 * scanned text goes into the field, whose watcher takes it as typed text, and is sent as the field
 * sends a typed one (the field may never have had focus to lose).
 */
class TileDetailsTextBoxTouchListener(
    private val textBoxView: TileDetailsTextBoxView,
    private val props: TileDetailsTextBoxProps
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val field = textBoxView.binding.inputView
        val fieldOnScreen = IntArray(2).also { field.getLocationOnScreen(it) }
        // `compoundDrawables[2]` is the icon; other touches are left to the field.
        if (event.action != MotionEvent.ACTION_UP ||
            event.rawX < fieldOnScreen[0] + field.width - field.compoundDrawables[2].bounds.width()
        ) return false
        val activity = textBoxView.parentLayout.context as AppCompatActivity
        lateinit var scanner: ActivityResultLauncher<Intent>
        scanner = activity.activityResultRegistry.register("tile_details_scan", ActivityResultContracts.StartActivityForResult()) {
            scanner.unregister()
            it.data?.getStringExtra("result_text")?.let { text ->
                field.setText(text)
                textBoxView.sendText()
            }
        }
        scanner.launch(Intent(activity, ScanningActivity::class.java).putExtra("text_helper", props.textHelper))
        // Consuming the release keeps the tap on the icon from also going to the field.
        return true
    }
}
