/*
 * Supplies Gson with the full generic type ArrayMap<String, String> for parsing report parameters.
 */
package com.ralrotia.bamboo.unity.service

import android.util.ArrayMap
import com.google.gson.reflect.TypeToken

class ReportParamsTypeToken : TypeToken<ArrayMap<String, String>>()
