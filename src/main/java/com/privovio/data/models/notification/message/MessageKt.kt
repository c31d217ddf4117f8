@file:JvmName("MessageKt")

package com.privovio.data.models.notification.message

/**
 * 消息推送内部自定义Custom——Params属性的消息展示类型
 */
//文本类型消息
const val MESSAGE_DISPLAY_TYPE_TEXT = "text"
//文本带按钮类型消息
const val MESSAGE_DISPLAY_TYPE_TEXT_WITH_BUTTONS = "text_with_buttons"

//自定义类型消息
const val MESSAGE_CUSTOM = "custom"



/**
 * Custom——payload属性展示状态
 */
//任务已创建
const val MESSAGE_TASK_STATUS_CREATED = "CREATED"
//任务已完成
const val MESSAGE_TASK_STATUS_FINISHED = "FINISHED"
//任务已取消
const val MESSAGE_TASK_STATUS_CANCELED = "CANCELED"


/**
 * 消息推送内部自定义Custom属性
 */
const val MESSAGE_CUSTOM_PAYLOAD = "payload"

/**
 * 文字含按钮类型消息推送内部的按钮点击事件
 */
const val BUTTON_ONCLICK = "on_click"

/**
 * 文字含按钮类型消息推送内部的按钮点击事件的参数
 */
const val BUTTON_ONCLICK_PARAMS = "params"

/**
 * 文字含按钮类型消息推送内部的按钮的传递的信息
 */
const val BUTTON_ONCLICK_PARAMS_BODY = "body"
