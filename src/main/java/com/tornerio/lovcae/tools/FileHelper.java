/*
 * Stores lists as one serialized ArrayList per file. readAnyArray deserializes a file, and
 * writeArrayWithTemp reads the existing list, appends the new items and rewrites the whole file.
 * Both go through toFile, which maps paths starting with /sdcard/ onto the external storage
 * directory.
 */
package com.tornerio.lovcae.tools;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 本地列表文件(搜索历史 SEARCHTA、浏览足迹 SHOPTEMP), 整个 ArrayList 序列化保存
 */
public class FileHelper {

    private static final String SDCARD = "/sdcard/";

    /**
     * 读取列表, 文件不存在或读取失败时返回空列表
     */
    public static ArrayList readArray(String path) {
        // The cast expects the file to hold an ArrayList; the empty-list fallbacks in readAnyArray
        // also meet that expectation.
        return (ArrayList) readAnyArray(path);
    }

    /**
     * 读取保存的对象(ArrayList), 文件不存在或读取失败时返回空列表
     */
    public static Object readAnyArray(String path) {
        File file = toFile(path);
        // A missing file is treated as an empty list rather than an error.
        if (!file.exists()) {
            return new ArrayList();
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 把 list 追加到 dir + fileName 中已有的列表后面再保存
     */
    public static void writeArrayWithTemp(ArrayList list, String dir, String fileName) {
        File folder = toFile(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        // The whole existing list is loaded and the new items appended, so duplicates are kept and
        // the file grows with each call; an unreadable file counts as empty, so this write
        // replaces it with only the new items.
        ArrayList all = readArray(file.getPath());
        all.addAll(list);
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates the file, so the full combined list must be written each
            // time.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(all);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 调用处写的是 /sdcard/..., 换成外部存储目录
     */
    private static File toFile(String path) {
        // Example: /sdcard/app/history becomes app/history under the external storage directory;
        // other paths are used as given.
        if (path.startsWith(SDCARD)) {
            return new File(Environment.getExternalStorageDirectory(), path.substring(SDCARD.length()));
        }
        return new File(path);
    }
}
