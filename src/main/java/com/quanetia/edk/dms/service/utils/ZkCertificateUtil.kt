/*
 * Loads a device certificate chain and private key from files under the app's external files
 * directory and builds an in-memory key store from them. init resolves both paths into the shared
 * fields, storeCertificate writes a certificate response into those files, and
 * getKeyStorePasswordPair reads them back. Each step reports failure as an error code or null,
 * never as a thrown exception, except when the external files directory is unavailable.
 */
package com.quanetia.edk.dms.service.utils

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.quanetia.edk.dms.service.base.ZkIotStateCode
import com.quanetia.edk.dms.service.bean.ZkCertificateBean
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

object ZkCertificateUtil {

    /**
     * Stays null until init has run; getKeyStorePasswordPair returns null for a null path.
     */
    var privateKeyFile: String? = null
        private set

    var certificateFile: String? = null
        private set

    /**
     * Must be called before the fields are read; it only computes paths and creates no files or
     * directories.
     */
    suspend fun init(context: Context) {
        certificateFile = getCertificateFilePath(context)
        privateKeyFile = getPrivateKeyFilePath(context)
    }

    /**
     * @param ctx Context
     * @return path of the certificate file under the app's external files dir
     */
    suspend fun getCertificateFilePath(ctx: Context): String {
        // The !! throws when getExternalFilesDir returns null, which Android does when shared
        // storage is unavailable.
        return ctx.getExternalFilesDir(null)!!.absolutePath + "/cert/certificateFile.txt"
    }


    /**
     * @param ctx Context
     * @return path of the private key file under the app's external files dir
     */
    suspend fun getPrivateKeyFilePath(ctx: Context): String {
        return ctx.getExternalFilesDir(null)!!.absolutePath + "/cert/privateKeyFile.txt"
    }

    /**
     * Writes the certificate and private key PEM of a certificate response (see ZkCertificateBean)
     * to the given paths. Returns 0 on success, -1107 when the response is not a success, -1110
     * or -1111 when the certificate or the key is empty, -1001 when a path is missing and -1005
     * when a file can't be written.
     */
    fun storeCertificate(companyId: String?, deviceId: String, body: String?, certPath: String?, keyPath: String?): Int {
        val bean = ZkGsonUtils.gsonToBean(body, ZkCertificateBean::class.java)
        // The response is validated before the paths, so a failed response returns -1107 even when
        // both paths are null.
        if (bean == null || bean.code != "DCMI0001" || bean.data == null) return -1107
        if (bean.data.certificatePem.isNullOrEmpty()) return ZkIotStateCode.ERR_REQUEST_CERTIFICATE_PEM_NULL
        if (bean.data.privateKey.isNullOrEmpty()) return ZkIotStateCode.ERR_REQUEST_PRIVATE_KEY_NULL
        if (certPath == null || keyPath == null) return -1001
        println("Store certificate of device $deviceId, company $companyId")
        // The key file is written only after the certificate write succeeds, so a failed
        // certificate write leaves the key file untouched.
        if (!FileIOUtils.writeFileFromString(certPath, bean.data.certificatePem, false)
            || !FileIOUtils.writeFileFromString(keyPath, bean.data.privateKey, false)
        ) return -1005
        // The mutual TLS client is rebuilt from the new files on its next use.
        ZkOkHttpUtils.getInstance().setAWSOkHttpClient()
        return 0
    }

    /**
     * keyAlgorithm is passed unchanged to PrivateKeyReader; the default of null leaves the choice
     * to that reader.
     */
    fun getKeyStorePasswordPair(certificateFile: String?, privateKeyFile: String?, keyAlgorithm: String? = null): KeyStorePasswordPair? {
        if (certificateFile == null || privateKeyFile == null) {
            println("Certificate or private key file missing")
            return null
        }

        println("Cert file:$certificateFile Private key: $privateKeyFile")

        // Both files are read even when the first one fails, so the log shows every missing file.
        val key = loadPrivateKeyFromFile(privateKeyFile, keyAlgorithm)
        val certs = loadCertificatesFromFile(certificateFile)
        if (certs == null || key == null) return null

        return getKeyStorePasswordPair(certs, key)
    }

    private fun getKeyStorePasswordPair(certificates: List<Certificate>, privateKey: PrivateKey): KeyStorePasswordPair? {
        val keyStore: KeyStore
        val password: String
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty store that exists only in memory.
            keyStore.load(null)
            // A random 128-bit number written in base 32 gives a password of at most 26
            // characters. It is new on every call, so the returned pair is the only way to read
            // the entry back.
            password = BigInteger(128, SecureRandom()).toString(32)
            val certChain = certificates.toTypedArray()
            // A fixed alias works because the store holds exactly one entry. The chain keeps file
            // order, and KeyStore rejects it if the first certificate does not match the key.
            keyStore.setKeyEntry("alias", privateKey, password.toCharArray(), certChain)
        } catch (e: KeyStoreException) {
            println("Failed to create key store")
            return null
        } catch (e: NoSuchAlgorithmException) {
            println("Failed to create key store")
            return null
        } catch (e: CertificateException) {
            println("Failed to create key store")
            return null
        } catch (e: IOException) {
            println("Failed to create key store")
            return null
        }
        return KeyStorePasswordPair(keyStore, password)
    }


    private fun loadCertificatesFromFile(filename: String): List<Certificate>? {
        val file = File(filename)

        if (!file.exists()) {
            println("Certificate file: $filename is not found.")
            return null
        }

        try {
            // use closes the stream. The return inside the inline lambda exits the whole function.
            BufferedInputStream(FileInputStream(file)).use { inputStream ->
                return CertificateFactory.getInstance("X.509").generateCertificates(inputStream) as List<Certificate>
            }
        } catch (e: IOException) {
            println("Failed to load certificate file $filename")
            return null
        } catch (e: CertificateException) {
            println("Failed to load certificate file $filename")
            return null
        }
    }

    private fun loadPrivateKeyFromFile(filename: String, algorithm: String?): PrivateKey? {
        var key: PrivateKey? = null
        val file = File(filename)

        if (!file.exists()) {
            println("Private key file not found: $filename")
            return null
        }

        try {
            // If the read succeeds but closing the stream throws an IOException, key is already
            // set, so the catch still returns the loaded key.
            DataInputStream(FileInputStream(file)).use { inputStream ->
                key = PrivateKeyReader.getPrivateKey(inputStream, algorithm)
            }
            return key
        } catch (e: IOException) {
            println("Failed to load private key from file $filename")
            // Otherwise key is still null here, because the exception came from the reader itself.
            return key
        } catch (e: GeneralSecurityException) {
            println("Failed to load private key from file $filename")
            return key
        }
    }

    /**
     * Holds the store together with the one password that unlocks its entry.
     */
    class KeyStorePasswordPair(var keyStore: KeyStore, var keyPassword: String)

}
