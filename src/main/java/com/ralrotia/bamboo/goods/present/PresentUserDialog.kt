/*
 * Shows a user's name, id and avatar so the user can confirm before a present is sent. newInstance
 * puts the user in the arguments and the send callback in a plain field. onViewCreated reads the
 * user back and fills the views. The right button runs the callback and then closes the dialog,
 * while the subtitle only closes it.
 */
package com.ralrotia.bamboo.goods.present

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralrotia.bamboo.databinding.DialogNftPresntUserBinding
import com.ralrotia.bamboo.user.info.ZZSampleUserInfo
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reads the user from its arguments, and closes itself when they hold none.
 */
@AndroidEntryPoint
class PresentUserDialog : Hilt_PresentUserDialog() {
    private lateinit var binding: DialogNftPresntUserBinding
    private var presentUser: ZZSampleUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog itself is created, which is why it is called here
        // and not in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.dialogstyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNftPresntUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments hold "presentUser", also after recreation.
        presentUser = arguments?.getParcelable("presentUser")

        // Returning here keeps the view setup below from running when there is no user.
        if (presentUser == null) {
            dismiss()
            return
        }

        binding.tvName.text = getString(R.string.present_nft_user_name, presentUser?.nickName ?: "")
        binding.tvId.text = getString(R.string.present_nft_user_id, presentUser?.uid ?: "")
        binding.ivHeader.loadImage(presentUser?.header ?: "")

        binding.subtitleText.setOnClickListener {
            dismiss()
        }
        binding.tvRightText.setTimeLimitClickListener {
            sendCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Only newInstance sets this, and it is not stored in the arguments. A dialog that the system
     * recreates therefore has null here, and the right button then only closes it.
     */
    var sendCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(info: ZZSampleUserInfo, sendCallback: () -> Unit): PresentUserDialog {
            return PresentUserDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("presentUser", info)
                }
                this.sendCallback = sendCallback
            }
        }
    }
}
