/*
 * Starts a system image picker for result code 188 and, once the caller passes the returned intent
 * to getData, copies each chosen image into the app cache and wraps its path in a LocalMedia.
 * initImg tries a document chooser first and falls back to the gallery pick action if no app
 * handles it. getData gathers URIs from the clip data or the single data URI, then copyToCache
 * streams each one into a file and releases both streams through close.
 */
package com.tornerio.lovcae.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.tornerio.lovcae.config.BaseApplicaiton;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图片：打开系统的图片选择，结果回到 onActivityResult，requestCode 为 188
 */
public class BoxingUtils {

    /**
     * Callers match this against requestCode in onActivityResult before calling getData.
     */
    public static final int REQUEST_CODE = 188;

    /**
     * @param max 大于 1 时允许多选（系统选择器不限制张数）
     */
    public static void initImg(Activity activity, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A max of 1 or less keeps single selection; any larger value only switches multiple
        // selection on and sets no upper count.
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // 没有文件选择器时改用相册
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (max > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(pick, REQUEST_CODE);
        }
    }

    /**
     * 取选中的图片。每张先复制到缓存目录，getPath() 是这个文件的路径，调用方可以直接 new File(path)。
     * data 为空（取消选择）时返回空列表
     */
    public static List<LocalMedia> getData(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        // Clip data is checked first because multi-select results put every item there; the single
        // data URI is used only when it is absent.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        // The application instance supplies the context, so getData needs no context parameter.
        Context context = BaseApplicaiton.getInstance();
        for (int i = 0; i < uris.size(); i++) {
            // Index i goes into the file name so files copied in the same millisecond stay
            // distinct; a failed copy is skipped, so the list can be shorter than the selection.
            File file = copyToCache(context, uris.get(i), i);
            if (file != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                list.add(media);
            }
        }
        return list;
    }

    private static File copyToCache(Context context, Uri uri, int index) {
        ContentResolver resolver = context.getContentResolver();
        // The extension comes from the resolver's MIME type, e.g. image/png gives png; when no
        // extension is found the file ends in .jpg.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(context.getCacheDir(), "pick");
        dir.mkdirs();
        // Name example: the second image copied at millis T with type image/png becomes T_1.png in
        // the pick folder.
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));

        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            // If openInputStream gives null, null is returned before any output file is opened.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every path; close skips null, so a stream that was never
            // opened is ignored.
            close(in);
            close(out);
        }
    }

    /**
     * Closes quietly: null is skipped and an IOException is printed, not thrown, so closing cannot
     * replace the result decided in the try block.
     */
    private static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
