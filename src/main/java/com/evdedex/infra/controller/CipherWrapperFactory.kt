/*
 * Builds CipherWrappers that are already initialized, so callers never receive one with its cipher
 * unset. Each overload forwards to the matching constructor and returns the result of init().
 */
package com.evdedex.infra.controller

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec

import javax.crypto.NoSuchPaddingException

open class CipherWrapperFactory {
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    open fun createCipherWrapper(transformation:String, opmode:Int, key: Key?, params: AlgorithmParameterSpec?) : CipherWrapper {
        // A null params value makes init fall back to the two-argument Cipher.init.
        return CipherWrapper(transformation, opmode, key, params).init()
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    open fun createCipherWrapper(transformation:String, opmode:Int, key: Key?) : CipherWrapper {
        // Failures from looking up or initializing the cipher are not caught here and reach the
        // caller.
        return CipherWrapper(transformation, opmode, key).init()
    }
}
