/*
 * Dialog that checks an entered password, puts it into a view model shared with the activity, and
 * closes. Confirm validates the field, shows the error text, and stores the password only when it
 * is valid; skip clears the stored password. Nothing is returned to the caller directly: the
 * result lives in the activity-scoped view model.
 */
package com.welmevik.appsettings.profilesettings.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.consumer.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Asks for the current password that an e-mail change needs. It fills the password of the
 * activity's ProfileSettingsViewModel, which UserProfileFragment sends with the next update.
 */
class PasswordDialogFragment : DialogFragment(), KodeinAware {

    /**
     * Kodein container of the host; direct.instance below resolves the view model factory from it.
     */
    override val kodein: Kodein by kodein()

    private val mViewModel: ProfileSettingsViewModel by lazy {
        // Scoped to requireActivity, so this dialog and the other fragments of the same activity
        // get one instance. lazy defers the lookup until first use, after attachment, because
        // requireActivity throws before that.
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(ProfileSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogFragmentPasswordBinding>(
            inflater, R.layout.dialog_fragment_password, container, false
        )
        // Without a lifecycle owner, the layout's LiveData expressions, such as the error label,
        // would not update while the dialog is shown.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.dialogConfirmButton.setOnClickListener {
            val password = binding.dialogPasswordEditText.text?.toString()
            // The pair holds the error text or null first, and whether the value passes second.
            val passwordValidity = mViewModel.validator.validateMandatoryField(password)
            // A null error becomes an empty string, which clears a message left from an earlier
            // attempt.
            mViewModel.passwordErrorLabel.value = passwordValidity.first ?: ""
            if (passwordValidity.second) {
                mViewModel.password.value = password
                // On invalid input the dialog stays open with the error shown, and password keeps
                // its previous value.
                dismiss()
            }
        }
        binding.dialogSkipButton.setOnClickListener {
            // Skipping empties the stored password, so a later update carries none.
            mViewModel.clearPassword()
            dismiss()
        }
        return binding.root
    }
}
