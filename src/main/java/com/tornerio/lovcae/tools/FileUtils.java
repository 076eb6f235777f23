/*
 * Writes a byte array to a file of the given name in the public Downloads directory and returns
 * its absolute path, or an empty string when writing fails.
 */
package com.tornerio.lovcae.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 把字节写入下载目录下的文件，返回文件路径，失败返回空
     */
    public static String createFileWithByte(byte[] bytes, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            // Creates the folder if needed; mkdirs just returns false when it already exists.
            dir.mkdirs();
            // An existing file with the same name is truncated and overwritten.
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers must test for the empty string, since the exception does not reach them.
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
