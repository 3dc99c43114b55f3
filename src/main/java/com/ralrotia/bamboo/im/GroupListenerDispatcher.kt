/*
 * Fans out group events from the Tencent IM SDK to any number of V2TIMGroupListener instances.
 * When the object is first accessed, its initializer installs one SDK-level group listener. Each
 * override in that listener runs the base implementation and then passes the same arguments,
 * unchanged and including nulls, to every registered listener in the order they were added.
 * Callers register through addListener, and that call is itself a first access, so the SDK hook is
 * installed before any listener can be added.
 */
package com.ralrotia.bamboo.im

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 绑定全局[V2TIMGroupListener]并且把所有的监听者都通知到，需要注意的是重复实现会被通知多次
 */
internal object GroupListenerDispatcher {

    /**
     * Registration order is notification order. Entries are only ever appended, never removed, so
     * each listener stays reachable for as long as this object lives.
     */
    private val listeners = mutableListOf<V2TIMGroupListener>()

    init {
        // Runs once, when the object is first touched, and from then on the SDK delivers group
        // callbacks to this single hook. Every override below follows the same pattern. An SDK
        // callback that is not overridden here never reaches the registered listeners.
        V2TIMManager.getInstance().setGroupListener(object : V2TIMGroupListener() {
            override fun onApplicationProcessed(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                isAgreeJoin: Boolean,
                opReason: String?
            ) {
                super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
                // Listeners are called synchronously on the thread that invoked this callback. An
                // exception thrown by one listener ends the loop, so the listeners after it miss
                // that event.
                listeners.forEach {
                    it.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
                }
            }

            override fun onGrantAdministrator(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onGrantAdministrator(groupID, opUser, memberList)
                listeners.forEach {
                    // The member list is passed by reference to each listener in turn, so a
                    // listener that mutates it changes what the later listeners receive.
                    it.onGrantAdministrator(groupID, opUser, memberList)
                }
            }

            override fun onGroupAttributeChanged(
                groupID: String?,
                groupAttributeMap: MutableMap<String, String>?
            ) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap)
                listeners.forEach {
                    it.onGroupAttributeChanged(groupID, groupAttributeMap)
                }
            }

            override fun onGroupCreated(groupID: String?) {
                super.onGroupCreated(groupID)
                listeners.forEach {
                    it.onGroupCreated(groupID)
                }
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)
                listeners.forEach {
                    it.onGroupDismissed(groupID, opUser)
                }
            }

            override fun onGroupInfoChanged(
                groupID: String?,
                changeInfos: MutableList<V2TIMGroupChangeInfo>?
            ) {
                super.onGroupInfoChanged(groupID, changeInfos)
                listeners.forEach {
                    it.onGroupInfoChanged(groupID, changeInfos)
                }
            }

            override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupRecycled(groupID, opUser)
                listeners.forEach {
                    it.onGroupRecycled(groupID, opUser)
                }
            }

            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
                listeners.forEach {
                    it.onMemberEnter(groupID, memberList)
                }
            }

            override fun onMemberInfoChanged(
                groupID: String?,
                v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberChangeInfo>?
            ) {
                super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList)
                listeners.forEach {
                    it.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList)
                }
            }

            override fun onMemberInvited(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onMemberInvited(groupID, opUser, memberList)
                listeners.forEach {
                    it.onMemberInvited(groupID, opUser, memberList)
                }
            }

            override fun onMemberKicked(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onMemberKicked(groupID, opUser, memberList)
                listeners.forEach {
                    it.onMemberKicked(groupID, opUser, memberList)
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                listeners.forEach {
                    it.onMemberLeave(groupID, member)
                }
            }

            override fun onQuitFromGroup(groupID: String?) {
                super.onQuitFromGroup(groupID)
                listeners.forEach {
                    it.onQuitFromGroup(groupID)
                }
            }

            override fun onReceiveJoinApplication(
                groupID: String?,
                member: V2TIMGroupMemberInfo?,
                opReason: String?
            ) {
                super.onReceiveJoinApplication(groupID, member, opReason)
                listeners.forEach {
                    it.onReceiveJoinApplication(groupID, member, opReason)
                }
            }

            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
                // The raw bytes are forwarded untouched. IMManager's listener hands them to
                // ImReceiveHandler.onCustomMsg.
                listeners.forEach {
                    it.onReceiveRESTCustomData(groupID, customData)
                }
            }

            override fun onRevokeAdministrator(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onRevokeAdministrator(groupID, opUser, memberList)
                listeners.forEach {
                    it.onRevokeAdministrator(groupID, opUser, memberList)
                }
            }

        })
    }

    /**
     * Appends without checking for an existing entry. If nothing else has touched the object yet,
     * this call is what triggers the initializer that hooks the SDK.
     */
    fun addListener(listener: V2TIMGroupListener) {
        listeners.add(listener)
    }
}
