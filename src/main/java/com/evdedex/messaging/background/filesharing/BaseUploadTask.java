/*
 * Drives one file upload through a fixed sequence: startUpload has the SendFileCommand add the
 * message to the database, and the command's listener records the message and file row ids. Once
 * the message is updated, the listener asks over the socket for an upload URL, and the bytes are
 * then sent with an HTTP request; sendPublishFile later has the command publish the file details.
 * Subclasses supply the file bytes, thumbnail, task id and a bundle holding brand id, extension,
 * domain and REST parameters. Each stage moves mStatus through setStatus, which also writes the
 * status to the files table and refreshes the message row. Failures go through onUploadFailed, and
 * the network callbacks skip further work once the status is FAILED.
 */
package com.evdedex.messaging.background.filesharing;

import com.evdedex.api.response.BaseGenerateURLResponse;
import com.evdedex.api.response.IOnUrlReady;
import com.evdedex.api.response.model.QueryParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.log.LPLog;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.UploadFileTaskCallback;
import com.evdedex.messaging.commands.SendFileCommand;
import com.evdedex.messaging.network.http.UploadFileRequest;
import com.evdedex.messaging.network.socket.requests.GetUrlForUploadRequest;

import java.util.List;

/**
 * Subclasses must assign sendMessageCommand before calling setSendMessageCommandCallback or
 * onConnectionAvailable, because both dereference it without a null check.
 */
public abstract class BaseUploadTask {

    /**
     * Called once in generateUrl for the size sent with the URL request and again in uploadToSwift
     * for the bytes sent, so both calls need to yield the same content.
     */
    protected abstract byte[] getFileByteArray();

    public abstract int getTaskId();

    public abstract String getThumbnailBase64();

    /**
     * Read on every stage for brand id, extension, domain and REST parameters, so it must be
     * available from the URL request through sendPublishFile.
     */
    protected abstract UploadFileTaskBundle getUploadTaskBundle();

    /**
     * A null timeout keeps the default of 30000 in mUploadTimeout, which is later handed to
     * UploadFileRequest.
     */
    public BaseUploadTask(Integer uploadTimeout) {
        if (uploadTimeout != null) {
            this.mUploadTimeout = uploadTimeout.intValue();
        }
    }

    /**
     * Links the command's database events to this task: the first event records row ids, and the
     * second starts URL generation.
     */
    protected void setSendMessageCommandCallback() {
        this.sendMessageCommand.setCallback(new SendFileCommand.SendFileCommandListener() {
            @Override
            public void onFileAddedToDB(long messageRowId, long fileRowId) {
                // Ids are stored before the callback runs, so setStatus then updates the real file
                // row instead of skipping the -1 sentinel, and notifyChange targets the right
                // message.
                BaseUploadTask.this.mFileRowId = fileRowId;
                BaseUploadTask.this.mMessageRowId = messageRowId;
                if (BaseUploadTask.this.mUploadFileTaskCallback != null) {
                    BaseUploadTask.this.mUploadFileTaskCallback.onFileAddedToDB();
                }
            }

            @Override
            public void onMessageUpdatedInDB() {
                // The URL request starts only after the message row update is reported, not
                // directly from startUpload.
                BaseUploadTask.this.generateUrl();
            }
        });
    }

    private void generateUrl() {
        try {
            // The status is set and persisted before the request is sent, so the row shows
            // REQUESTING_URL while waiting for the socket reply.
            setStatus(FilesTable.LoadStatus.REQUESTING_URL);
            LPLog log = LPLog.INSTANCE;
            Object tagSuffix;
            // The log tag suffix comes from a static no-argument method whose class and method
            // names decodeString builds from CampaignParams; the class is loaded and the method
            // invoked reflectively.
            try {
                byte classStart = CampaignParams[15];
                Object[] className = new Object[1];
                decodeString(classStart, classStart, (byte) (classStart - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodStart = (byte) (CampaignParams[15] - 1);
                byte methodOffset = CampaignParams[15];
                Object[] methodName = new Object[1];
                decodeString(methodStart, methodStart, methodOffset, methodName);
                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                // Reflection wraps a failure of the invoked method in an exception whose cause is
                // the real error, so the cause is rethrown when present; the outer catch passes it
                // on unchecked through sneakyThrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            log.d(TAG + tagSuffix, "generateUrlRunnable");
            SocketManager socketManager = SocketManager.getInstance();
            Messaging controller = MessagingFactory.getInstance().getController();
            // The request carries brand id, byte count and extension; the reply arrives in the
            // IOnUrlReady callback below.
            socketManager.send(new GetUrlForUploadRequest(controller, getUploadTaskBundle().getBrandId(), getFileByteArray().length, getUploadTaskBundle().getFileTypeExtension(), new IOnUrlReady() {
                // This callback has its own table; decodeString inside this class reads it, not
                // the outer CampaignParams.
                private static byte[] CampaignParams = {18, -78, -55, -33, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
                public static final int component1 = 80;

                @Override
                public void onUrlReady(BaseGenerateURLResponse response) {
                    try {
                        LPLog log = LPLog.INSTANCE;
                        Object tagSuffix;
                        try {
                            byte classLength = CampaignParams[15];
                            byte classStart = CampaignParams[15];
                            Object[] className = new Object[1];
                            // Arguments are ordered to match this class's decodeString signature
                            // (length, offset, start), which differs from the outer one.
                            decodeString(classLength, (byte) (classLength - 1), classStart, className);
                            Class<?> targetClass = Class.forName((String) className[0]);
                            byte methodLength = (byte) (CampaignParams[15] - 1);
                            byte methodOffset = CampaignParams[15];
                            Object[] methodName = new Object[1];
                            decodeString(methodLength, methodOffset, (byte) (methodOffset - 1), methodName);
                            tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        log.d("BaseUploadTask" + tagSuffix, "URL ready!!" + response.relativePath);
                        // The relative path is kept for uploadToSwift and sendPublishFile, and is
                        // also written to the file row keyed by mFileRowId.
                        BaseUploadTask.this.mRelativePath = response.relativePath;
                        MessagingFactory.getInstance().getController().amsFiles.updateRelativePath(BaseUploadTask.this.mFileRowId, BaseUploadTask.this.mRelativePath);
                        // If a failure was recorded meanwhile, for example by
                        // onConnectionUnavailable, the status is FAILED and the upload is not
                        // started.
                        if (!BaseUploadTask.this.isUploadFailed()) {
                            BaseUploadTask.this.uploadToSwift(response.queryParams);
                        }
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }

                @Override
                public void onUrlError(String msg) {
                    // The guard keeps a second failure report from re-failing the message and
                    // calling the callback again.
                    if (!BaseUploadTask.this.isUploadFailed()) {
                        BaseUploadTask baseUploadTask = BaseUploadTask.this;
                        baseUploadTask.onUploadFailed(new Exception("failed to generate url." + msg));
                    }
                }

                // Builds length*3+13 bytes: the first is start*7+99, and each next one is the
                // previous plus data[index]+2, with index starting at 15-offset*12 and advanced
                // before each read. With length 1 the result has 16 bytes. String(byte[], 0) turns
                // each byte into a char with a zero high byte, so every char is the byte's
                // unsigned value.
                private static void decodeString(int length, short offset, byte start, Object[] out) {
                    byte[] data = CampaignParams;
                    int value = start * 7 + 99;
                    int index = 15 - offset * 12;
                    int size = length * 3 + 13;
                    byte[] result = new byte[size];
                    int last = size - 1;
                    int pos;
                    if (data == null) {
                        pos = 0;
                        value = index + value + 2;
                    } else {
                        pos = 0;
                    }
                    while (true) {
                        result[pos] = (byte) value;
                        if (pos == last) {
                            out[0] = new String(result, 0);
                            return;
                        }
                        index++;
                        byte delta = data[index];
                        pos++;
                        value = value + delta + 2;
                    }
                }

                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
                    throw (T) th;
                }
            }));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void setCallBack(UploadFileTaskCallback uploadFileTaskCallback) {
        this.mUploadFileTaskCallback = uploadFileTaskCallback;
    }

    /**
     * Second network stage: uses mRelativePath from onUrlReady plus the query parameters from that
     * reply.
     */
    private void uploadToSwift(QueryParams queryParams) {
        try {
            LPLog log = LPLog.INSTANCE;
            Object tagSuffix;
            try {
                byte classStart = CampaignParams[15];
                Object[] className = new Object[1];
                decodeString(classStart, classStart, (byte) (classStart - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodStart = (byte) (CampaignParams[15] - 1);
                byte methodOffset = CampaignParams[15];
                Object[] methodName = new Object[1];
                decodeString(methodStart, methodStart, methodOffset, methodName);
                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            log.d(TAG + tagSuffix, "uploading to swift..");
            // UPLOADING is persisted before the HTTP request starts, so the file row reflects the
            // transfer in progress.
            setStatus(FilesTable.LoadStatus.UPLOADING);
            String swiftDomain = getUploadTaskBundle().getSwiftDomain();
            String relativePath = this.mRelativePath;
            // Certificates from the REST parameters go to UploadFileRequest together with domain,
            // path and query parameters.
            List<String> certificates = getUploadTaskBundle().getRestParams().mCertificates;
            ICallback<Object, Throwable> uploadCallback = new ICallback<Object, Throwable>() {
                private static byte[] CampaignParams = {73, 49, 124, 25, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
                public static final int component1 = 246;

                @Override
                public void onSuccess(Object result) {
                    try {
                        // A success that arrives after a failure was recorded is ignored, so
                        // COMPLETED does not overwrite FAILED here.
                        if (!BaseUploadTask.this.isUploadFailed()) {
                            LPLog log = LPLog.INSTANCE;
                            Object tagSuffix;
                            try {
                                byte classStart = (byte) (CampaignParams[15] - 1);
                                Object[] className = new Object[1];
                                decodeString(classStart, classStart, classStart, className);
                                Class<?> targetClass = Class.forName((String) className[0]);
                                byte methodStart = CampaignParams[15];
                                Object[] methodName = new Object[1];
                                decodeString(methodStart, methodStart, methodStart, methodName);
                                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            log.d("BaseUploadTask" + tagSuffix, "uploading to swift succeeded!");
                            // COMPLETED is set before the callback, so isUploadCompleted already
                            // returns true when onUploadFinishedSuccessfully runs.
                            BaseUploadTask.this.setStatus(FilesTable.LoadStatus.COMPLETED);
                            if (BaseUploadTask.this.mUploadFileTaskCallback != null) {
                                BaseUploadTask.this.mUploadFileTaskCallback.onUploadFinishedSuccessfully(BaseUploadTask.this);
                            }
                        }
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }

                @Override
                public void onError(Throwable th) {
                    // Same guard as onUrlError: an upload error after an earlier failure is not
                    // reported twice.
                    if (!BaseUploadTask.this.isUploadFailed()) {
                        BaseUploadTask baseUploadTask = BaseUploadTask.this;
                        baseUploadTask.onUploadFailed(new Exception("failed to upload to swift " + th.getMessage()));
                    }
                }

                // Result length is 16-length*3, so length 2 gives 10 bytes; length must be at most
                // 5, otherwise array creation or the first write fails. The first byte is
                // 106-start*7, and each next one adds data[index]+2, with index starting at
                // 16-offset*12 and advanced after each read. The labeled block exits early when
                // only one byte is wanted.
                private static void decodeString(byte length, short offset, byte start, Object[] out) {
                    int index = 16 - offset * 12;
                    byte[] data = CampaignParams;
                    int current = 16 - length * 3;
                    int step = 106 - start * 7;
                    byte[] result = new byte[current];
                    decode:
                    {
                        int pos;
                        int size;
                        if (data == null) {
                            pos = 0;
                            size = current;
                        } else {
                            int first = 0;
                            size = current;
                            current = step;
                            pos = first + 1;
                            result[first] = (byte) current;
                            if (pos == size) {
                                break decode;
                            }
                            step = data[index];
                        }
                        while (true) {
                            current = current + step + 2;
                            index++;
                            int slot = pos;
                            pos = slot + 1;
                            result[slot] = (byte) current;
                            if (pos == size) {
                                break;
                            }
                            step = data[index];
                        }
                    }
                    out[0] = new String(result, 0);
                }

                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
                    throw (T) th;
                }
            };
            // The request's outcome reaches uploadCallback; timeout and bytes come from this task.
            new UploadFileRequest(swiftDomain, relativePath, queryParams, certificates, uploadCallback, getFileByteArray(), this.mUploadTimeout).execute();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Entry point of the sequence; it does nothing if no command has been assigned yet.
     */
    public void startUpload() {
        SendFileCommand sendFileCommand = this.sendMessageCommand;
        if (sendFileCommand != null) {
            sendFileCommand.addMessageToDB();
        }
    }

    /**
     * Only a task still in NOT_STARTED acts on a connection event, so repeated events after the
     * sequence began do not restart it.
     */
    public void onConnectionAvailable() {
        try {
            LPLog log = LPLog.INSTANCE;
            Object tagSuffix;
            try {
                byte classStart = CampaignParams[15];
                Object[] className = new Object[1];
                decodeString(classStart, classStart, (byte) (classStart - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodStart = (byte) (CampaignParams[15] - 1);
                byte methodOffset = CampaignParams[15];
                Object[] methodName = new Object[1];
                decodeString(methodStart, methodStart, methodOffset, methodName);
                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            log.d(TAG + tagSuffix, "onConnectionAvailable");
            if (this.mStatus == FilesTable.LoadStatus.NOT_STARTED) {
                setStatus(FilesTable.LoadStatus.PROCESSING);
                // Moves to PROCESSING and asks the command to update the conversation id;
                // sendMessageCommand must be set here.
                this.sendMessageCommand.updateMessageConversationId();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Not guarded by isUploadFailed, so each call fails the message and notifies the callback
     * again.
     */
    public void onConnectionUnavailable() {
        onUploadFailed(new Exception("Failed to upload. connection unavailable"));
    }

    /**
     * Order: the command marks the message failed, then FAILED is persisted and the row refreshed,
     * then the callback runs with the status already FAILED.
     */
    protected void onUploadFailed(Throwable throwable) {
        LPLog.INSTANCE.d(TAG, "onUploadFailed. ", throwable);
        SendFileCommand sendFileCommand = this.sendMessageCommand;
        if (sendFileCommand != null) {
            sendFileCommand.failMessage();
        }
        setStatus(FilesTable.LoadStatus.FAILED);
        UploadFileTaskCallback uploadFileTaskCallback = this.mUploadFileTaskCallback;
        if (uploadFileTaskCallback != null) {
            uploadFileTaskCallback.onUploadFailed(this, throwable);
        }
    }

    /**
     * Refreshes the message by both row ids; before onFileAddedToDB both are still -1.
     */
    private void notifyChange() {
        MessagingFactory.getInstance().getController().amsMessages.updateFileMessageByRowId(this.mMessageRowId, this.mFileRowId).execute();
    }

    /**
     * Final step after the upload: mRelativePath from onUrlReady becomes the file path in the
     * published message; before that reply it is still null.
     */
    public void sendPublishFile(boolean nativeDomainIsSocket) {
        try {
            LPLog log = LPLog.INSTANCE;
            Object tagSuffix;
            try {
                byte classStart = CampaignParams[15];
                Object[] className = new Object[1];
                decodeString(classStart, classStart, (byte) (classStart - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodStart = (byte) (CampaignParams[15] - 1);
                byte methodOffset = CampaignParams[15];
                Object[] methodName = new Object[1];
                decodeString(methodStart, methodStart, methodOffset, methodName);
                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            log.d(TAG + tagSuffix, "sending PublishImage request..");
            this.sendMessageCommand.setFileDetails(this.mRelativePath, getUploadTaskBundle().getFileTypeExtension(), getThumbnailBase64());
            // The flag is passed through unchanged to setSendViaRest along with the bundle's REST
            // parameters.
            this.sendMessageCommand.setSendViaRest(nativeDomainIsSocket, getUploadTaskBundle().getRestParams());
            this.sendMessageCommand.execute();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * mStatus is assigned first, so readers and the logged line already see the new value.
     */
    public void setStatus(FilesTable.LoadStatus status) {
        try {
            this.mStatus = status;
            LPLog log = LPLog.INSTANCE;
            Object tagSuffix;
            try {
                byte classStart = CampaignParams[15];
                Object[] className = new Object[1];
                decodeString(classStart, classStart, (byte) (classStart - 1), className);
                Class<?> targetClass = Class.forName((String) className[0]);
                byte methodStart = (byte) (CampaignParams[15] - 1);
                byte methodOffset = CampaignParams[15];
                Object[] methodName = new Object[1];
                decodeString(methodStart, methodStart, methodOffset, methodName);
                tagSuffix = targetClass.getMethod((String) methodName[0], (Class<?>[]) null).invoke(null, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            log.d(TAG + tagSuffix, "set file status: " + status + " mFileRowId = " + this.mFileRowId);
            // -1 means the file row has not been added yet, so only the message is refreshed;
            // otherwise the refresh runs in the update's completion callback, after the new status
            // is stored.
            if (this.mFileRowId != -1) {
                MessagingFactory.getInstance().getController().amsFiles.updateStatus(this.mFileRowId, this.mStatus, result -> notifyChange());
            } else {
                notifyChange();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public long getMessageRowId() {
        return this.mMessageRowId;
    }

    public boolean isUploadCompleted() {
        return this.mStatus == FilesTable.LoadStatus.COMPLETED;
    }

    private boolean isUploadFailed() {
        return this.mStatus == FilesTable.LoadStatus.FAILED;
    }

    /**
     * Returns null while no command is assigned.
     */
    public String getEventId() {
        SendFileCommand sendFileCommand = this.sendMessageCommand;
        return sendFileCommand != null ? sendFileCommand.getEventId() : null;
    }

    private static final String TAG = "BaseUploadTask";
    /**
     * Table read by the outer decodeString; index 15 also supplies the arguments passed to it.
     */
    private static byte[] CampaignParams = {48, 67, 97, 27, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1};
    public static final int component2 = 71;
    public SendFileCommand sendMessageCommand;
    private UploadFileTaskCallback mUploadFileTaskCallback;
    /**
     * -1 marks that no file row exists yet; onFileAddedToDB replaces it and setStatus checks it.
     */
    public long mFileRowId = -1;
    private long mMessageRowId = -1;
    /**
     * Starts at NOT_STARTED, the only state in which onConnectionAvailable begins the sequence.
     */
    private FilesTable.LoadStatus mStatus = FilesTable.LoadStatus.NOT_STARTED;
    public byte[] mOriginalFileByteArray = null;
    /**
     * Default upload timeout handed to UploadFileRequest when the constructor receives null.
     */
    private int mUploadTimeout = 30000;
    private String mRelativePath;

    // Decodes an encoded name from CampaignParams; used to resolve the log tag suffix reflectively.
    private static void decodeString(short start, byte length, int offset, Object[] out) {
        // The result has length*3+13 chars and is returned through out[0]. The first char is
        // start*7+99, and each next one adds data[index]+2, with index starting at 16-offset*12
        // and advanced after each read. For length 1 that gives 16 chars, which reads 15 table
        // entries.
        byte[] data = CampaignParams;
        int index = 16 - offset * 12;
        int size = length * 3 + 13;
        int value = start * 7 + 99;
        byte[] result = new byte[size];
        int pos;
        if (data == null) {
            index++;
            value = value + size + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value = value + delta + 2;
            pos = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
