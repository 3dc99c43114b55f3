/*
 * Gives Gson the Map<String, String> type for parsing the stored config JSON.
 */
package com.ralrotia.bamboo.config

import com.google.gson.reflect.TypeToken

class ConfigMapTypeToken : TypeToken<Map<String, String>>()
