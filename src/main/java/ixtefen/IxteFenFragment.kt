/*
 * Inflates a fixed layout and takes its Kodein container from the closest provider above it. It
 * passes false for attaching, so the fragment manager adds the view to the container.
 * onDestroyView only calls through to super.
 */
package ixtefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welmevik.consumer.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein

class IxteFenFragment : Fragment(), KodeinAware {

    /**
     * AnyKodeinContext means retrievals from this container use no specific context.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext
    override val kodein: Kodein by kodein()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.fragment_climate_master_contact_info,
        container,
        false
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
