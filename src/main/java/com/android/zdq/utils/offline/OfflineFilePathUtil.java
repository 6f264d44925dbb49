/*
 * Resolves per-user offline data files on external storage. Every path starts from
 * getBasicFilePath, which depends on the stored user code, so saves and reads fail softly with
 * false or null when no user code is stored; makeOfflineDirs creates the base directory or reports
 * the failure as a RESULT code.
 */
package com.android.zdq.utils.offline;

import android.os.Environment;
import android.text.TextUtils;

import com.android.zdq.utils.SpUtil;
import com.android.zdq.utils.photo.FileUtils;

import java.io.File;

/**
 * @Description: 离线数据文件路径
 */
public class OfflineFilePathUtil {

    private static OfflineFilePathUtil mInstance;

    private OfflineFilePathUtil() {
    }

    public static OfflineFilePathUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OfflineFilePathUtil();
        }
        return mInstance;
    }

    /**
     * Builds <external storage>/android/peopleCondition/offlineData/<user_code>/, so user code A1
     * gives .../offlineData/A1/; an empty user code returns the empty string, which every caller
     * here treats as having no usable path.
     */
    private String getBasicFilePath() {
        String baseFilePath = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "android" + File.separator
                + "peopleCondition" + File.separator
                + "offlineData" + File.separator;
        String userCode = SpUtil.getString("user_code", "");
        if (TextUtils.isEmpty(userCode)) {
            baseFilePath = "";
        } else {
            baseFilePath += (userCode + File.separator);
        }
        return baseFilePath;
    }

    public static final int RESULT_STORAGE_NONE = 1;
    public static final int RESULT_MAKEDIR_SUCCESS = 2;
    public static final int RESULT_MAKEDIR_FAIL = 3;
    public static final int RESULT_USERCODE_NONE = 4;

    public int makeOfflineDirs() {
        // Checks run in order: storage mounted, then user code, then directory creation, so an
        // earlier failure hides any later ones.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return RESULT_STORAGE_NONE;
        } else {
            String basicFilePath = OfflineFilePathUtil.getInstance().getBasicFilePath();
            if (TextUtils.isEmpty(basicFilePath)) {
                return RESULT_USERCODE_NONE;
            } else {
                boolean mkdirResult = FileUtils.createOrExistsDir(basicFilePath);
                return mkdirResult ? RESULT_MAKEDIR_SUCCESS : RESULT_MAKEDIR_FAIL;
            }
        }
    }

    public boolean saveYardBuildindData(String data) {
        String basicFilePath = getBasicFilePath();
        if (!TextUtils.isEmpty(basicFilePath)) {
            // Overwrites (append false) a single yardBuilding file directly under the user's base
            // directory.
            String yardBuildingPath = basicFilePath + "yardBuilding";
            return FileUtils.writeFileFromString(yardBuildingPath, data, false);
        }
        return false;
    }

    public String getYardBuildingData() {
        String basicFilePath = getBasicFilePath();
        return TextUtils.isEmpty(basicFilePath) ? null :
                FileUtils.readFile2String(basicFilePath + "yardBuilding", "utf-8");
    }

    public boolean saveUnitHouseData(String builindId, String data) {
        String basicFilePath = getBasicFilePath();
        if (!TextUtils.isEmpty(basicFilePath) && !TextUtils.isEmpty(builindId)) {
            // Each building gets its own subdirectory, so building 7 maps to
            // <base>/7/buildingHouse; a blank building id returns false without writing.
            String unitHousePath = basicFilePath + builindId + File.separator + "buildingHouse";
            return FileUtils.writeFileFromString(unitHousePath, data, false);
        }
        return false;
    }

    public String getUnitHouseData(String buildindId) {
        String basicFilePath = getBasicFilePath();
        // Returns null when the base path or building id is missing; otherwise returns what
        // FileUtils reads as UTF-8 from the same path the save used.
        return (TextUtils.isEmpty(basicFilePath) || TextUtils.isEmpty(buildindId)) ? null :
                FileUtils.readFile2String(basicFilePath + buildindId + File.separator + "buildingHouse", "utf-8");
    }

}
