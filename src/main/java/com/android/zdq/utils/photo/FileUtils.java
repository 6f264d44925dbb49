/*
 * File helpers that create a directory when needed, write a string to a file as UTF-8, and read a
 * whole file into a string. writeFileFromString uses createOrExistsDir for the parent directory.
 * Both stream methods close their stream through closeQuietly in finally. They report failure by
 * returning false or null instead of throwing.
 */
package com.android.zdq.utils.photo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 目录已存在返回 true，不存在则创建，返回是否创建成功
     */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().length() == 0) {
            return false;
        }
        File dir = new File(dirPath);
        // A plain file already at the path counts as failure; mkdirs also creates any missing
        // ancestors.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /**
     * 把字符串写入文件（UTF-8），需要时创建上级目录
     *
     * @param append true 追加，false 覆盖
     */
    public static boolean writeFileFromString(String filePath, String content, boolean append) {
        if (filePath == null || content == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // A bare file name has no parent, so no directory is created and the path is resolved
        // against the working directory.
        if (parent != null && !createOrExistsDir(parent.getPath())) {
            return false;
        }
        OutputStream os = null;
        try {
            // With append, new bytes go after the existing content; otherwise the file is
            // truncated first.
            os = new FileOutputStream(file, append);
            os.write(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(os);
        }
    }

    /**
     * 按编码读取文件全部内容；文件不存在或读取失败返回 null
     */
    public static String readFile2String(String filePath, String charsetName) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read signals end of stream with -1.
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // A null or blank charset uses the platform default. An unknown name throws
            // UnsupportedEncodingException, an IOException, so the method returns null.
            return (charsetName == null || charsetName.trim().length() == 0)
                    ? bos.toString() : bos.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are dropped so they cannot replace the method's own result.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
