/*
 * Gives Gson the full type of CollectExtraConfig for reflective parsing.
 */
package com.ralrotia.bamboo.unity

import com.google.gson.reflect.TypeToken

class CollectExtraConfigToken: TypeToken<CollectExtraConfig>()
