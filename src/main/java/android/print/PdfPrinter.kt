/*
 * Ensures the file exists, then opens it read-write as a parcel file descriptor.
 */
package android.print

import android.os.ParcelFileDescriptor

import java.io.File

internal fun getOutputFile(file: File): ParcelFileDescriptor {
    val newFile = File(file.absolutePath)
    newFile.createNewFile()
    return ParcelFileDescriptor.open(
            newFile, ParcelFileDescriptor.MODE_READ_WRITE)
}
