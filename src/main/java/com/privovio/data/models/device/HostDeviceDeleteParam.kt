package com.privovio.data.models.device

// DeleteAgentInput 为序列化后的 JSON 字符串，默认是空对象
data class HostDeviceDeleteParam(
    val DeleteAgentInput: String = "{}"
)
