/*
 * Runs a photo flow across activity callbacks. A start call checks a permission, or requests it
 * and resumes in onRequestPermissionsResult, and then launches the camera or gallery.
 * attachToActivityForResult takes the result, can send the image to the system crop activity under
 * a private request code, and reports a File and Uri, or an error code, to the listener.
 * cameraFile and cropFile hold the target files between launch and result, so one instance must
 * survive across those calls. When no listener is set, both successes and failures go unreported.
 */
package com.android.zdq.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.android.zdq.global.ConstantTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍照 / 从相册选图（可选裁剪）。
 * 宿主 Activity 需在 onRequestPermissionsResult 与 onActivityResult 中转调本类同名方法。
 */
public class TakePictureManager {

    /** 权限被拒绝 */
    public static final int ERROR_PERMISSION_DENIED = 0;
    /** 用户取消或没有拿到图片 */
    public static final int ERROR_CANCELED = 1;
    /** 没有可处理该请求的应用，或无法创建图片文件 */
    public static final int ERROR_UNAVAILABLE = 2;

    /**
     * attachToActivityForResult claims every result with this code, so it must not clash with the
     * ConstantTag codes or with the host's own request codes.
     */
    private static final int CROP_REQUEST_CODE = 3;

    private Activity activity;
    private takePictureCallBackListener listener;

    /**
     * Stays false until setTailor is called, and nothing resets it, so once it is set every later
     * pick is cropped.
     */
    private boolean isTailor = false;
    /**
     * Passed unchanged as crop extras; aspectX=1 with aspectY=1 asks the crop app for a square.
     */
    private int aspectX, aspectY, outputX, outputY;

    /** 拍照输出文件 */
    private File cameraFile;
    /** 裁剪输出文件 */
    private File cropFile;

    public TakePictureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置裁剪参数，设置后拍照/选图得到的图片都会先裁剪
     */
    public void setTailor(int aspectX, int aspectY, int outputX, int outputY) {
        this.isTailor = true;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 拍照（需要相机权限）
     */
    public void startTakeWayByCarema() {
        // When the permission is missing, the request is sent and the camera opens later from
        // onRequestPermissionsResult if it is granted.
        if (requestIfDenied(ConstantTag.CAMERA_REQUEST_CODE, Manifest.permission.CAMERA)) {
            openCamera();
        }
    }

    /**
     * 从相册选择（需要读存储权限）
     */
    public void startTakeWayByAlbum() {
        // Same pattern as the camera: the album opens now or after the permission result.
        if (requestIfDenied(ConstantTag.OPEN_ALBUM_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openAlbum();
        }
    }

    /**
     * 权限都已授予返回 true；否则发起申请并返回 false
     */
    private boolean requestIfDenied(int requestCode, String... permissions) {
        // Only the missing permissions are requested, and the request code tells
        // onRequestPermissionsResult which action to resume.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left for the host to handle.
        if (requestCode != ConstantTag.CAMERA_REQUEST_CODE && requestCode != ConstantTag.OPEN_ALBUM_REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A grantResults array shorter than permissions counts the unmatched permissions as
            // denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (!denied.isEmpty() || permissions.length == 0) {
            // 申请被打断时 permissions 为空，同样按拒绝处理
            failed(ERROR_PERMISSION_DENIED, denied);
        } else if (requestCode == ConstantTag.CAMERA_REQUEST_CODE) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    private void openCamera() {
        // A new timestamped file each time, such as IMG_<millis>.jpg, is kept in the field until
        // the result arrives.
        cameraFile = newImageFile("IMG_");
        if (cameraFile == null) {
            // Without a writable picture directory, the camera is never launched.
            failed(ERROR_UNAVAILABLE, Collections.<String>emptyList());
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this file rather than returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        start(intent, ConstantTag.CAMERA_REQUEST_CODE);
    }

    private void openAlbum() {
        // Picks from the shared external image collection; the chosen item comes back as a Uri in
        // the result data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, ConstantTag.OPEN_ALBUM_REQUEST_CODE);
    }

    private void openCrop(Uri source) {
        // Each crop gets its own CROP_<millis>.jpg target.
        cropFile = newImageFile("CROP_");
        if (cropFile == null) {
            failed(ERROR_UNAVAILABLE, Collections.<String>emptyList());
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // The read grant lets the crop app open a content Uri that came from the gallery.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is written to cropFile through EXTRA_OUTPUT
        // instead of being returned as a bitmap in the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        start(intent, CROP_REQUEST_CODE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            failed(ERROR_UNAVAILABLE, Collections.<String>emptyList());
        }
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ConstantTag.CAMERA_REQUEST_CODE && requestCode != ConstantTag.OPEN_ALBUM_REQUEST_CODE
                && requestCode != CROP_REQUEST_CODE) {
            return;
        }
        // Covers a cancel at any stage, including the crop step after a successful capture.
        if (resultCode != Activity.RESULT_OK) {
            failed(ERROR_CANCELED, Collections.<String>emptyList());
            return;
        }
        if (requestCode == ConstantTag.CAMERA_REQUEST_CODE) {
            // A camera app can report OK without writing, so a missing or empty file counts as
            // canceled.
            if (cameraFile == null || !cameraFile.exists() || cameraFile.length() == 0) {
                failed(ERROR_CANCELED, Collections.<String>emptyList());
            } else if (isTailor) {
                // The result of the crop comes back later under CROP_REQUEST_CODE and is handled
                // by the last branch.
                openCrop(Uri.fromFile(cameraFile));
            } else if (listener != null) {
                listener.successful(false, cameraFile, Uri.fromFile(cameraFile));
            }
        } else if (requestCode == ConstantTag.OPEN_ALBUM_REQUEST_CODE) {
            // The gallery returns its choice in the result data, so a null Intent or a null Uri
            // means nothing was chosen.
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                failed(ERROR_CANCELED, Collections.<String>emptyList());
            } else if (isTailor) {
                // The gallery's content Uri is handed to the crop app directly, together with the
                // read grant added in openCrop.
                openCrop(uri);
            } else if (listener != null) {
                // 未裁剪的相册图片没有本地文件，只给 content Uri
                listener.successful(false, null, uri);
            }
        } else {
            // The crop result is checked the same way as the camera file: it must exist and be
            // non-empty.
            if (cropFile == null || !cropFile.exists() || cropFile.length() == 0) {
                failed(ERROR_CANCELED, Collections.<String>emptyList());
            } else if (listener != null) {
                // Only this path passes true for isTailor.
                listener.successful(true, cropFile, Uri.fromFile(cropFile));
            }
        }
    }

    /**
     * 在应用的外部私有图片目录（不可用时用内部 files 目录）新建图片文件
     */
    private File newImageFile(String prefix) {
        // getExternalFilesDir returns null when external storage is unavailable, which is why it
        // falls back to the internal files directory.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        // A directory that cannot be created makes the caller report ERROR_UNAVAILABLE.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // File names differ only by the millisecond timestamp and the prefix.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void failed(int errorCode, List<String> deniedPermissions) {
        // Without a listener, failures are dropped.
        if (listener != null) {
            listener.failed(errorCode, deniedPermissions);
        }
    }

    public interface takePictureCallBackListener {
        /**
         * @param isTailor 是否经过裁剪
         * @param outFile  图片文件（相册未裁剪时为 null）
         * @param filePath 图片 Uri
         */
        void successful(boolean isTailor, File outFile, Uri filePath);

        /**
         * @param errorCode         ERROR_PERMISSION_DENIED / ERROR_CANCELED / ERROR_UNAVAILABLE
         * @param deniedPermissions 被拒绝的权限（其它错误时为空列表）
         */
        void failed(int errorCode, List<String> deniedPermissions);
    }
}
