/*
 * Builds and drives the phone-number input view: it inflates the layout, binds a PhoneBean to it
 * and wires the clear, back and next clicks. Each change to the phone field recomputes whether
 * next is enabled. A next click runs finishAction with the current number, but only once the
 * protocol check passes. After the owning page resumes, a short delay passes, then the input is
 * focused and the keyboard shown, or the keyboard is hidden when autoFocus is off.
 */
package com.ralrotia.bamboo.user.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.databinding.LoginBinding
import com.ralrotia.bamboo.util.ToastPoster
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.hideKeyboard
import com.ralrotia.bamboo.util.ext.showKeyboard
import com.tencent.bamboo.R
import kotlinx.coroutines.delay

/*
* 手机号输入页面
 */
class PhoneModule(private val fragment:ReportablePage,
                  initPhone:String ="",
                  val autoFocus:Boolean=true,
                  title:String="",
                  subTitle:String="",
                  inflater: LayoutInflater,
                  group: ViewGroup?,
                  private val canEdit:Boolean=true,
                  @DrawableRes iconRes:Int= R.drawable.ic_icon_close,
                  backAction:()->Unit,
                  val finishAction:(phone:String)->Unit) {

    private val binding: LoginBinding = DataBindingUtil.inflate<LoginBinding>(
        inflater,R.layout.fragment_phone_login,group,false)

    private val bean = PhoneBean(ObservableField(initPhone), ObservableField(), title, subTitle,autoFocus)


    val root: View
        get(){
            return binding.root
        }

    init {
        binding.viewModel = bean
        binding.titleBar.addLeftIcon(iconRes, callback = PhoneModuleBackListener(backAction))
        binding.imageView.setOnClickListener {
            bean.phone.set("")
        }
        // initPhone is set in the constructor and fires no callback, so the explicit refresh below
        // sets the first button state.
        bean.phone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                refreshNextEnable()
            }
        })

        //下一步点击
        binding.rootLayout.setOnClickListener {
            if (!isProtocolSatisfied()){
                ToastPoster.showToast(fragment.getString(R.string.agree_protocol_tip))
                return@setOnClickListener
            }
            // A null phone is passed on as an empty string.
            finishAction(bean.phone.get().orEmpty())
        }

        //是否隐藏协议选择
        if (!canEdit){
            binding.protocol.gone()
        }

        //更新按钮是否可点击
        refreshNextEnable()

        //自动弹出键盘等待输入phone
        fragment.lifecycleScope.launchWhenResumed {
            // Waits 300 ms after resume before touching focus; launchWhenResumed suspends this
            // again if the page leaves the resumed state.
            delay(300)
            if (autoFocus) {
                binding.etPhone.requestFocus()
                showKeyboard(fragment.requireContext(),binding.etPhone)
            }else{
                hideKeyboard(fragment)
            }
        }
    }

    private fun refreshNextEnable() {
        val phone = bean.phone.get()
        // True only for exactly 11 characters; null, 10 or 12 characters all give false.
        bean.nextEnable.set(phone?.length == 11)
    }

    private fun isProtocolSatisfied():Boolean{
        // When editing is off the protocol view is hidden, so agreement is not required.
        return !canEdit || binding.protocol.isAgree
    }
}
