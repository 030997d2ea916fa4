/*
 * Turns a picked or captured image into two files, a thumbnail and a full-size image, and then
 * builds the command that sends them, all inside the constructor. The constructor reads the EXIF
 * orientation, builds both bitmaps, saves the thumbnail first and the full image second, and only
 * then creates the SendImageCommand. Saving fills two fields, the thumbnail Base64 and the encoded
 * full-image bytes, which the base task reads back through its getter overrides. Bitmap-building
 * and saving steps are protected, so subclasses can swap them while keeping this order.
 */
package com.evdedex.messaging.background;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import com.evdedex.infra.Infra;
import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.messaging.R;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.image.UploadImageTaskBundle;
import com.evdedex.messaging.commands.SendImageCommand;
import com.evdedex.messaging.exception.FileSharingException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The UploadImageTask is responsible of processing the gotten Image in order to optimize it (resize, compress, thumbnail)
 * and then creating the command that sends it.
 */
public class UploadImageTask extends BaseUploadTask {

    private static final String TAG = "UploadImageTask";

    // Encoded table from which the log tag suffix class and method names are decoded
    private static byte[] encodedStrings = {100, 85, 7, -13, -16, 5, 2, 15, -7, -4, 34, -18, -8, 15, 6, -1, 11, -19, 23,
            53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1};
    /**
     * Assigned exactly once, in the static initializer below.
     */
    public static final int RESERVED_VALUE;

    /**
     * Stays null until saveThumbnail encodes a thumbnail successfully, so getThumbnailBase64
     * returns null before then.
     */
    protected String mBase64 = null;
    /**
     * Holds the compressed full-image bytes that getFileByteArray returns. It is set even when
     * those bytes later fail the size check.
     */
    private byte[] mOriginalFileByteArray = null;
    protected UploadImageTaskBundle uploadImageTaskParams;

    static {
        RESERVED_VALUE = 90;
    }

    /**
     * All processing runs here, so a successfully constructed task already has both files on disk
     * and a send command with its callback attached. Any failure surfaces as an exception from
     * construction.
     */
    public UploadImageTask(UploadImageTaskBundle params, Integer actionId) throws FileSharingException {
        super(actionId);

        // Rejected before any logging or EXIF access, because every later step reads from these
        // params.
        if (params == null) {
            throw new FileSharingException("Params is null");
        }

        uploadImageTaskParams = params;

        //log image params
        LPLog.INSTANCE.d(TAG + logTagSuffix(), "imageTypeExtension = " + uploadImageTaskParams.getFileTypeExtension() +
                ", imageContentType = " + uploadImageTaskParams.getFileContentType());

        try {
            int imageOrientation;

            try {
                // Only FileNotFoundException is handled locally. Any other IOException from
                // reading EXIF reaches the outer catch and fails the whole task.
                ExifInterface ei = new ExifInterface(uploadImageTaskParams.getFilePath());
                imageOrientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (FileNotFoundException e) {
                LPLog.INSTANCE.w(TAG, "UploadImageTask: cannot get orientation from exif. Using default (0)", e);
                // Zero matches ExifInterface.ORIENTATION_UNDEFINED. It differs from the
                // ORIENTATION_NORMAL default returned when the file exists but has no orientation
                // tag.
                imageOrientation = 0;
            }

            // Create a resized bitmap for the thumbnail
            Bitmap thumbnailBitmap = processThumbnailImage(imageOrientation, uploadImageTaskParams.isImageFromCamera(), uploadImageTaskParams.shouldAddBlurEffect());

            // Create a resized bitmap for the full image
            Bitmap originalBitmap = processOriginalImage(imageOrientation, uploadImageTaskParams.isImageFromCamera());

            // Save the thumbnailBitmap resized image to disk
            String thumnailFilePath = saveThumbnailImage(thumbnailBitmap);
            // Save the original image to disk
            String originalFilePath = saveOriginalImage(originalBitmap);

            LPLog.INSTANCE.d(TAG, "UploadImageTask: Image and thumbnail created. Continue to send image to server");

            // Runs only after both paths are known, because the command is built from the two
            // saved file paths.
            createSendMessageCommand(thumnailFilePath, originalFilePath);

        } catch (IOException e) {
            LPLog.INSTANCE.e(TAG + logTagSuffix(), ErrorCode.ERR_000000B0, "error resizing or saving image", e);
            // The base class is told about the failure before the rethrow. The new exception keeps
            // only a message, so the IOException itself appears only in the log above.
            onUploadFailed(e);
            throw new FileSharingException("error resizing or saving image");
        }
    }

    @Override
    public UploadFileTaskBundle getUploadTaskBundle() {
        return uploadImageTaskParams;
    }

    @Override
    public byte[] getFileByteArray() {
        return mOriginalFileByteArray;
    }

    @Override
    public int getTaskId() {
        return uploadImageTaskParams.getTaskId();
    }

    @Override
    public String getThumbnailBase64() {
        return mBase64;
    }

    /**
     * The longer side of the result is bounded by the configured
     * full_image_longer_dimension_resize value. Orientation and the camera flag are passed
     * straight to ImageUtils.
     */
    protected Bitmap processOriginalImage(int imageOrientation, boolean imageOriginIsFromCamera) {
        // Create a resized bitmap for the full image
        int fullImageLongerDimensionResize =
                Configuration.getInteger(R.integer.full_image_longer_dimension_resize);
        Bitmap originalBitmap =
                ImageUtils.createResizedBitmap
                        (uploadImageTaskParams.getFileUri(), fullImageLongerDimensionResize, imageOrientation, imageOriginIsFromCamera);
        LPLog.INSTANCE.d(TAG + logTagSuffix(), "originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());
        return originalBitmap;
    }

    /**
     * A null path from convertAndSaveFullImage can mean either that encoding failed or that the
     * encoded image exceeded the size limit, yet both cases are reported as too large.
     */
    protected String saveOriginalImage(Bitmap originalBitmap) throws FileSharingException {
        // Save the original image to disk
        String originalFilePath =
                convertAndSaveFullImage(originalBitmap, uploadImageTaskParams.getFilePath(), uploadImageTaskParams.isImageFromCamera(), uploadImageTaskParams.getFileTypeExtension());
        if (originalFilePath == null) {
            LPLog.INSTANCE.d(TAG, "UploadImageTask: file is too large after compression");
            throw new FileSharingException("File is too large after compression");
        }
        return originalFilePath;
    }

    /**
     * Uses the same source URI as the full image but a separate configured size limit. Blur is
     * applied only when requested.
     */
    protected Bitmap processThumbnailImage(int imageOrientation, boolean imageOriginIsFromCamera, boolean shouldAddBlur) {
        // Create a resized bitmap for the thumbnail
        int lpImageThumbnailLongerDimensionResize =
                Configuration.getInteger(R.integer.thumbnail_longer_dimension_resize);
        int lpImageThumbnailBlurRadius =
                Configuration.getInteger(R.integer.lp_image_thumbnail_blur_radius);
        Bitmap thumbnailBitmap =
                ImageUtils.createResizedBitmap(uploadImageTaskParams.getFileUri(), lpImageThumbnailLongerDimensionResize, imageOrientation, imageOriginIsFromCamera);

        if (shouldAddBlur) {
            try {
                // If blurring throws, the failure is only logged and the unblurred thumbnail is
                // kept and returned.
                thumbnailBitmap = ImageUtils.createBlurredBitmap(lpImageThumbnailBlurRadius, thumbnailBitmap);
            } catch (Exception e) {
                LPLog.INSTANCE.w(TAG, "Failed to add blur effect to an image. Radius: " + lpImageThumbnailBlurRadius + " Error: " + e);
            }
        }

        LPLog.INSTANCE.d(TAG + logTagSuffix(), "thumbnailBitmap size: " + thumbnailBitmap.getWidth() + ", " + thumbnailBitmap.getHeight());
        return thumbnailBitmap;
    }

    protected String saveThumbnailImage(Bitmap thumbnailBitmap) throws FileSharingException {
        // Save the thumbnailBitmap resized image to disk
        String thumnailFilePath = saveThumbnail(thumbnailBitmap, uploadImageTaskParams.getFileTypeExtension());
        if (thumnailFilePath == null) {
            LPLog.INSTANCE.e(TAG + logTagSuffix(), ErrorCode.ERR_000000B1, "run: Could not save image thumbnail to disk");
            throw new FileSharingException("Could not save thumbnailBitmap image to disk");
        }
        return thumnailFilePath;
    }

    /**
     * Returns null if encoding fails, which saveThumbnailImage turns into an exception. The
     * extension must be non-null, and the comparison is case-sensitive.
     */
    private String saveThumbnail(Bitmap bitmap, String imageFormatExtension) {
        // Any other extension is replaced with jpg, so "gif" or even "JPG" produces a jpg
        // thumbnail.
        if (!imageFormatExtension.equals("jpg") && !imageFormatExtension.equals("png")) {
            imageFormatExtension = "jpg";
        }

        String convertToMimeType = imageFormatExtension;
        // Quality 100 keeps the thumbnail at full encoder quality; the full image uses a
        // configured rate instead.
        byte[] bitmapInBytesArr =
                ImageUtils.getOutputStreamFromBitmap(bitmap, 100, convertToMimeType);
        if (bitmapInBytesArr == null) {
            return null;
        }
        // Store a Base64 representation of the thumbnail
        mBase64 = ImageUtils.bitmapToBase64(bitmapInBytesArr);
        LPLog.INSTANCE.d(TAG + logTagSuffix(), "run: Thumbnail Base64: " + mBase64);
        // Save thumnailBitmap image to disk
        return ImageUtils.saveBitmapToDisk(Infra.instance.getApplicationContext(), bitmapInBytesArr,
                uploadImageTaskParams.getBrandId(), ImageUtils.ImageFolderType.PREVIEW, imageFormatExtension);
    }

    /**
     * Encodes, size-checks, then saves. The caller passes isImageFromCamera as
     * shouldDeleteSourceFile.
     */
    private String convertAndSaveFullImage(Bitmap originalBitmap, String originalImageFilePath,
                                           boolean shouldDeleteSourceFile, String imageFormatExtension) {
        // Fills mOriginalFileByteArray as a side effect instead of returning the bytes.
        createOriginalImageByteArray(originalBitmap, imageFormatExtension);

        if (mOriginalFileByteArray == null) {
            return null;
        }

        LPLog.INSTANCE.d(TAG, "convertAndSaveFullImage: size of full image file (after compression): " + mOriginalFileByteArray.length);
        int maxImageSizeKB = Configuration.getInteger(R.integer.max_image_size_kb);
        // in Converting to Kilo bytes : 1 KB = 1000 B
        if (mOriginalFileByteArray.length > 1000 * maxImageSizeKB) {
            return null;
        }

        // When true, the compressed bytes are written over the source path itself. Otherwise they
        // go to the brand's FULL image folder.
        if (shouldDeleteSourceFile) {
            return ImageUtils.saveBitmapToDisk(this.mOriginalFileByteArray, new File(originalImageFilePath));
        } else {
            return ImageUtils.saveBitmapToDisk(Infra.instance.getApplicationContext(),
                    this.mOriginalFileByteArray,
                    uploadImageTaskParams.getBrandId(), ImageUtils.ImageFolderType.FULL, imageFormatExtension);
        }
    }

    /**
     * Overridable hook that must set mOriginalFileByteArray, since convertAndSaveFullImage reads
     * that field right after calling it.
     */
    protected void createOriginalImageByteArray(Bitmap originalBitmap, String imageFormatExtension) {
        int fullImageCompressionRate =
                Configuration.getInteger(R.integer.full_image_compression_rate);
        LPLog.INSTANCE.d(TAG, "convertAndSaveFullImage: compression rate for full image: " + fullImageCompressionRate);

        mOriginalFileByteArray
                = ImageUtils.getOutputStreamFromBitmap(originalBitmap, fullImageCompressionRate, imageFormatExtension);
    }

    /**
     * Assigns the inherited sendMessageCommand field. The callback setup must follow the
     * assignment because it works on that command.
     */
    protected void createSendMessageCommand(String thumnailFilePath, String originalFilePath) {
        Messaging messaging = MessagingFactory.getInstance().getController();

        // Create a message command
        sendMessageCommand =
                new SendImageCommand(messaging, uploadImageTaskParams.getTargetId(),
                        uploadImageTaskParams.getBrandId(),
                        uploadImageTaskParams.getFileContentType(),
                        thumnailFilePath, originalFilePath,
                        uploadImageTaskParams.getFileTypeExtension(),
                        uploadImageTaskParams.getMessage());
        setSendMessageCommandCallback();
    }

    /**
     * Resolves the log tag suffix by reflectively calling a static no-argument method whose class and
     * method names are decoded from the encoded table.
     */
    private static Object logTagSuffix() {
        try {
            // Both names come from decodeString, with seeds taken from element 15 of the table:
            // that element plus one for the class, and its negation for the method.
            byte classNameSeed = (byte) (encodedStrings[15] + 1);
            Object[] className = new Object[1];
            decodeString(classNameSeed, classNameSeed, classNameSeed, className);
            Class<?> suffixClass = Class.forName((String) className[0]);
            byte methodNameSeed = (byte) -encodedStrings[15];
            Object[] methodName = new Object[1];
            decodeString(methodNameSeed, methodNameSeed, methodNameSeed, methodName);
            // invoke(null) only works for a static method. Its result is returned unconverted and
            // string-concatenated onto TAG by the log calls.
            return suffixClass.getMethod((String) methodName[0]).invoke(null);
        } catch (Throwable e) {
            // Reflection wraps an exception thrown by the invoked method. Unwrapping lets it
            // propagate as the original type, even out of the logging calls in the constructor.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The same seed is passed for all three parameters. The start value, output length and table
     * start index are each a linear function of it. Each following byte is the previous value
     * minus the next table byte plus two.
     */
    private static void decodeString(short indexSeed, int valueSeed, int lengthSeed, Object[] result) {
        int value = 106 - valueSeed * 7;
        int length = 16 - lengthSeed * 3;
        int index = 15 - indexSeed * 12;
        byte[] table = encodedStrings;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        // encodedStrings is only assigned in its declaration, so the else branch is taken in
        // practice.
        if (table == null) {
            position = 0;
            value = index - value + 2;
        } else {
            position = 0;
        }
        while (true) {
            // The first byte is written from the derived start value before any table byte is
            // read.
            decoded[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte constructor maps each byte to a char whose high byte is zero.
                result[0] = new String(decoded, 0);
                return;
            }
            position++;
            value = value - table[index] + 2;
        }
    }

    // Throws the given throwable without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
