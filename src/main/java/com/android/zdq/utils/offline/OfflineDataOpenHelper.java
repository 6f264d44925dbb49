package com.android.zdq.utils.offline;

/**
 * @Description: 离线数据存储/获取
 */
public class OfflineDataOpenHelper {

    private static OnInitListener mListener;
    private static OfflineDataOpenHelper mInstance;

    /**
     * The directory result is reported here, each time an instance is created.
     */
    private OfflineDataOpenHelper() {
        int result = OfflineFilePathUtil.getInstance().makeOfflineDirs();
        if (null != mListener) {
            if (result == OfflineFilePathUtil.RESULT_MAKEDIR_SUCCESS) {
                mListener.initSuccess(this);
            } else if (result == OfflineFilePathUtil.RESULT_STORAGE_NONE) {
                mListener.initFailed("请检查存储卡是否可用");
            } else if (result == OfflineFilePathUtil.RESULT_MAKEDIR_FAIL) {
                mListener.initFailed("创建缓存目录失败，请重试");
            } else if (result == OfflineFilePathUtil.RESULT_USERCODE_NONE) {
                mListener.initFailed("社区编码为空，请退出后重新登录");
            }
        }
    }

    /**
     * A call with a listener creates the instance anew, so storage is rechecked and that listener
     * is told the result; a call without one returns the existing instance.
     */
    public static OfflineDataOpenHelper getInstance(OnInitListener listener) {
        mListener = listener;
        if (mInstance == null || listener != null) {
            mInstance = new OfflineDataOpenHelper();
        }
        return mInstance;
    }

    /**
     * 保存院落楼栋数据
     *
     * @param data
     * @return
     */
    public boolean saveYardBuildindData(String data) {
        return OfflineFilePathUtil.getInstance().saveYardBuildindData(data);
    }

    public String getYardBuildingData() {
        return OfflineFilePathUtil.getInstance().getYardBuildingData();
    }

    /**
     * 保存单元房屋数据
     *
     * @param buildingId
     * @param data
     * @return
     */
    public boolean saveUnitHouseData(String buildingId, String data) {
        return OfflineFilePathUtil.getInstance().saveUnitHouseData(buildingId, data);
    }

    /**
     * @param buildingId
     * @return
     */
    public String getUnitHouseData(String buildingId) {
        return OfflineFilePathUtil.getInstance().getUnitHouseData(buildingId);
    }

    public interface OnInitListener {
        void initSuccess(OfflineDataOpenHelper openHelper);

        void initFailed(String errorMsg);
    }
}
