/*
 * Checks the save actions Flutter uses to hand reference data to CommonRepository: company info,
 * system and company parameters, provinces and region desks. After each save, keep compares the
 * repository reader with the file FileManager holds and checks that the stub back end got no
 * request for that data. A fresh app, repository and back end are made before each test and the
 * back end is stopped after it, so received requests belong to one test. Bad JSON leaves the cache
 * as it was, while empty text or "null" empties it and the next read goes to the back end.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static com.taldetor.AppHarness.call;
import static com.taldetor.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.ui.common.model.CompanyInfo;
import com.taldetor.anjiaFood.ui.common.model.ProvinceInfo;
import com.taldetor.anjiaFood.ui.common.model.RegionDeskInfo;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.base.net.BackEnd;
import com.taldetor.base.net.repository.CommonRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import io.reactivex.Single;
import stub.backend.BackEndServer;

/**
 * Reference data Flutter hands over: kept by CommonRepository in memory and in a file, so the
 * readers answer without the back end until empty text or "null" clears it.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReferenceDataCustomersTest {

    private App mApp;
    private CommonRepository mRepository;
    private BackEndServer mBackEnd;

    @Before
    public void startApp() {
        mApp = AppHarness.start();
        mRepository = mApp.getCommonRepository();
        // Starts the stub back end whose received() lists the tests inspect per request path.
        mBackEnd = BackEnd.startAndSaveHost();
    }

    @After
    public void stopBackEnd() {
        mBackEnd.stop();
    }

    /** Saves through the channel; the reader answers from memory, the file holds the same, the back end is not asked. */
    private <T> T keep(String action, String json, String file, Single<T> reader, String path) {
        assertEquals("1", call(action, json));
        // The reader was built before the save, so it is this await that runs it, and it must see
        // the new data.
        T fromMemory = await(reader);
        T fromFile = mApp.getFileManager().readObject(file);
        // Compared as Gson JSON so the model types need no equals of their own.
        assertEquals(new Gson().toJson(fromMemory), new Gson().toJson(fromFile));
        // No request to the path that would load this data shows the reader answered from the
        // cache.
        assertTrue(mBackEnd.received(path).isEmpty());
        return fromFile;
    }

    @Test
    public void companyInfo() {
        CompanyInfo info = keep("saveCompanyInfo", "{\"businessType\":2,\"isZy\":\"1\",\"deptList\":[{\"deptCname\":\"一店\"}]}",
                CommonRepository.mCompanyInfoConfig, mRepository.getCompanyInfo(), "gateway/sopWeb/ptc/userManage/getPtcEnterpriseInfo");
        assertEquals("一店", info.getDeptList().get(0).getDeptCname());
    }

    @Test
    public void systemAndCompanyParamsAreKeptApart() {
        // System and company parameters go through different actions, files and back-end paths.
        String sys = "{\"sysParaList\":[{\"paramId\":\"APP_SERVICE_PHONE\",\"paramValue\":\"400-1\"}]}";
        String comp = "{\"sysParaList\":[{\"paramId\":\"COMP_DESK_QR_ORDER\",\"paramValue\":\"1\"}]}";
        SysParamListModel params = keep("saveSysParams", sys, CommonRepository.mSystemParamInfoConfig,
                mRepository.getSysParams(), "gateway/sopWeb/openApi/commonBusiness/sysParam");
        SysParamListModel compParams = keep("saveSysCompanyParams", comp, CommonRepository.mSysCompanyParamInfoConfig,
                mRepository.getSysCompanyParams(), "gateway/sopWeb/openApi/commonBusiness/sysCompParam");
        assertEquals("400-1", params.getSysParaList().get(0).getParamValue());
        assertEquals("COMP_DESK_QR_ORDER", compParams.getSysParaList().get(0).getParamId());
        // Read again after the company save, the system parameters are unchanged, so the two saves
        // do not share storage.
        assertEquals("400-1", await(mRepository.getSysParams()).getSysParaList().get(0).getParamValue());
    }

    @Test
    public void provincesKeepEveryItemWithItsCities() {
        // A top-level JSON array; both provinces and their nested city lists must survive the
        // round trip.
        List<ProvinceInfo> provinces = keep("saveProvinceInfoData",
                "[{\"id\":1,\"provinceName\":\"浙江省\",\"cityList\":[{\"cityName\":\"杭州市\"}]},"
                        + "{\"id\":2,\"provinceName\":\"上海市\",\"cityList\":[{\"cityName\":\"上海市\"}]}]",
                CommonRepository.mProvinceInfoDataConfig, mRepository.getProvinceInfoData(), "gateway/sopWeb/openApi/unionPay/getAreaList");
        assertEquals(2, provinces.size());
        assertEquals("杭州市", provinces.get(0).getCityList().get(0).getCityName());
        assertEquals("上海市", provinces.get(1).getProvinceName());
    }

    @Test
    public void regionDeskInfo() {
        RegionDeskInfo info = keep("saveRegionDeskInfo", "{\"desks\":[{\"id\":1,\"deskName\":\"A1\"}],\"regions\":[{\"id\":11,\"regionName\":\"大厅\"}]}",
                CommonRepository.mRegionDeskInfoConfig, mRepository.getRegionDeskInfo(), "gateway/sopWeb/member/activity/getDeskList");
        assertEquals("A1", info.getDesks().get(0).getDeskName());
        assertEquals("大厅", info.getRegions().get(0).getRegionName());
    }

    @Test
    public void emptyTextOrNullClearsSoTheNextReadAsksTheBackEndAndBadJsonKeepsTheCache() {
        // Saved first so the later back-end read of desks can carry compId 1001 as its deptId.
        call("saveUserInfo", "{\"sopUserId\":10086,\"compId\":1001}");
        call("saveProvinceInfoData", "[{\"id\":9,\"provinceName\":\"旧\"}]");
        call("saveRegionDeskInfo", "{\"desks\":[]}");
        // Unparsable text answers "" and the cached province stays readable without the back end.
        assertEquals("", call("saveProvinceInfoData", "{"));
        assertEquals("旧", await(mRepository.getProvinceInfoData()).get(0).getProvinceName());

        // Empty text and "null" both answer "1" and empty the cache; the desk file then reads back
        // null.
        assertEquals("1", call("saveProvinceInfoData", ""));
        assertEquals("1", call("saveRegionDeskInfo", "null"));
        assertNull(mApp.getFileManager().readObject(CommonRepository.mRegionDeskInfoConfig));
        // With the cache empty, each reader asks the stub back end and returns what it serves.
        assertEquals("浙江省", await(mRepository.getProvinceInfoData()).get(0).getProvinceName());
        assertEquals("A1", await(mRepository.getRegionDeskInfo()).getDesks().get(0).getDeskName());
        // The desk request sent the compId saved with the user info as deptId.
        assertEquals("1001", mBackEnd.received("gateway/sopWeb/member/activity/getDeskList").get(0).get("deptId").getAsString());
    }
}
