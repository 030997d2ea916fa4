/*
 * Describes one file download and its state so it can be passed between components as a
 * Parcelable. writeToParcel and the CREATOR must write and read the fields in the same order: url,
 * status name, progress, downloaded size, total size, file path, error message; adding a field
 * means changing both.
 */
package com.galbevel.connect.core.internal.filemanager.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.galbevel.connect.core.internal.filemanager.download.status.DownloadStatus;

/** One file to download, handed to the download service, and where its download stands. */
public final class DownloadRequest implements Parcelable {
    public static final Parcelable.Creator<DownloadRequest> CREATOR = new Parcelable.Creator<DownloadRequest>() {
        @Override
        public DownloadRequest createFromParcel(Parcel in) {
            DownloadRequest request = new DownloadRequest(in.readString());
            String status = in.readString();
            // Status travels as its enum name, with null kept as null; an unknown name would make
            // valueOf throw IllegalArgumentException.
            request.status = status == null ? null : DownloadStatus.valueOf(status);
            request.progress = in.readInt();
            request.downloadedSize = in.readLong();
            request.totalSize = in.readLong();
            request.filePath = in.readString();
            request.errorMessage = in.readString();
            return request;
        }

        @Override
        public DownloadRequest[] newArray(int size) {
            return new DownloadRequest[size];
        }
    };

    /**
     * Only the url is fixed at construction; every other field keeps its default of null or zero
     * until a setter fills it.
     */
    private final String url;
    private DownloadStatus status;
    private int progress;
    private long downloadedSize;
    private long totalSize;
    private String filePath;
    private String errorMessage;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Mirrors the null handling in createFromParcel, which turns null back into a null status.
        dest.writeString(status == null ? null : status.name());
        dest.writeInt(progress);
        dest.writeLong(downloadedSize);
        dest.writeLong(totalSize);
        dest.writeString(filePath);
        dest.writeString(errorMessage);
    }
}
