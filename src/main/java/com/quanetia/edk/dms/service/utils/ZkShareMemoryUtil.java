package com.quanetia.edk.dms.service.utils;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hands a byte block over through a file descriptor: the bytes go into an unlinked temporary
 * file whose descriptor is passed on and read once.
 */
public class ZkShareMemoryUtil {

    public static ParcelFileDescriptor writeShareMemory(byte[] data, int length) throws IOException {
        File file = File.createTempFile("zk_share_memory", ".bin");
        try {
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(data, 0, length);
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } finally {
            file.delete();
        }
    }

    /**
     * Reads up to length bytes into dst and closes the descriptor. A null descriptor leaves dst
     * as it is.
     */
    public static int readShareMemory(ParcelFileDescriptor fileDescriptor, byte[] dst, int length) {
        if (fileDescriptor == null) {
            return 0;
        }
        int total = 0;
        try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            int read;
            while (total < length && (read = inputStream.read(dst, total, length - total)) > 0) {
                total += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fileDescriptor.close();
            } catch (IOException ignore) {
            }
        }
        return total;
    }
}
