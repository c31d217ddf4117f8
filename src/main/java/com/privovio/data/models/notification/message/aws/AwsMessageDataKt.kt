/*
 * Sets the JVM class name that Java callers use to reach the constant below.
 */
@file:JvmName("AwsMessageDataKt")

package com.privovio.data.models.notification.message.aws

const val MESSAGE_PARAM_DATA = "data"
