/*
 * Decodes incoming message payloads and dispatches them to registered interceptors. onC2CMsg and
 * onCustomMsg wrap non-null bytes and send them into an unlimited channel. One coroutine, started
 * at construction on the Default dispatcher, drains that channel in arrival order. It parses each
 * payload into an ImReceiveCustomMsg and passes it through the filters in list order. It then
 * routes the result by category to the single interceptor registered for its group or notify
 * action type.
 */
package com.ralrotia.bamboo.im.receive

import androidx.collection.ArrayMap
import com.ralrotia.commonutils.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import xplan.comm.im.mvp.InteractionMsgOuterClass
import xplan.comm.im.mvp.InteractionMsgOuterClass.InteractionGroupActionType
import xplan.comm.im.mvp.InteractionMsgOuterClass.InteractionNotifyActionType

class ImReceiveHandler {
    private val tag = ImReceiveHandler::class.java.simpleName
    private val gson = Gson()
    private val groupHandlers =
        ArrayMap<InteractionGroupActionType, ImReceiveInterceptor>()
    private val notifyHandlers =
        ArrayMap<InteractionMsgOuterClass.InteractionNotifyActionType, ImReceiveInterceptor>()
    private val filters = ArrayList<ImReceiveFilter>()

    /**
     * Unlimited capacity lets callers queue messages without waiting for slow interceptors.
     */
    private val channel: Channel<Any> = Channel(capacity = Channel.UNLIMITED)

    init {
        runChannel()
    }

    private fun runChannel() {
        // The loop handles one message at a time, so a slow interceptor delays every message
        // queued behind it.
        CoroutineScope(Dispatchers.Default).launch {
            for (msg in channel) {
                if (msg is C2cMsgData) {
                    handleC2CMsg(msg)
                } else if (msg is CustomMsgData) {
                    handleCustomMsg(msg)
                }
            }
        }
    }

    private suspend fun handleC2CMsg(data: C2cMsgData) {
        // A parse failure is logged and the message dropped.
        val msg = try {
            gson.fromJson(String(data.customData, Charsets.UTF_8), ImReceiveCustomMsg::class.java)
        } catch (e: Exception) {
            Logger.error(tag, "handleC2CMsgIml json decode err " + e)
            return
        }
        Logger.info(tag, "handleC2CMsgIml:$msg")
        handleMsg(msg)
    }

    private suspend fun handleCustomMsg(data: CustomMsgData) {
        Logger.info(tag, "handleCustomMsgIml:" + String(data.customData, Charsets.UTF_8))
        val msg: ImReceiveCustomMsg = try {
            val jsonArray =
                gson.fromJson(String(data.customData, Charsets.UTF_8), JsonArray::class.java)
            if (jsonArray.size() > 0) {
                // Only the first array element is read, and its MsgContent.Data string is parsed a
                // second time. For example, [{"MsgContent":{"Data":"{\"ActionCategory\":4}"}}]
                // yields a notify-category message. A missing key throws, which the catch below
                // logs.
                val msgJson = jsonArray[0].asJsonObject.getAsJsonObject("MsgContent")
                gson.fromJson(
                    msgJson.get("Data").asString,
                    ImReceiveCustomMsg::class.java
                )
            } else {
                // An empty array carries no message, so nothing is dispatched.
                return
            }
        } catch (e: Exception) {
            Logger.error(tag, "handleCustomMsgIml json decode err " + e)
            return
        }
        Logger.info(tag, "handleCustomMsgIml:$msg")
        handleMsg(msg)
    }

    private suspend fun handleMsg(msg: ImReceiveCustomMsg) {
        try {
            var filterMsg: ImReceiveCustomMsg? = msg
            // Each filter receives the previous filter's output, and the first null ends handling
            // without routing.
            filters.forEach {
                filterMsg = it.filter(filterMsg!!)
                if (filterMsg == null) {
                    return
                }
            }
            // A missing action type is looked up as 0.
            if (filterMsg!!.isGroupType()) {
                // forNumber returns null for an unknown number, which matches no interceptor, so
                // the message is dropped without a log.
                groupHandlers[InteractionGroupActionType.forNumber(filterMsg!!.mGroupActionType ?: 0)]?.intercept(
                    filterMsg!!
                )
                return
            }
            // Messages in any other category reach no interceptor.
            if (filterMsg!!.isNotifyType()) {
                notifyHandlers[InteractionNotifyActionType.forNumber(filterMsg!!.mNotifyActionType ?: 0)]?.intercept(
                    filterMsg!!
                )
                return
            }
        } catch (e: JsonSyntaxException) {
            Logger.error(tag, "handleMsg json err " + e.localizedMessage)
        }
    }


    /**
     * Null input is ignored, and the call returns once the bytes are queued, before decoding.
     */
    suspend fun onCustomMsg(data: ByteArray?) {
        data?.run { channel.send(CustomMsgData(this)) }
    }

    suspend fun onC2CMsg(data: ByteArray?) {
        data?.run { channel.send(C2cMsgData(this)) }
    }

    fun registerGroupInterceptor(
        type: InteractionGroupActionType,
        interceptor: ImReceiveInterceptor
    ) {
        // Each type holds one interceptor, so registering the same type again replaces the earlier
        // one.
        groupHandlers[type] = interceptor
    }

    fun registerNotifyInterceptor(
        type: InteractionMsgOuterClass.InteractionNotifyActionType,
        interceptor: ImReceiveInterceptor
    ) {
        // Notify types likewise keep only their latest interceptor.
        notifyHandlers[type] = interceptor
    }

}
