/*
 * Encrypts the text and metadata columns of a row before an SQLite command writes it.
 * encryptTransactionData picks the ContentValues held by the command, based on its type code.
 * encrypt then changes those values in place and tags the row with the app's current encryption
 * version, so each set of values must be encrypted only once.
 */
package com.evdedex.infra.controller

import android.content.ContentValues

import com.evdedex.infra.database.transaction_helper.InsertOrUpdateSQLCommand
import com.evdedex.infra.database.transaction_helper.InsertSQLCommand
import com.evdedex.infra.database.transaction_helper.SQLiteCommand
import com.evdedex.infra.database.transaction_helper.UpdateSQLCommand

fun ContentValues.encrypt() : ContentValues {
    /**
     * Each row is tagged with the current encryption version of the app
     */
    val encryptionVersion = DBEncryptionService.getAppEncryptionVersion()
    // The version's ordinal is stored next to the ciphertext, so a reader can tell which scheme
    // encrypted the row.
    put("encryptVer", encryptionVersion.ordinal)

    //Encrypt text column if exists
    getAsString("text")?.run {
        // Only columns that hold a non-null value are replaced; a missing or null column is left
        // as it is.
        put("text", DBEncryptionHelper.encrypt(encryptionVersion, this))
    }

    //Encrypt metadata column if exists
    getAsString("metadata")?.run {
        put("metadata", DBEncryptionHelper.encrypt(encryptionVersion, this))
    }
    return this
}

fun SQLiteCommand.encryptTransactionData() {
    // Any type other than 0, 1 or 2, or a command whose class does not match its code, is left
    // unencrypted.
    when(type) {
        // insert
        0 -> {
            (this as? InsertSQLCommand)?.contentValues?.run {
                encrypt()
            }
        }
        // update
        1 -> {
            (this as? UpdateSQLCommand)?.contentValues?.run {
                encrypt()
            }
        }
        // insert or update
        2 -> {
            (this as? InsertOrUpdateSQLCommand)?.run {
                // Both sets of values are encrypted and tagged separately; either one may be null
                // and is then skipped.
                contentValuesForInsert?.encrypt()
                contentValuesForUpdate?.encrypt()
            }
        }
    }
}
