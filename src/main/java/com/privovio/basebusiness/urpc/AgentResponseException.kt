/*
 * Exception type for agent responses, with a nullable errorMessage.
 */
package com.privovio.basebusiness.urpc

class AgentResponseException : Exception() {

    val errorMessage: String? = null

}
