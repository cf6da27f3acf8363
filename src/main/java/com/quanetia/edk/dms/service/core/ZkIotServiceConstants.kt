package com.quanetia.edk.dms.service.core

/**
 * Result codes of the connect pipeline (see base.ZkIotCode for the shared range) and the keys of
 * the certificate response's service info.
 */
const val ZK_CODE_GET_IOT_SERVICE_SUCCESS = 0

/** Device state: the server answered 503. */
const val ZEND_SERVER_OFF_LINE = -1106

/** Device state: the server answered with another status than 200. */
const val ZEND_SERVER_400_BAD_REQUEST = -1113

/** Device state: the request failed (network error or a 4xx/5xx the HTTP client reports as error). */
const val ZEND_SERVER_ERROR = -1104

/** Certificate: the network request failed. */
const val ERR_NETWORK_EXCEPTION = -1107

/** Certificate: the response held no usable certificate or key, or writing them failed. */
const val ERR_MQTT_WRITE_CERTIFICATE_FAILED = -1120

/** Certificate: the request reported a missing file. */
const val ERR_MQTT_CERTIFICATE_FILE_LOSE = -1121

/** Certificate: the request reported a disk read/write error. */
const val ERR_MQTT_WRITE_DISK_ERROR = -1122

const val CREDENTIALS_IOT_ENDPOINT = "iotEndpoint"
const val CREDENTIALS_CRED_ENDPOINT = "credEndpoint"
const val CREDENTIALS_ROLE_ALIAS = "roleAlias"
const val CREDENTIALS_S3BUCKET_PATH = "s3BucketPath"
const val CREDENTIALS_REGION = "region"
const val CREDENTIALS_SITE_ID = "siteId"
