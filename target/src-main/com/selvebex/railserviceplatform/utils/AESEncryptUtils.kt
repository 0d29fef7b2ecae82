package com.selvebex.railserviceplatform.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESEncryptUtils private constructor() {
    companion object {
        @JvmField var instance: AESEncryptUtils = AESEncryptUtils()
        fun getInstance() = instance
        private const val KEY_ALGORITHM = "AES"
        private const val CIPHER_ALGORITHM = "AES/CFB/NoPadding"
        private var ENC_SECRET = "REPLACE_ME_KEY16"
        private val CHARSET = Charset.forName("UTF-8")
    }

    fun decrypt(data: String):String{
        val decodeBuffer = Base64.decode(data.toByteArray(CHARSET), Base64.NO_WRAP)
        val ips = IvParameterSpec(ENC_SECRET.toByteArray(CHARSET))
        val keySpec = SecretKeySpec(ENC_SECRET.toByteArray(CHARSET), KEY_ALGORITHM)
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ips)
        var plaintext = cipher.doFinal(decodeBuffer)
        return  String(plaintext, CHARSET)
    }

    fun encrypt(data: String):String{
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeySpec(ENC_SECRET.toByteArray(CHARSET), KEY_ALGORITHM),
                IvParameterSpec(ENC_SECRET.toByteArray(CHARSET)))
        val buf = cipher.doFinal(data.toByteArray(CHARSET))
        val result = Base64.encodeToString(buf, Base64.NO_WRAP)
        return result
    }
}
