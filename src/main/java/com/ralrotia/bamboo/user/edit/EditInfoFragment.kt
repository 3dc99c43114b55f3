/*
 * Lets the user edit a nickname and an avatar, binding a view model and this fragment as presenter
 * into a data-bound layout. A nickname change or an uploaded avatar sets an observable edited
 * flag. That flag decides whether leaving through the title bar first asks about saving. Avatar
 * picking runs in a coroutine through a shared image selector singleton, and two saved-state keys
 * let a recreated fragment pick up a finished selection or restore the last uploaded header.
 * Saving calls the view model and then finishes the activity.
 */
package com.ralrotia.bamboo.user.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.ralrotia.bamboo.component.CenterCommonDialog
import com.ralrotia.bamboo.databinding.UserInfoEditBinding
import com.ralrotia.bamboo.postimage.ImageUploader
import com.ralrotia.bamboo.postimage.PostImageClient
import com.ralrotia.bamboo.util.ImageSelectUtil
import com.ralrotia.bamboo.util.showToast
import com.ralrotia.bamboo.util.ext.getResString
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.showSingle
import com.ralrotia.core_lib.coroutine.ext.launch
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditInfoFragment : EditInfoFragmentBase() {

    private val viewModel by viewModels<UserInfoEditViewModel>()

    private lateinit var binding: UserInfoEditBinding

    /**
     * Held as an observable so bound views can react to it; confirmExit reads it and getEdited
     * exposes it.
     */
    private val isEdited = ObservableField(false)

    /**
     * True while the picker is open, so a fragment recreated mid-selection knows a result may be
     * waiting on the singleton.
     */
    private var isSelectPic = false

    /**
     * Most recent upload result, saved so a recreation without a pending pick can restore the
     * shown avatar.
     */
    private var lastHeader: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_edit, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only written when true; an absent key reads back as false in onViewCreated.
        if (isSelectPic) {
            outState.putBoolean(KEY_IS_SELECT_PIC, isSelectPic)
        }
        lastHeader?.let { outState.putString(KEY_LAST_SELECT_HEADER, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.presenter = this

        binding.titleBar.setMiddleText(
            getString(R.string.edit_info)
        )

        binding.titleBar.replaceRightIcon {
            confirmExit()
        }

        // Fires for every nickname change, including the clear button setting it to an empty
        // string.
        viewModel.nickName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                isEdited.set(true)
            }
        })

        binding.ivRegisterHeader.setTimeLimitClickListener {
            (requireActivity() as? AppCompatActivity)?.let { activity ->
                launch {
                    isSelectPic = true
                    val result = ImageSelectUtil.instance.selectImage(activity, enableCrop = true)
                    // Returning here skips the clearing below, so isSelectPic and the singleton's
                    // selectedImages stay as they are for a recreated fragment to read.
                    if (activity.isDestroyed) {
                        return@launch
                    }
                    // Cleared so a later recreation does not apply the same pick again.
                    ImageSelectUtil.instance.selectedImages = null
                    isSelectPic = false
                    result.images.getOrNull(0)?.let {
                        updateHeader(it.path)
                    }
                }
            }
        }

        binding.tvRegisterFinish.setTimeLimitClickListener {
            saveInfo()
        }

        binding.clear.setTimeLimitClickListener {
            viewModel.nickName.set("")
        }



        // A picture selection may have finished while the fragment was recreated
        isSelectPic = savedInstanceState?.getBoolean(KEY_IS_SELECT_PIC) ?: false
        // Example: the picker returns after recreation with one image, so the flag is true and
        // selectedImages is set; its first path is uploaded. Otherwise the saved header, if any,
        // is shown again and counts as an edit.
        if (isSelectPic && ImageSelectUtil.instance.selectedImages != null) {
            ImageSelectUtil.instance.selectedImages?.images?.getOrNull(0)?.let {
                updateHeader(it.path)
            }
            isSelectPic = false
            ImageSelectUtil.instance.selectedImages = null
        } else {
            lastHeader = savedInstanceState?.getString(KEY_LAST_SELECT_HEADER)
            if (lastHeader != null) {
                viewModel.header.set(lastHeader)
                isEdited.set(true)
            }
        }

    }


    private fun saveInfo() {
        // The toast and finish run only after saveUserInfo has returned.
        launch(uiContext) {
            viewModel.saveUserInfo()
            showToast(getString(R.string.save_success))
            requireActivity().finish()
        }
    }

    private fun updateHeader(path: String) {
        launch(uiContext) {
            val uploader = PostImageClient()
            // The local path is passed as both the file and the base directory, without
            // compression; the returned value becomes the header.
            val result = ImageUploader.uploadImage(
                ossClient = uploader,
                filePath = path,
                cosBaseDirectory = path,
                compress = false
            )
            viewModel.header.set(result)
            lastHeader = result
            isEdited.set(true)
        }
    }


    fun confirmExit() {
        // Example: nickname "a" and edited true shows the dialog; an empty nickname finishes at
        // once, dropping any avatar change.
        if (viewModel.nickName.get()?.isNotEmpty() == true && isEdited.get() == true) {
            // The first listener leaves without saving; the second goes through saveInfo, which
            // finishes after saving.
            CenterCommonDialog.build(
                getResString(R.string.whether_save_edit_info_title),
                getResString(R.string.not_save_info_will_lose),
                getResString(R.string.not_save),
                getResString(R.string.save),
                View.OnClickListener {
                    requireActivity().finish()
                },
                View.OnClickListener {
                    saveInfo()
                },
                contentTextColor = R.color.text_describe
            )
                .showSingle(
                    childFragmentManager,
                    "edit_confirm_sure"
                )
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Gives callers the edited flag itself, so they see later changes to it.
     */
    fun getEdited(): ObservableField<Boolean> {
        return isEdited
    }

    companion object {
        private const val KEY_IS_SELECT_PIC = "is_select_pic"
        private const val KEY_LAST_SELECT_HEADER = "last_select_header"
    }
}
