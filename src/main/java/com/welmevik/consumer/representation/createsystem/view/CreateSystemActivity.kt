/*
 * Shows the create-system screen: it sets the title and back button on its own layout and puts one
 * CreateSystemFragment in the container. Its Kodein container extends the App's, so the fragment
 * resolves its dependencies through it.
 */
package com.welmevik.consumer.representation.createsystem.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ActivityCreateSystemBinding
import com.welmevik.core.utils.permissions.BaseActivity
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein

/**
 * Started by MainActivity (request 1997) with the discovered "device": hosts CreateSystemFragment.
 */
class CreateSystemActivity : BaseActivity() {
    private val parentKodein by closestKodein()
    override val kodein = Kodein.lazy {
        // NonCached copying lets provider bindings, such as the view model factory, resolve in
        // this container, as the App's binding of that factory relies on.
        extend(parentKodein, copy = Copy.NonCached)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCreateSystemBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_system)
        binding.titleTextView.text = getString(R.string.create_system_title)
        binding.navigateBackButton.setOnClickListener { finish() }
        // This runs only on first creation. After recreation, the fragment manager restores the
        // fragment itself, and adding another would stack a second form. commitNow attaches the
        // fragment before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.createSystemContainer, CreateSystemFragment())
                .commitNow()
        }
    }
}
