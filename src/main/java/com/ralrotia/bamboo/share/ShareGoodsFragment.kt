package com.ralrotia.bamboo.share

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ralrotia.bamboo.databinding.LayoutShareCollectCardBinding
import com.ralrotia.bamboo.databinding.ShareGoodsBinding
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.showDialog
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The share poster of a collectible: its card (cover, name, owner, badge, chain and id, and a QR
 * code of the share link) above the share options, which send or save the card as an image.
 */
@AndroidEntryPoint
class ShareGoodsFragment : HiltShareFragment() {

    companion object {
        fun show(
            fragmentManager: FragmentManager, coverUrl: String, goodsName: String, nftId: String,
            badgeUrl: String, ownerAvatar: String, ownerName: String, nftNumId: Long, templateId: Long,
            sharedUrl: String, ownerId: Long, chainName: String
        ) {
            ShareGoodsFragment().apply {
                arguments = bundleOf(
                    "cover_url" to coverUrl, "goods_name" to goodsName, "nft_id" to nftId, "badge_url" to badgeUrl,
                    "owner_avatar" to ownerAvatar, "owner_name" to ownerName, "nft_num_id" to nftNumId,
                    "template_id" to templateId, "shared_url" to sharedUrl, "owner_id" to ownerId, "chain_name" to chainName
                )
            }.showDialog(fragmentManager)
        }
    }

    private val permissionHelper = PermissionHelper(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private lateinit var binding: ShareGoodsBinding
    private lateinit var card: LayoutShareCollectCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareGoodsBinding.inflate(inflater, container, false)
        card = LayoutShareCollectCardBinding.inflate(inflater, binding.frameLayout, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val sharedUrl = args.getString("shared_url").orEmpty()
        card.cardCorner.loadImage(args.getString("cover_url").orEmpty())
        card.cardAvatar.loadImage(args.getString("cover_url").orEmpty())
        card.cardFooter.text = args.getString("goods_name")
        card.cardImage.loadImage(args.getString("owner_avatar").orEmpty())
        card.cardLevel.text = args.getString("owner_name")
        card.cardQrCode.loadImage(args.getString("badge_url").orEmpty())
        card.cardTitle.text = args.getString("chain_name")
        card.cardSubtitle.text = args.getString("nft_id")
        card.seeDetail.setText(R.string.share_scan_to_see)
        card.qrCode.setImageBitmap(qrCode(sharedUrl, 96.dpToPxInt()))
        val templateId = args.getLong("template_id")
        ShareBaseModule(
            this, this, binding.shareComponent, card, card.root, permissionHelper,
            ShareHelper.getInstance().generateShareId(), sharedUrl, { dismissAllowingStateLoss() }
        ) { shareId, channel ->
            ReportProxy.reportEvent(
                "share_click",
                mapOf("share_id" to shareId, "share_type" to "collection", "share_type_id" to "$templateId", "channel" to channel)
            )
        }
    }

    private fun qrCode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content.ifEmpty { " " }, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
