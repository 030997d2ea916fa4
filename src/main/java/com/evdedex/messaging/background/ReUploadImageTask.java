/*
 * Re-sends an image uploaded before by overriding the steps of UploadImageTask so they reuse the
 * files already on disk. The original and thumbnail bitmaps are read back from their stored paths,
 * and the save steps return those same paths. The thumbnail is encoded to Base64, and the send
 * step builds a ReSendImageCommand carrying the existing event id and file row id. Every log line
 * appends a suffix obtained through tagSuffix.
 */
package com.evdedex.messaging.background;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.filesharing.image.ReUploadImageTaskBundle;
import com.evdedex.messaging.commands.ReSendImageCommand;

/**
 * This task does the image re-sending process.
 */
public class ReUploadImageTask extends UploadImageTask {

    // region Members

    private static final String TAG = "ReUploadImageTask";

    /**
     * Table read only by decodeString.
     */
    private static byte[] encodedBytes = {18, -78, -55, -33, -16, 5, 2, 15, -7, -4, 34, -18, -8, 15, 6, -1, 11, -19, 23,
            53, -60, 13, -11, 9, 59, -36, -18, -8, 15, 6, -1};

    /**
     * Set to 150 in the static block below; not read inside this class.
     */
    public static final int MAX_SIZE;

    static {
        MAX_SIZE = 150;
    }

    // endregion

    // region Constructor

    public ReUploadImageTask(ReUploadImageTaskBundle uploadImageTaskBundle, Integer clientMsgId) {
        super(uploadImageTaskBundle, clientMsgId);

        // Keeps the bundle's file row id, which the send command below receives.
        mFileRowId = uploadImageTaskBundle.getFileRowId();

        // tagSuffix runs here during construction, so any exception it rethrows escapes the
        // constructor.
        LPLog.INSTANCE.d(TAG + tagSuffix(), "imageTypeExtension = " + uploadImageTaskParams.getFileTypeExtension() + ", imageContentType = " + uploadImageTaskParams.getFileContentType());
    }

    // endregion

    // region Overridden Methods

    @Override
    protected Bitmap processOriginalImage(int maxSize, boolean skipCreateImageFile) {
        // Ignores maxSize and skipCreateImageFile and loads the stored file as is; the log line
        // dereferences the bitmap, so a null from getBitmap throws here.
        Bitmap originalBitmap = ImageUtils.getBitmap(uploadImageTaskParams.getFilePath());
        LPLog.INSTANCE.d(TAG + tagSuffix(), "originalBitmap size (w, h): " + originalBitmap.getWidth() + ", " + originalBitmap.getHeight());
        return originalBitmap;
    }

    @Override
    protected String saveOriginalImage(@NonNull Bitmap bitmap) {
        // Builds the original image bytes through the superclass helper but returns the stored
        // file path rather than a new one.
        createOriginalImageByteArray(bitmap, uploadImageTaskParams.getFileTypeExtension());
        return uploadImageTaskParams.getFilePath();
    }

    /**
     * When we re-sending an image we already have its thumbnail file path.
     */
    @Override
    protected Bitmap processThumbnailImage(int maxSize, boolean forceSquare, boolean skipCreateImageFile) {
        // Ignores all parameters; the cast relies on the task parameters being the
        // ReUploadImageTaskBundle passed to the constructor.
        Bitmap thumbnail = ImageUtils.getBitmap(((ReUploadImageTaskBundle) uploadImageTaskParams).getThumbnailLocalPath());
        return thumbnail;
    }

    @Override
    protected String saveThumbnailImage(@NonNull Bitmap bitmap) {
        // Encodes at quality 100 with the stored extension; a null result ends the step with null
        // and leaves mBase64 unchanged.
        byte[] imageBytes = ImageUtils.getOutputStreamFromBitmap(bitmap, 100, uploadImageTaskParams.getFileTypeExtension());
        if (imageBytes == null) {
            return null;
        }
        mBase64 = ImageUtils.bitmapToBase64(imageBytes);
        LPLog.INSTANCE.d(TAG + tagSuffix(), "processThumbnailImage: Thumbnail Base64: " + mBase64);

        return ((ReUploadImageTaskBundle) uploadImageTaskParams).getThumbnailLocalPath();
    }

    /**
     * Creates a new ReSendImageCommand
     */
    @Override
    protected void createSendMessageCommand(String remotePath, String remoteThumbnailPath) {
        Messaging controller = MessagingFactory.getInstance().getController();
        // The bundle's event id and file row id tie the command to the existing message event and
        // file row.
        sendMessageCommand = new ReSendImageCommand(controller, uploadImageTaskParams.getTargetId(), uploadImageTaskParams.getBrandId(),
                uploadImageTaskParams.getFileContentType(), remotePath, remoteThumbnailPath,
                uploadImageTaskParams.getFileTypeExtension(), ((ReUploadImageTaskBundle) uploadImageTaskParams).getEventId(),
                uploadImageTaskParams.getMessage(), ((ReUploadImageTaskBundle) uploadImageTaskParams).getFileRowId());

        // Follows the assignment above because the command field is set only there.
        setSendMessageCommandCallback();
    }

    // endregion

    // region Private Methods

    /**
     * Decodes a class and a static method name, invokes that method and returns its result,
     * which is appended to the log tag.
     */
    private static Object tagSuffix() {
        // Both names come from decodeString with seeds taken from encodedBytes[15]. The method is
        // looked up with no parameter types and invoked statically with no arguments. Any failure
        // is rethrown unchecked, using the wrapped cause when there is one, such as the target
        // exception of a failed invoke.
        try {
            Object[] className = new Object[1];
            decodeString((byte) (encodedBytes[15] + 1), (byte) encodedBytes[16], (byte) -encodedBytes[15], className);
            Class<?> clazz = Class.forName((String) className[0]);
            byte negatedSeed = (byte) -encodedBytes[15];
            byte seed = (byte) encodedBytes[15];
            Object[] methodName = new Object[1];
            decodeString(negatedSeed, seed, (byte) (seed + 1), methodName);
            return clazz.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes a string from encodedBytes and stores it in out[0].
     */
    private static void decodeString(byte lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        // Length, starting value and read position come from the three seeds. Each following
        // character is the previous value minus the next table entry plus 2, truncated to a byte.
        int length = 16 - lengthSeed * 3;
        int value = valueSeed * 7 + 99;
        int index = offsetSeed + 4;
        byte[] source = encodedBytes;
        byte[] chars = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            position = 0;
            value = last - value + 2;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte, so with 0 each char is the byte's
                // unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = source[index];
            position++;
            value = value - delta + 2;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an unchecked type parameter lets any Throwable, checked ones included, be
        // thrown without a throws clause; the return type only lets callers write throw.
        throw (T) thrown;
    }

    // endregion

}
