/*
 * Registration response holding the AWS IoT broker endpoint and TLS port, the root and client
 * certificates, a private key, and company and service IDs.
 */
package com.privovio.data.models.iot

data class RegisterResult(
        val aws_iot_message_broker_endpoint: String,
        val aws_iot_message_broker_tls_port: Int,
        val aws_root_certificate: String,
        val certificate_pem: String,
        val company_id: String,
        val private_key: String,
        val service_check_existence_token: String,
        val service_id: String
)
