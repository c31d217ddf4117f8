package com.privovio.network.exception

/**
 * iot 设备信息不完整
 */
class IotDeviceInfoIncompleteException: RuntimeException()
