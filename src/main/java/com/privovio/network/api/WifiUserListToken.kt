package com.privovio.network.api

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.network.WifiUser

// Type token for deserializing a list of WiFi users
class WifiUserListToken : TypeToken<List<WifiUser?>?>()
