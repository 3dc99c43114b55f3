/*
 * Event carrying a map of configuration keys to their values.
 */
package com.ralrotia.bamboo.config

data class ConfigUpdateEvent(val configMap: Map<String, String>)
