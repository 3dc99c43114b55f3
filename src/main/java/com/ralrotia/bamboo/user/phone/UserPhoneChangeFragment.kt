/*
 * Runs a four-step phone number change inside one screen: show the current phone, verify it, enter
 * a new phone, then verify the new one. Each step is added as a child fragment on its own back
 * stack entry. Child steps signal through the shared phoneViewModel's loading value: true moves
 * forward and false moves back. After the last step reports true, updatePhone is called and the
 * activity finishes on success. The step index and the entered new phone are saved and restored so
 * the flow survives recreation.
 */
package com.ralrotia.bamboo.user.phone

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.databinding.UserPhoneChangeBinding
import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.util.getViewModel
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.core_lib.ext.coroutine.launchWithUi
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserPhoneChangeFragment : Hilt_UserPhoneChangeFragment() {

    private lateinit var binding: UserPhoneChangeBinding

    /**
     * Lazy, so the activity is only read once the fragment is attached; it is shared with the
     * child step fragments.
     */
    private val phoneViewModel by lazy {
        requireActivity().getViewModel(UserPhoneChangeViewModel::class.java)
    }

    private val userViewModel: UserViewModel by viewModels()

    /** 步骤 */
    private val steps by lazy {
        // List order is the step order, and stepIndex indexes into it: 0 shows the old phone
        // without editing, 1 verifies it, 2 takes the new phone, 3 verifies it.
        arrayListOf<Parcelable>(
            PhoneEditData(
                getString(R.string.identify_verified_old_phone),
                getString(R.string.identify_verified_old_phone_tip),
                needProtocol = false,
                canEdit = false,
                initPhone = userViewModel.getFormattedName(),
                false
            ),
            PhoneVerityData(userViewModel.getFormattedName()),

            PhoneEditData(
                getString(R.string.identify_verified_new_phone),
                getString(R.string.identify_verified_new_phone_tip),
                needProtocol = true,
                canEdit = true,
                initPhone = "",
                true
            ),
            PhoneVerityData(""),
        )
    }
    /**
     * -1 means no step has been shown yet; showNextStep pre-increments it, so the first call shows
     * step 0.
     */
    private var stepIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserPhoneChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the index and new phone are saved, because the child fragments restore themselves
        // through childFragmentManager.
        outState.putInt("step_index", stepIndex)
        outState.putString("new_phone", phoneViewModel.newPhoneObserver.get() ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // getInt returns 0 if the key is absent.
            stepIndex = savedInstanceState.getInt("step_index")
            phoneViewModel.newPhoneObserver.set(it.getString("new_phone") ?: "")
        }

        // true moves forward one step and false moves back one. A value set before this view
        // observed was handled by the view before it, so the replay on observe is skipped.
        var replayed = phoneViewModel.loading.value != null
        phoneViewModel.loading.observe(viewLifecycleOwner) {
            if (replayed) {
                replayed = false
            } else if (it) {
                showNextStep()
            } else goBack()
        }

        // Only on a fresh start, since a restored index is 0 or more and its child fragments
        // already exist.
        if (stepIndex < 0) showNextStep()
    }

    /** 退栈 */
    private fun goBack() {
        // With one child or fewer there is no earlier step to return to, so backing out leaves the
        // whole screen.
        if (childFragmentManager.fragments.size <= 1) {
            requireActivity().finish()
        } else childFragmentManager.popBackStack()
        // Decremented in both branches, so the index stays matched to the shown step.
        stepIndex--
    }

    /** 变更手机号 */
    private fun changePhone() {
        // The activity is finished only after updatePhone reports success.
        launchWithUi(uiContext) {
            if (phoneViewModel.updatePhone()) {
                showToast(getString(R.string.identify_verified_phone_change_success))
                requireActivity().finish()
            }
        }
    }

    /**
     * Returns null for an index outside steps or for an item of any other type; showNextStep then
     * adds nothing, but the index has already moved.
     */
    private fun createStepFragment(index: Int) = steps.getOrNull(index)?.let {
        when (it) {
            is PhoneEditData -> {
                PhoneEditFragment.newInstance(it)
            }
            is PhoneVerityData -> {
                // An empty phone, as at step 3, falls back to the shared new-phone value, or "" if
                // that is null.
                ChangePhoneVerityFragment.newInstance(phone = it.phone.takeIf { v -> v.isNotEmpty() }
                    ?: (phoneViewModel.newPhoneObserver.get() ?: ""))
            }
            else -> null
        }
    }

    /** 展示下一步 */
    private fun showNextStep() {
        // For example, with stepIndex 3 equal to lastIndex 3, a forward signal submits the change
        // instead of adding a fragment.
        if (stepIndex == steps.lastIndex) {
            changePhone()
            return
        }

        val fragment = createStepFragment(++stepIndex)
        if (fragment != null) {
            // Each step is added over the previous one rather than replacing it, so popBackStack
            // in goBack shows the previous step again.
            childFragmentManager.beginTransaction()
                //动画设置一定要在add replace方法前面，否则无效(✿◕‿◕✿)
                .setCustomAnimations(
                    R.anim.activity_right_in_animation, R.anim.right_move_out,
                    R.anim.activity_right_in_animation, R.anim.right_move_out
                )
                .add(binding.flChangePhoneRoot.id, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }

    }
}
