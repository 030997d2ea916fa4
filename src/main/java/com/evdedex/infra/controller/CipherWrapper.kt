/*
 * Wraps a javax.crypto Cipher built from a transformation string, mode and key, plus optional
 * algorithm parameters, so callers can set it up once and then do one-shot doFinal calls, read the
 * IV or wrap byte streams. The cipher field is lateinit, so init() must run before doFinal, iv or
 * either stream method. All of these use the same Cipher instance.
 */
package com.evdedex.infra.controller

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

open class CipherWrapper(var transformation:String, var opmode:Int, var key: Key?) {
    lateinit var cipher: Cipher
    var mParams : AlgorithmParameterSpec? = null

    constructor(transformation : String, opmode : Int, key : Key?, params: AlgorithmParameterSpec?) : this(transformation, opmode, key) {
        mParams = params
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    open fun init() : CipherWrapper {
        // A second init() keeps the existing Cipher and only re-initializes it with the current
        // opmode, key and mParams, so those vars can be changed between calls.
        if (!::cipher.isInitialized) {
            cipher = Cipher.getInstance(transformation)
        }

        // mParams is set only by the secondary constructor or by direct assignment; when it is
        // null, the two-argument init is used instead.
        if (mParams != null) {
            cipher.init(opmode, key, mParams)
        } else {
            cipher.init(opmode, key)
        }
        return this
    }

    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    open fun doFinal(data:ByteArray) : ByteArray {
        return cipher.doFinal(data)
    }

    open fun iv() : ByteArray {
        return cipher.iv
    }

    /**
     * The string is decoded as Base64 with DEFAULT flags, and bytes read from the stream pass
     * through the cipher, so the wrapper must be in decrypt mode to get plaintext back.
     */
    open fun createCipherInputStream(encryptedKey : String) : CipherInputStream {
        return CipherInputStream(ByteArrayInputStream(Base64.decode(encryptedKey, Base64.DEFAULT)), cipher)
    }

    /**
     * The cipher writes its output into the given buffer, and the final block is produced only
     * when the returned stream is closed.
     */
    open fun createCipherOutputStream(byteArrayOutputStream: ByteArrayOutputStream) : CipherOutputStream {
        return CipherOutputStream(byteArrayOutputStream, cipher)
    }
}
