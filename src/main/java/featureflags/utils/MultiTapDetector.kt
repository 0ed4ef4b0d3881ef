/*
 * Fires callback after rapid repeated taps on a view: a tap outside any window starts a
 * five-second coroutine on Dispatchers.Default, and taps within it raise a counter that the
 * coroutine resets when the window ends.
 */
package featureflags.utils

import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Invokes [callback] when the view is tapped enough times within a 5 second window
 * that starts with the first tap.
 */
class MultiTapDetector(view: View, val callback : () -> Unit) {

    @Volatile
    var clickJob: Job? = null

    @Volatile
    var numberOfClicks = 0

    init {

        view.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {

                // The opening tap is not counted: tap 1 leaves the count at 0 and taps 2 to 10
                // raise it to 9, so the callback fires on the tenth tap.
                if (clickJob?.isActive == true) {

                    numberOfClicks++
                    if (numberOfClicks == 9) {

                        clickJob?.cancel()
                        callback.invoke()

                        numberOfClicks = 0
                    }
                } else {

                    clickJob = GlobalScope.launch(Dispatchers.Default) {

                        delay(5000)

                        if (numberOfClicks == 9) {

                            clickJob?.cancel()
                            callback.invoke()

                            numberOfClicks = 0
                        }

                        numberOfClicks = 0
                    }
                }
            }

            true
        }
    }
}
