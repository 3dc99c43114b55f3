package com.ralrotia.bamboo.unity

/**
 * 未知的type
 */
class UnknownUnityData : UnityData(UnityData.UnityCommand.UNKNOWN_DATA)
